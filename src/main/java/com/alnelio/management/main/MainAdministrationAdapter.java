/*
 * Feeds the management screen's grid: each MainAdministrationItemBean becomes a cell showing its
 * icon and title. Tapping a cell asks PageChangeEventFactory for the event matching the item's
 * click event id and runs it. Cell views are recycled through a ViewHolder kept in the view's tag,
 * and each click is also reported to the Sensors Data tracker.
 */
package com.alnelio.management.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.management.main.bean.MainAdministrationItemBean;
import com.alnelio.management.main.changeevent.PageChangeEventFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 主界面中间部分适配器
 */
public class MainAdministrationAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0, so the grid never asks for an item.
     */
    private List<MainAdministrationItemBean> mItemList;

    private Context mContext;

    public MainAdministrationAdapter( List<MainAdministrationItemBean> items,Context context) {
        mItemList = items;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the grid supplies the cell's layout params. The three
            // child views are looked up once here and cached in the holder.
            convertView = View.inflate(mContext, R.layout.item_main_administration, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_item_administration);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_item_administration);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_item_administration);
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell already carries the holder from its first inflate, so no lookups are
            // repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MainAdministrationItemBean item = (MainAdministrationItemBean) getItem(position);
        viewHolder.icon.setImageResource(item.getIconId());
        viewHolder.title.setText(item.getDescId());
        // The listener is replaced on every bind so that a recycled cell opens the page of the
        // item now at this position, not the item it first showed.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A new factory is built on each click and tied to the fragment class. The item's
                // event id selects which page-change event runs.
                PageChangeEventFactory factory = new PageChangeEventFactory(mContext, MainAdministrationFragment.class);
                factory.getPageChangeEvent(item.getClickEventId()).onChangeEvent();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    /**
     * Holds the looked-up child views of one cell and is stored as that cell's tag.
     */
    class ViewHolder{
        ImageView icon;
        TextView title;
        LinearLayout container;
    }
}
