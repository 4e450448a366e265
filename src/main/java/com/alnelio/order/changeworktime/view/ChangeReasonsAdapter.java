/*
 * Backs the reason grid as a single-choice list whose selection lives in each bean's check flag
 * rather than in the adapter. A click in getView clears the flag on every item, sets it on the
 * tapped one and redraws, then tells the listener. The activity uses that listener call to switch
 * the free-text other option off. The activity also reads the same list through getList to clear
 * flags from its side, and reads the choice back through getSelectChangeReasonsList and
 * getSelectChangeReasonsBean.
 */
package com.alnelio.order.changeworktime.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ChangeReasonsAdapter extends BaseAdapter {
    private List<ChangeWorkTimeLabelNetBean.ChangeReasons> mList;
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;

    public ChangeReasonsAdapter(Context ctx, OnItemClickListener onItemClickListener) {
        mCtx = ctx;
        mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<ChangeWorkTimeLabelNetBean.ChangeReasons> list) {
        // Keeps the caller's list reference, so flag changes the activity makes through getList
        // show here once notifyDataSetChanged runs.
        mList = list;
        notifyDataSetChanged();
    }

    public List<ChangeWorkTimeLabelNetBean.ChangeReasons> getList() {
        return mList;
    }

    /**
     * 获取选中项
     *
     * @return
     */
    public List<ChangeWorkTimeLabelNetBean.ChangeReasons> getSelectChangeReasonsList() {
        // Returns null for an unset or empty list, otherwise the
        // checked items, which may be none.
        List<ChangeWorkTimeLabelNetBean.ChangeReasons> list = null;
        if (mList != null && !mList.isEmpty()) {
            list = new ArrayList<>();
            for (ChangeWorkTimeLabelNetBean.ChangeReasons c : mList) {
                if (c.isCheck()) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    /**
     * 获取选中项
     *
     * @return
     */
    public ChangeWorkTimeLabelNetBean.ChangeReasons getSelectChangeReasonsBean() {
        // Starts from a fresh bean, so callers get a non-null result; with no item checked they
        // receive this default bean.
        ChangeWorkTimeLabelNetBean.ChangeReasons changeLableBean = new ChangeWorkTimeLabelNetBean.ChangeReasons();
        if (mList != null && !mList.isEmpty()) {
            for (ChangeWorkTimeLabelNetBean.ChangeReasons c : mList) {
                if (c.isCheck()) {
                    // The loop does not stop at the first match, so if several items were checked
                    // the last one in list order wins; the click handler keeps at most one
                    // checked.
                    changeLableBean = c;
                }
            }
        }
        return changeLableBean;
    }


    @Override
    public int getCount() {
        // A null list, before setList is called, shows an empty grid.
        return mList == null ? 0 : mList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChangeWorkTimeLabelNetBean.ChangeReasons changeLableBean = mList.get(position);
        ChangeViewHolder changeViewHolder;
        // Inflates the row and caches its two child views only for a new row; recycled rows reuse
        // the holder stored in the tag, so every visible property is reset below on each bind.
        if (convertView == null) {
            changeViewHolder = new ChangeViewHolder();
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_change_work_time_layout, parent, false);
            changeViewHolder.mTvChangeReason = (TextView) convertView.findViewById(R.id.change_reason);
            changeViewHolder.mLlParentLayout = (LinearLayout) convertView.findViewById(R.id.layout);
            convertView.setTag(changeViewHolder);
        } else {
            changeViewHolder = (ChangeViewHolder) convertView.getTag();
        }
        changeViewHolder.mTvChangeReason.setText(TextUtils.isEmpty(changeLableBean.getValue()) ? "" : changeLableBean.getValue());
        // Checked rows get text_color and the pressed background; unchecked rows get f33333 and
        // the normal background.
        changeViewHolder.mTvChangeReason.setTextColor(changeLableBean.isCheck() ? mCtx.getResources().getColor(R.color.text_color) : mCtx.getResources().getColor(R.color.f33333));
        changeViewHolder.mLlParentLayout.setBackgroundResource(changeLableBean.isCheck() ? R.drawable.change_update_time_press : R.drawable.change_update_time_normal);
        // A new listener is set on each bind, so the captured position always matches the row
        // currently shown.
        changeViewHolder.mLlParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping an already checked item keeps it checked; a reason is never deselected
                // here, only replaced by another item or by the activity's other option.
                if (!mList.get(position).isCheck()) {
                    for (ChangeWorkTimeLabelNetBean.ChangeReasons c : mList) {
                        if (c.isCheck()) {
                            c.setCheck(false);
                        }
                    }
                    mList.get(position).setCheck(true);
                    notifyDataSetChanged();
                }
                // Runs on every tap, including one on an already checked item, so the other input
                // is hidden whenever a grid item is touched.
                mOnItemClickListener.onGridViewItemClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    interface OnItemClickListener {
        void onGridViewItemClick();
    }

    /**
     * Carries a row's views between binds through the convertView tag.
     */
    public class ChangeViewHolder {
        private TextView mTvChangeReason;
        private LinearLayout mLlParentLayout;
    }
}
