/*
 * Shows the cancel reasons as a single-choice list in a RecyclerView. Each reason is a
 * CancelReasonBean, and whether it is selected lives in that bean's isCheck flag. A tap on a row
 * clears the other checked beans, checks the tapped one, redraws every row and then passes the
 * click on to the OnItemClickListener. getSelectCancelReason reads the chosen bean back out of the
 * same list.
 */
package com.alnelio.order.cancelorder.view;

import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * description：选择取消订阅原因的Adapter
 */
public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ViewHolder> {
    /**
     * The list given to setList is stored as is, so check changes made here are visible to whoever
     * holds that list.
     */
    private List<CancelReasonBean> mList;
    /**
     * Called on every row tap, even when the selection does not change, and onClick does not check
     * it for null.
     */
    private OnItemClickListener mOnItemClickListener;

    public CancelReasonAdapter(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setList(ArrayList<CancelReasonBean> list) {
        this.mList = list;
        // Redraws all rows, so each check icon matches the new list.
        notifyDataSetChanged();
    }

    /**
     * 获取到选择的取消原因
     */
    public CancelReasonBean getSelectCancelReason() {
        // Before setList has been called there is nothing to choose from, so this returns null.
        if(mList == null) {
            return null;
        }
        // Scans the whole list and keeps the last checked bean, so a list passed in with two beans
        // already checked returns the later one.
        CancelReasonBean result = null;
        for (CancelReasonBean bean : mList) {
            if(bean.isCheck) {
                result = bean;
            }
        }
        return result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cancel_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding only happens when getItemCount is above zero, so mList is non-null here.
        final CancelReasonBean cancelReasonBean = mList.get(position);
        holder.mTextView.setText(cancelReasonBean.getDesc());

        // The position is captured at bind time; notifyDataSetChanged rebinds every row, which
        // refreshes the captured values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Tapping a row that is already checked leaves the selection alone but still
                // notifies the listener.
                if (!mList.get(position).isCheck) {
                    // Clearing every other bean first keeps at most one reason checked after a
                    // tap.
                    for (CancelReasonBean b : mList) {
                        if(b.isCheck) {
                            b.setCheck(false);
                        }
                    }
                    mList.get(position).setCheck(true);
                    // A full refresh is needed because the row that was checked before must also
                    // hide its icon.
                    notifyDataSetChanged();
                }
                mOnItemClickListener.onItemClickLister(view, position, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Set on every bind because recycled holders keep the visibility left by their previous
        // row.
        holder.mIvCheckBox.setVisibility(cancelReasonBean.isCheck ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list.
        return (mList == null || mList.isEmpty()) ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private ImageView mIvCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.cancel_text);
            mIvCheckBox = (ImageView) itemView.findViewById(R.id.cancel_ico);
        }
    }

    /**
     * The reason text is stored in the field value, and getDesc and setDesc read and write that
     * field.
     */
    @Keep
    public static class CancelReasonBean {
        private String id;
        private String value;
        private boolean isCheck;

        public CancelReasonBean(String id, String desc, boolean isCheck) {
            this.id = id;
            this.value = desc;
            this.isCheck = isCheck;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDesc() {
            return value;
        }

        public void setDesc(String desc) {
            this.value = desc;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
