package com.jalmetro.common.common.address.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalmetro.common.R;

import java.util.List;

/**
 * 地址搜索结果列表的适配器: each row shows the result's title (when it has one) and its address.
 */
public class SearchAdapter extends ArrayAdapter<SearchAddressBean> {

    private int mResource;

    public SearchAdapter(Context context, int resource, List<SearchAddressBean> objects) {
        super(context, resource, objects);
        mResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        SearchAddressBean bean = getItem(position);
        TextView title = (TextView) view.findViewById(R.id.tv_search_address_title);
        TextView address = (TextView) view.findViewById(R.id.tv_search_address);
        if (bean != null) {
            if (title != null) {
                title.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
                title.setText(bean.getTitle());
            }
            if (address != null) {
                address.setText(bean.getAddress());
            }
        }
        return view;
    }
}
