/*
 * Feeds selection options to a ListView in sorted order, with at most one row ticked and a letter
 * header where a row's pinyin initial changes from the row above. The constructor sorts the
 * caller's list and wraps each item in a SingleBean with a check flag. mLastClickPosition tracks
 * the ticked row, so a click moves the tick, tells the listener and redraws.
 */
package com.alnelio.personal.uav.adjunction.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderlySingleSelectionAdapter extends BaseAdapter {
    /**
     * Wrappers in sorted order; every position in this adapter and in the listener callback refers
     * to this list.
     */
    private List<SingleBean> mSingleBeanList;
    private Context mContext;
    /**
     * 最后点击的位置
     */
    private int mLastClickPosition = -1;
    private SingleItemClickListener mItemClickListener;
    /**
     * 定义Log日志标识符
     */
    private static final String TAG = "SingleSelectionAdapter";

    public OrderlySingleSelectionAdapter(List<SingleSelectionBean> selectionBeanList, int defaultSelect, Context context) {
        mContext = context;
        mSingleBeanList = new ArrayList<>();
        if (null != selectionBeanList) {
            // Sorts the caller's list in place, so the caller sees the new order too.
            Collections.sort(selectionBeanList);
        }
        if (selectionBeanList != null && !selectionBeanList.isEmpty()) {
            for (int i = 0; i < selectionBeanList.size(); i++) {
                SingleBean singleBean = new SingleBean();
                singleBean.mSingleSelectionBean = selectionBeanList.get(i);
                // defaultSelect is matched against sorted positions; with 2 the third item after
                // sorting is ticked, and -1 or an out-of-range value ticks none.
                if (i == defaultSelect) {
                    mLastClickPosition = i;
                    singleBean.mIsCheck = true;
                    LogUtil.d(TAG, "SingleSelectionAdapter: " + i);
                }
                mSingleBeanList.add(singleBean);

            }

        }
    }

    public void setItemClickListener(SingleItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mSingleBeanList == null ? 0 : mSingleBeanList.size();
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
        ViewHolder holder;
        // Reuses the holder stored in the view's tag when ListView recycles a row, so child
        // lookups run only when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.orderly_single_selection_item, null);
            holder.mTextView = (TextView) convertView.findViewById(R.id.single_item_tv);
            holder.mIv = (ImageView) convertView.findViewById(R.id.single_item_iv);
            holder.mIndex = (TextView) convertView.findViewById(R.id.tv_single_index);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getPinyin must return a non-empty string, since charAt(0) throws on an empty one.
        String currentInitials = "" + singleBean.mSingleSelectionBean.getPinyin().charAt(0);
        String indexStr = null;
        // The first row shows its initial unless it is "*"; later rows show it only when it
        // differs from the previous row's. Initials A, A, B put headers on rows 0 and 2.
        if (position == 0) {
            if(!"*".equals(currentInitials)){
                indexStr = currentInitials;
            }
        } else {
            String lastInitials = String.valueOf(mSingleBeanList.get(position - 1).mSingleSelectionBean.getPinyin().charAt(0));
            if (!TextUtils.equals(lastInitials, currentInitials)) {
                indexStr = currentInitials;
            }
        }
        holder.mIndex.setVisibility(indexStr != null ? View.VISIBLE : View.GONE);
        // Text is set even when the header is hidden, so a recycled row never keeps a stale
        // letter.
        holder.mIndex.setText(currentInitials);
        holder.mTextView.setText(singleBean.mSingleSelectionBean.getName());
        holder.mIv.setVisibility(singleBean.mIsCheck ? View.VISIBLE : View.GONE);
        Log.d(TAG, "getView: position" + position + ">>>" + singleBean.mIsCheck);
        // A fresh listener is attached on every bind so it captures this row's position and
        // wrapper, not those of the row the recycled view last held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clicking the already ticked row changes no flags but still calls the listener.
                if (mLastClickPosition != position) {
                    singleBean.mIsCheck = true;
                    if (mLastClickPosition != -1) {
                        mSingleBeanList.get(mLastClickPosition).mIsCheck = false;
                    }
                    mLastClickPosition = position;
                }
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(singleBean.mSingleSelectionBean, position);
                }
                // Redraws all visible rows so the old tick disappears and the new one shows.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        return convertView;
    }

    class ViewHolder {
        private TextView mTextView;
        private ImageView mIv;
        private TextView mIndex;
    }

    class SingleBean implements Comparable<SingleBean>{
        private SingleSelectionBean mSingleSelectionBean;
        private boolean mIsCheck;

        @Override
        public int compareTo(SingleBean another) {
            return mSingleSelectionBean.compareTo(another.mSingleSelectionBean);
        }
    }

    /**
     * position is the row's index in sorted order, which may differ from its index in the list
     * first passed in.
     */
    public interface SingleItemClickListener {
        void onItemClickListener(SingleSelectionBean bean, int position);
    }


}
