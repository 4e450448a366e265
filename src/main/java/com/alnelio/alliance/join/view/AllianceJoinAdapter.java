/*
 * Shows alliance digests in a RecyclerView, one row each with the alliance name, the creator and
 * an apply-state label. Callers push data through replaceData, updateItem and addDataToFirst. Each
 * edits the shared linked list and then notifies the RecyclerView so that rows rebind.
 * onBindViewHolder reads the list by position to fill a holder and forwards taps on the state
 * label to the listener set beforehand.
 */
package com.alnelio.alliance.join.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class AllianceJoinAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * LinkedList supplies addFirst for addDataToFirst, but get(position) in onBindViewHolder walks
     * the list, so bind cost grows with position.
     */
    private LinkedList<AllianceDigestBean> mAllianceDigestBeanList;

    /**
     * Must be set before rows bind: onBindViewHolder attaches a click handler only when this is
     * non-null, so rows bound earlier get none until rebound.
     */
    private OnItemApplyClickListener mOnItemApplyClickListener;

    public AllianceJoinAdapter(Context context) {
        mContext = context;
        mAllianceDigestBeanList = new LinkedList<>();
    }

    public void setOnItemApplyClickListener(OnItemApplyClickListener onItemApplyClickListener) {
        mOnItemApplyClickListener = onItemApplyClickListener;
    }

    public void replaceData(List<AllianceDigestBean> allianceDigestBeanList) {
        // Null or empty input is ignored and the old rows stay; e.g. replaceData(empty list) after
        // a 3-item result still shows 3 rows.
        if (allianceDigestBeanList != null && !allianceDigestBeanList.isEmpty()) {
            mAllianceDigestBeanList.clear();
            mAllianceDigestBeanList.addAll(allianceDigestBeanList);

            notifyDataSetChanged();
        }
    }

    public void updateItem(int position, AllianceDigestBean allianceDigestBean) {
        // Callers must also keep position below getItemCount(); LinkedList.set throws
        // IndexOutOfBoundsException past the end.
        if (position >= 0 && allianceDigestBean != null) {
            mAllianceDigestBeanList.set(position, allianceDigestBean);
            notifyItemChanged(position);
        }
    }

    public void addDataToFirst(AllianceDigestBean allianceDigestBean) {
        mAllianceDigestBeanList.addFirst(allianceDigestBean);
        notifyItemInserted(0);
        // Rebinds every row after the insert; e.g. prepending to 2 items inserts at 0, then
        // rebinds positions 0 through 2.
        notifyItemRangeChanged(0, mAllianceDigestBeanList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new ViewHolder(LayoutInflater.from(mContext), parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Captured final for the click handler, which passes this bean but reads the position at
        // tap time through getAdapterPosition, which can be NO_POSITION while a layout update is
        // pending.
        final AllianceDigestBean allianceDigestBean = mAllianceDigestBeanList.get(position);
        viewHolder.mTvApplyAllianceName.setText(allianceDigestBean.getName());
        viewHolder.mTvApplyAllianceCreatorName.setText(mContext.getString(R.string.alliance_creator_name, allianceDigestBean.getCreatorName()));
        int applyState = allianceDigestBean.getApplyState();
        // 1: under review, 0: can apply, 2: already applied
        if (applyState == AllianceDigestBean.APPLY_STATE_AUDIT) {
            viewHolder.mTvApplyAllianceState.setEnabled(false);
            viewHolder.mTvApplyAllianceState.setText(R.string.alliance_apply_state_audit);
        } else if (applyState == AllianceDigestBean.APPLY_STATE_TO_JOIN) {
            viewHolder.mTvApplyAllianceState.setEnabled(true);
            viewHolder.mTvApplyAllianceState.setText(R.string.alliance_apply_state_apply);
        } else if (applyState == AllianceDigestBean.APPLY_STATE_JOINED) {
            viewHolder.mTvApplyAllianceState.setEnabled(false);
            viewHolder.mTvApplyAllianceState.setText(R.string.alliance_apply_state_applied);
        }
        // A new handler replaces the old one on each bind, so a recycled holder never reports a
        // stale bean.
        if (mOnItemApplyClickListener != null) {
            viewHolder.mTvApplyAllianceState.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mOnItemApplyClickListener.onApplyClick(v, allianceDigestBean, holder.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mAllianceDigestBeanList == null ? 0 : mAllianceDigestBeanList.size();
    }

    public interface OnItemApplyClickListener {
        void onApplyClick(View view, AllianceDigestBean allianceDigestBean, int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_apply_alliance_name)
        protected TextView mTvApplyAllianceName;
        @BindView(R.id.tv_apply_alliance_creator_name)
        protected TextView mTvApplyAllianceCreatorName;
        @BindView(R.id.tv_apply_alliance_state)
        protected TextView mTvApplyAllianceState;

        public ViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so the row's layout params resolve.
            this(inflater.inflate(R.layout.item_alliance_join_apply, viewGroup, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
