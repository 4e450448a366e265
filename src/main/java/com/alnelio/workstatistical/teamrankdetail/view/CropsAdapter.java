/*
 * Adapter that shows one row per crop, with the crop's name and area. setList replaces the whole
 * list and tells the attached view to redraw; until setList is first called the count is zero.
 * Rows are recycled: a new row is inflated and its two text views are cached in a ViewHolder
 * stored as the row's tag, and a reused row reads them back from that tag.
 */
package com.alnelio.workstatistical.teamrankdetail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;

import java.util.ArrayList;

public class CropsAdapter extends BaseAdapter {

    private Context mCtx;
    /**
     * Shared by reference with the caller, so changes the caller makes later show up only after
     * another notify.
     */
    ArrayList<TeamRankListDetailBean.CropsBean> mList;

    public CropsAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    public void setList(ArrayList<TeamRankListDetailBean.CropsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so getView is not asked for rows
        // before setList supplies data.
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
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
        TeamRankListDetailBean.CropsBean cropsBean = mList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout parameters of the item's root are not resolved
            // against the list.
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_scrops_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvScropsName = (TextView) convertView.findViewById(R.id.tv_scrops_name);
            viewHolder.mTvScropsMu = (TextView) convertView.findViewById(R.id.tv_total_area);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each format resource is filled with one value from the bean, the crop name here and the
        // crop area on the next line.
        viewHolder.mTvScropsName.setText(String.format(mCtx.getString(R.string.sropSymbol), cropsBean.getCropName()));
        viewHolder.mTvScropsMu.setText(String.format(mCtx.getString(R.string.area_unit_s), cropsBean.getCropArea()));
        return convertView;
    }

    private class ViewHolder {
        TextView mTvScropsName;
        TextView mTvScropsMu;
    }
}
