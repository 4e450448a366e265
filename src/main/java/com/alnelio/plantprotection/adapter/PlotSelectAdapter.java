/*
 * Shows plots as numbered rows with a name, an address and a formatted area, plus an optional
 * checkbox. Selection state lives in private PlotBeanWrapper objects kept in the same order as the
 * caller's PlotBean list. Tapping a row flips its wrapper's flag, reports choose or cancel to the
 * OnItemClick listener, and redraws the list. clear and add change both lists together, and
 * because mOriginalList is the caller's own list, they also change the caller's data.
 */
package com.alnelio.plantprotection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.alnelio.R;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PlotSelectAdapter extends BaseAdapter {

    /**
     * This is the caller's list by reference; clear() empties it and add() appends to it.
     */
    private List<PlotBean> mOriginalList;
    /**
     * There is one wrapper per plot, in the same order, and each starts unchecked; selection is
     * never stored in PlotBean itself.
     */
    private List<PlotBeanWrapper> mList;
    private Context mContext;
    /**
     * This flag only hides or shows the checkbox; tapping a row still toggles selection either
     * way.
     */
    private boolean mIsCanCheck;

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    private OnItemClick mOnItemClick;

    public PlotSelectAdapter(List<PlotBean> list, Context context, boolean isCanCheck) {
        mOriginalList = list;
        //创建list的拷贝对象，用于选择
        mList = new ArrayList<>();
        // A null list throws here, so callers must pass at least an empty list.
        for (PlotBean bean : list) {
            mList.add(new PlotBeanWrapper(bean, false));
        }
        mContext = context;
        mIsCanCheck = isCanCheck;
    }

    /**
     * Neither clear() nor add() calls notifyDataSetChanged, so the caller must refresh the view
     * afterwards.
     */
    public void clear() {
        mOriginalList.clear();
        mList.clear();
    }

    /**
     * A null or empty array is ignored; appended plots start unchecked and existing selections are
     * kept.
     */
    public void add(List<PlotBean> array) {
        if (array != null && !array.isEmpty()) {
            mOriginalList.addAll(array);
            for (PlotBean bean : array) {
                mList.add(new PlotBeanWrapper(bean, false));
            }
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the private wrapper, not the PlotBean, so outside code can only treat it as
        // an Object.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final PlotBeanWrapper plotBean = mList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.select_plot_item, null);
            holder.mTvSort = (TextView) convertView.findViewById(R.id.select_sort);
            holder.mTvId = (TextView) convertView.findViewById(R.id.plotId);
            holder.mMu = (TextView) convertView.findViewById(R.id.plotMu);
            holder.mAddress = (TextView) convertView.findViewById(R.id.plotlocation);
            holder.mCb = (CheckBox) convertView.findViewById(R.id.select_cb);
            holder.mRl = (RelativeLayout) convertView.findViewById(R.id.select_rl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Numbering is 1-based: position 0 shows "1".
        holder.mTvSort.setText(String.valueOf(position + 1));
        holder.mTvId.setText(TextUtils.isEmpty(plotBean.mBean.getName()) ? "" : plotBean.mBean.getName());
        holder.mAddress.setText(plotBean.mBean.getFullAddress());
        // The float area is converted to text before being passed to CustomTools.checkArea.
        holder.mMu.setText(CustomTools.checkArea(String.valueOf(plotBean.mBean.getArea())));
        // The checked state is set on every bind, so a recycled row never keeps another plot's
        // state.
        holder.mCb.setChecked(plotBean.mIsChecked);

        holder.mCb.setVisibility(mIsCanCheck ? View.VISIBLE : View.GONE);

        // A new listener is made on each bind so that it captures this row's wrapper and position.
        holder.mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The toggle sits inside the null check, so without a listener a tap changes no
                // selection and is only recorded by analytics.
                if (mOnItemClick != null) {
                    //如果没选中
                    if (!plotBean.mIsChecked) {
                        plotBean.mIsChecked = true;
                        mOnItemClick.onChooseItemClick(position, plotBean.mBean);
                    } else {
                        plotBean.mIsChecked = false;
                        mOnItemClick.onCancelItemClick(position, plotBean.mBean);
                    }

                    // Redrawing makes the checkbox match the flag that was just flipped.
                    notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    public interface OnItemClick {
        void onChooseItemClick(int position, PlotBean plotBean);

        void onCancelItemClick(int position, PlotBean plotBean);
    }


    private class ViewHolder {
        private TextView mTvSort;
        private TextView mTvId;
        private TextView mAddress;
        private TextView mMu;
        private CheckBox mCb;
        private RelativeLayout mRl;
    }


    /**
     * Pairs a plot with its selection flag so that selection stays apart from the shared PlotBean
     * objects.
     */
    private final class PlotBeanWrapper {
        PlotBean mBean;
        boolean mIsChecked;

        PlotBeanWrapper(PlotBean bean, boolean isChecked) {
            mBean = bean;
            mIsChecked = isChecked;
        }
    }
}
