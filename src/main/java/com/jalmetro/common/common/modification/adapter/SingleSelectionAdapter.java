/*
 * Adapts a list of SingleSelectionBean options into rows with a name and a check icon, wrapping
 * each bean in a SingleBean that holds its checked flag. mLastClickPosition marks the single
 * checked row. A row click moves the check to that row, tells the SingleItemClickListener and
 * redraws the list.
 */
package com.jalmetro.common.common.modification.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选适配器
 */

public class SingleSelectionAdapter extends BaseAdapter {

    private static final String TAG = "SingleSelectionAdapter";
    private List<SingleBean> mSingleBeanList;
    private Context mContext;
    private  int mLastClickPosition = -1;
    private SingleItemClickListener mItemClickListener;

    /**
     * Copies the beans into SingleBean wrappers and checks the one at selectionIndex. An index of
     * -1, or one outside the list, leaves nothing checked and mLastClickPosition at -1. Example:
     * three beans with index 1 give flags false, true, false and mLastClickPosition 1.
     */
    public SingleSelectionAdapter(List<SingleSelectionBean> singleSelectionBeanList, int selectionIndex, Context context) {
        mContext = context;
        mSingleBeanList = new ArrayList<>();

        if (null != singleSelectionBeanList && !singleSelectionBeanList.isEmpty()) {
            for (int i = 0; i < singleSelectionBeanList.size(); i++) {
                SingleBean singleBean = new SingleBean();
                singleBean.mSingleSelectionBean=singleSelectionBeanList.get(i);
                if (i == selectionIndex) {
                    mLastClickPosition = i;
                    singleBean.mIsCheck = true;
                    LogUtil.d(TAG, "SingleSelectionAdapter: "+i);
                }
                mSingleBeanList.add(singleBean);
            }
        }

    }

    public void setItemClickListener(SingleItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return null == mSingleBeanList ? 0 : mSingleBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSingleBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SingleBean singleBean = mSingleBeanList.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.single_selection_item, null);
            viewHolder.mTextView = convertView.findViewById(R.id.single_item_tv);
            viewHolder.mIv = convertView.findViewById(R.id.single_item_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTextView.setText(singleBean.mSingleSelectionBean.getName());
        // The icon follows the flag on every bind, because recycled views carry the previous row's
        // state.
        viewHolder.mIv.setVisibility(singleBean.mIsCheck ? View.VISIBLE : View.GONE);
        Log.d(TAG, "getView: position" + position + ">>>" + singleBean.mIsCheck);

        // A new listener is set on each bind so that it captures this row's position and wrapper.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping a new row checks it and clears the previous one; tapping the checked row
                // changes nothing but still notifies. Example: with last 1, a tap on row 2 sets
                // row 2 true, row 1 false and last 2.
                if (mLastClickPosition != position) {
                    singleBean.mIsCheck = true;
                    if (mLastClickPosition != -1) {
                        mSingleBeanList.get(mLastClickPosition).mIsCheck = false;
                    }
                    mLastClickPosition = position;
                }

                if (null != mItemClickListener) {
                    // Passes the wrapped bean itself, the same object that came from the caller's
                    // list.
                    mItemClickListener.onItemClickListener(singleBean.mSingleSelectionBean, position);
                }

                // Redraws all rows so the icons match the updated flags.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView mTextView;
        private ImageView mIv;
    }

    /**
     * Pairs one option with its checked flag.
     */
    class SingleBean {
        private  SingleSelectionBean mSingleSelectionBean;
        private boolean mIsCheck;
    }

    /**
     * Receives the tapped option and its row position on every click.
     */
    public interface SingleItemClickListener {
        void onItemClickListener(SingleSelectionBean singleSelectionBean, int position);
    }
}
