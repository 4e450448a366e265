package com.alnelio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.bean.WorkFundBean;

import java.util.List;

/**
 * Rows of the work fund list: the entry's detail, when it was made and the amount.
 */
public class MyWorkFundAdapter extends BaseAdapter {
    private List<WorkFundBean.DatasEntity.FundPoolEntity> mList;

    public void setList(List<WorkFundBean.DatasEntity.FundPoolEntity> list) {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myworkfund, parent, false);
        }
        WorkFundBean.DatasEntity.FundPoolEntity item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_fund_detail)).setText(item.getDetail());
        ((TextView) convertView.findViewById(R.id.tv_fund_time)).setText(item.getCreate_time());
        ((TextView) convertView.findViewById(R.id.tv_fund_money)).setText(String.valueOf(item.getMoney()));
        return convertView;
    }
}
