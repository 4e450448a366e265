package com.alnelio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnelio.R;

import java.util.List;

/**
 * The work areas already chosen, shown as a grid of names; a tap removes one (done by the
 * screen).
 */
public class WorkAreaChoosedAdapter extends BaseAdapter {
    private List<String> mList;

    public WorkAreaChoosedAdapter(List<String> list) {
        mList = list;
    }

    public void setList(List<String> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_area_choosed, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_choosed_name)).setText(mList.get(position));
        return convertView;
    }
}
