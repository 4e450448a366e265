package com.jalmetro.common.common.aircraftpath.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetro.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the time list dialog: one time string per row, shown in the row layout's
 * {@code time_list_item_text}. A null list shows no rows.
 */
public class ListTimeDialogAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final int mLayoutRes;
    private final List<String> mData;

    public ListTimeDialogAdapter(Context context, @LayoutRes int layoutRes, List<String> data) {
        mInflater = LayoutInflater.from(context);
        mLayoutRes = layoutRes;
        mData = data == null ? new ArrayList<String>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(mLayoutRes, parent, false);
        }
        TextView text = (TextView) view.findViewById(R.id.time_list_item_text);
        text.setText(getItem(position));
        return view;
    }
}
