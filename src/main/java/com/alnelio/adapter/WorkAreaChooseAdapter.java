package com.alnelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.bean.Province_CityBean;

import java.util.List;

/**
 * The provinces to choose a work area from, sorted by pinyin; the first one of each initial
 * letter shows that letter above it.
 */
public class WorkAreaChooseAdapter extends BaseAdapter {
    private final List<Province_CityBean> mList;
    private final Context mContext;

    public WorkAreaChooseAdapter(List<Province_CityBean> list, Context context) {
        mList = list;
        mContext = context;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_work_area_choose, parent, false);
        }
        Province_CityBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        TextView letterView = (TextView) convertView.findViewById(R.id.tv_letter);
        String letter = initialOf(bean);
        if (position == 0 || !letter.equals(initialOf(mList.get(position - 1)))) {
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(letter);
        } else {
            letterView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static String initialOf(Province_CityBean bean) {
        String pinyin = bean.getPinyin();
        return pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
    }
}
