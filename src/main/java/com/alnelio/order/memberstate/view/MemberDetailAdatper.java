/*
 * Binds one member-state entry's work-info pairs into rows, each with a description label and its
 * value. Recycled rows are reused through a holder kept in the view tag. setList swaps the list
 * reference and refreshes.
 */
package com.alnelio.order.memberstate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.order.memberstate.data.bean.MemberStateBean;

import java.util.ArrayList;

/**
 * 每条成员状态详情数据的适配器
 */

public class MemberDetailAdatper extends BaseAdapter {
    private Context mContext;
    private ArrayList<MemberStateBean.WorkInfo> mWorkInfoList;


    public MemberDetailAdatper(Context context,ArrayList<MemberStateBean.WorkInfo> workInfos){
        mContext = context;
        mWorkInfoList = workInfos;
    }

    public void setList(ArrayList<MemberStateBean.WorkInfo> workInfoList){
        mWorkInfoList = workInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built with null and filled later
        // through setList.
        return (mWorkInfoList != null && !mWorkInfoList.isEmpty()) ? mWorkInfoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only reached for positions below getCount, so the list is non-null here.
        MemberStateBean.WorkInfo workInfo = mWorkInfoList.get(position);

        ViewHolder viewHolder;
        // A new row is inflated once and its two text views are cached in the tag. Recycled rows
        // reuse the cached views and skip findViewById.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_member_detail_layout,null);
            viewHolder.mTvDescText = (TextView) convertView.findViewById(R.id.tvDescText);
            viewHolder.mTvDescValue = (TextView) convertView.findViewById(R.id.tvDescTextValue);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvDescText.setText(workInfo.getDescText());
        viewHolder.mTvDescValue.setText(workInfo.getDescVauleText());
        return convertView;
    }


    private class ViewHolder{
        private TextView mTvDescText;
        private TextView mTvDescValue;
    }
}
