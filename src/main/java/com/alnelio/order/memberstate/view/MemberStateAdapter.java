/*
 * Shows member-state records, each with its time and a nested list of its work-info pairs. The
 * incoming list is reversed in place, so records appear in the opposite order to how they arrived.
 * The first row gets extra top padding and the last row hides the red connector line.
 */
package com.alnelio.order.memberstate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.DateUtil;
import com.alnelio.R;
import com.alnelio.order.memberstate.data.bean.MemberStateBean;
import com.alnelio.widget.MemberStateListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 成员状态列表的adapter
 */

public class MemberStateAdapter extends BaseAdapter {
    private ArrayList<MemberStateBean.MemberStateListBean> mList;
    private Context mCtx;

    public MemberStateAdapter(Context ctx){
        mCtx = ctx;
    }

    public void setList(ArrayList<MemberStateBean.MemberStateListBean> list){
        mList = list;
        if(list!=null){
            // Reverses the caller's own list rather than a copy, so the bean's list is reversed
            // too. A second setList with the same list restores the original order.
            Collections.reverse(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mList != null && !mList.isEmpty()) ? mList.size():0;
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
        MemberStateBean.MemberStateListBean memberStateListBean = mList.get(position);


        VewHolder vewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_member_state_layout,null);
            vewHolder = new VewHolder();
            vewHolder.mLl = (LinearLayout) convertView.findViewById(R.id.ll);
            vewHolder.mItemTime = (TextView) convertView.findViewById(R.id.itemTime);
            vewHolder.mListview = (MemberStateListView) convertView.findViewById(R.id.listview);
            vewHolder.mRedLine = convertView.findViewById(R.id.red_line);
            convertView.setTag(vewHolder);
        }else{
            vewHolder = (VewHolder) convertView.getTag();
        }
        // The L suffix makes the multiplication by 1000 run in long arithmetic. For example,
        // 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds without overflowing int.
        vewHolder.mItemTime.setText(DateUtil.dateLong2MMddHHmmss(memberStateListBean.getTimeStr() * 1000L));

        // A fresh detail adapter is created on every bind, so a recycled row never shows the
        // previous record's work info.
        MemberDetailAdatper adatper = new MemberDetailAdatper(mCtx,null);
        vewHolder.mListview.setAdapter(adatper);
        adatper.setList(memberStateListBean.getWorkInfoList());

        if(position == 0){
            vewHolder.mLl.setPadding(0, 25, 0, 0);
            vewHolder.mListview.setPadding(0,25,0,0);
        }else{
            vewHolder.mLl.setPadding(0, 0, 0, 0);
            vewHolder.mListview.setPadding(0,0,0,0);
        }
        // With 3 rows, positions 0 and 1 show the line and position 2 hides it.
        vewHolder.mRedLine.setVisibility(position== mList.size() - 1 ? View.GONE:View.VISIBLE);
        return convertView;
    }

    private class VewHolder{
        private LinearLayout mLl;
        private TextView mItemTime;
        private MemberStateListView mListview;
        private View mRedLine;
    }
}
