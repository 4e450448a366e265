package com.alnelio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.bean.WalletBean;

import java.util.List;

/**
 * Rows of the wallet's income or expenditure list: what the change was, when, and the amount.
 * The list shown is swapped with setAdapterList when the tab changes.
 */
public class MyWalletAdapter extends BaseAdapter {
    private final Context mContext;
    private List<WalletBean.DatasEntity.IncomeListEntity> mList;

    public MyWalletAdapter(Context context) {
        mContext = context;
    }

    public void setAdapterList(List<WalletBean.DatasEntity.IncomeListEntity> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mywallet, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WalletBean.DatasEntity.IncomeListEntity item = mList.get(position);
        holder.mTitle.setText(item.getChangeTitle());
        holder.mTime.setText(item.getChangeTime());
        holder.mMoney.setText(item.getChangeMoney());
        return convertView;
    }

    private static class ViewHolder {
        private final TextView mTitle;
        private final TextView mTime;
        private final TextView mMoney;

        ViewHolder(View view) {
            mTitle = (TextView) view.findViewById(R.id.tv_change_title);
            mTime = (TextView) view.findViewById(R.id.tv_change_time);
            mMoney = (TextView) view.findViewById(R.id.tv_change_money);
        }
    }
}
