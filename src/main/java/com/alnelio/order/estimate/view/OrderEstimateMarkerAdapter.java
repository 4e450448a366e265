/*
 * Backs the grid of evaluation markers for the chosen star level and draws each marker as checked
 * or unchecked from its bean's own flag. A tap flips that flag on the bean, tells the listener
 * (the activity) and then redraws the grid, so the check state lives in the bean list rather than
 * in the adapter. getSelectMarkerId reads those flags back into the comma-joined string that the
 * presenter trims and submits.
 */
package com.alnelio.order.estimate.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.order.estimate.data.bean.EstimateInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 评价标签列表-adapter
 */

public class OrderEstimateMarkerAdapter extends BaseAdapter {

    /**
     * The current star's markers, replaced whole by setList; null until a star is picked.
     */
    private List<EstimateInfoBean.StarsInfoBean.MarkInfoBean> mList;
    private MarkerOnItemClickListener mMarkerOnItemClickListener;
    private Context mCtx;

    public OrderEstimateMarkerAdapter(Context ctx, MarkerOnItemClickListener onItemClickListener) {
        this.mMarkerOnItemClickListener = onItemClickListener;
        this.mCtx = ctx;
    }

    public String getSelectMarkerId() {
        String selectMakerId = "";
        // Each checked id is followed by a comma, so checked ids 3 and 7 give "3,7,". A null or
        // empty list, or no checked marker, gives an empty string.
        if (mList != null && !mList.isEmpty()) {
            for (EstimateInfoBean.StarsInfoBean.MarkInfoBean bean : mList) {
                if (bean.isCheck()) {
                    selectMakerId += bean.getMarkId() + ",";//以","拼接标签Id(标签可以为多个)
                }
            }
        }
        return selectMakerId;
    }

    public void setList(List<EstimateInfoBean.StarsInfoBean.MarkInfoBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the grid does not ask getView for positions in
        // a list that is absent.
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final EstimateInfoBean.StarsInfoBean.MarkInfoBean markInfo = mList.get(position);
        // A recycled row keeps its holder in the view tag, so only new rows are inflated and
        // looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_estimate_mark_layout, null);
            viewHolder.mLrParent = (LinearLayout) convertView.findViewById(R.id.mLlParent);
            viewHolder.mTvMaikName = (TextView) convertView.findViewById(R.id.mTvMarkName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (markInfo.isCheck()) {
            viewHolder.mLrParent.setBackground(mCtx.getResources().getDrawable(R.drawable.order_estimate_parent_press_bg));
            viewHolder.mTvMaikName.setTextColor(mCtx.getResources().getColor(R.color.title_orange));
        } else {
            viewHolder.mLrParent.setBackground(mCtx.getResources().getDrawable(R.drawable.order_estimate_parent_normal_bg));
            viewHolder.mTvMaikName.setTextColor(mCtx.getResources().getColor(R.color.radiobutton_nom));
        }

        // The listener is attached again on every bind, because a recycled row may now show a
        // different marker.
        viewHolder.mLrParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The flag flips before the callback so the activity's getSelectMarkerId call sees
                // the new state, and notifyDataSetChanged then redraws the colours.
                markInfo.setCheck(!markInfo.isCheck());
                mMarkerOnItemClickListener.markerOnItemClickListener();
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        viewHolder.mTvMaikName.setText(markInfo.getMarkName());
        return convertView;
    }

    public interface MarkerOnItemClickListener {
        void markerOnItemClickListener();
    }

    public class ViewHolder {
        private LinearLayout mLrParent;
        private TextView mTvMaikName;
    }
}
