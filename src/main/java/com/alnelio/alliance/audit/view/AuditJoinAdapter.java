/*
 * Adapter for the list of teams applying to an alliance. It keeps its own list, filled all at once
 * by replaceData and changed one row at a time by updateItem. Each row shows the team and creator
 * names, a state text that also works as the agree button, and a separate refuse button. Clicks on
 * those two views go to the OnItemClickListener with the bound bean and the holder's current
 * adapter position, and are then tracked.
 */
package com.alnelio.alliance.audit.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.alliance.data.bean.TeamDigestBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class AuditJoinAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LinkedList<TeamDigestBean> mTeamDigestBeanList;
    private OnItemClickListener mOnItemApplyClickListener;

    public AuditJoinAdapter(Context mContext) {
        this.mContext = mContext;
        mTeamDigestBeanList = new LinkedList<>();
    }

    public void setOnItemAgreeClickListener(OnItemClickListener mOnItemApplyClickListener) {
        this.mOnItemApplyClickListener = mOnItemApplyClickListener;
    }

    public void replaceData(List<TeamDigestBean> teamDigestBeanList) {
        // A null or empty result is ignored, so the rows shown before stay on screen rather than
        // being cleared.
        if (teamDigestBeanList == null || teamDigestBeanList.isEmpty()) {
            return ;
        }
        mTeamDigestBeanList.clear();
        mTeamDigestBeanList.addAll(teamDigestBeanList);
        notifyDataSetChanged();
    }

    public void updateItem(int position, TeamDigestBean teamDigestBean) {
        // Negative positions and null beans are skipped. A position at or past the list size still
        // reaches set, which throws.
        if(position < 0 || teamDigestBean == null){
            return ;
        }
        mTeamDigestBeanList.set(position, teamDigestBean);
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext), parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, int position) {
        final ViewHolder holder = (ViewHolder) viewholder;
        final TeamDigestBean teamDigestBean = mTeamDigestBeanList.get(position);
        holder.mTvApplyAllianceName.setText(teamDigestBean.getTeamName());
        holder.mTvApplyAllianceCreatorName.setText(teamDigestBean.getCreatorName());
        int auditState = teamDigestBean.getTeamApplyState();
        // 1: 待审核, 2: 已同意, 3: 已拒绝
        if (auditState == TeamDigestBean.APPLY_STATE_AGREE) {
            holder.mTvApplyAllianceState.setEnabled(false);
            holder.mTvApplyAllianceState.setText(R.string.alliance_join_state_agree);
            holder.mTvApplyAllianceStateRefuse.setVisibility(View.GONE);
        } else if (auditState == TeamDigestBean.APPLY_STATE_AUDIT) {
            holder.mTvApplyAllianceState.setEnabled(true);
            holder.mTvApplyAllianceState.setText(R.string.alliance_join_state_audit);
            holder.mTvApplyAllianceStateRefuse.setVisibility(View.VISIBLE);
        } else if (auditState == TeamDigestBean.APPLY_STATE_DISAGREE) {
            holder.mTvApplyAllianceState.setEnabled(false);
            holder.mTvApplyAllianceState.setText(R.string.alliance_join_state_disagree);
            holder.mTvApplyAllianceStateRefuse.setVisibility(View.GONE);
        }
        // Listeners are attached only if one was set before binding; the activity sets it in
        // initView, before any data arrives.
        if (mOnItemApplyClickListener != null) {
            holder.mTvApplyAllianceState.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the position is current even if
                    // rows have moved since this bind.
                    mOnItemApplyClickListener.onAgreeClick(v, teamDigestBean, holder.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.mTvApplyAllianceStateRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mOnItemApplyClickListener.onDisagreeClick(v, teamDigestBean, holder.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list is never null, since the constructor creates it and nothing reassigns it, so
        // this is just the list size.
        return mTeamDigestBeanList == null ? 0 : mTeamDigestBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_alliance_apply)
        protected LinearLayout mLlApplyAlliance;
        @BindView(R.id.tv_apply_alliance_name)
        protected TextView mTvApplyAllianceName;
        @BindView(R.id.tv_apply_alliance_creator_name)
        protected TextView mTvApplyAllianceCreatorName;
        @BindView(R.id.tv_apply_alliance_state)
        protected TextView mTvApplyAllianceState;
        @BindView(R.id.tv_apply_alliance_state_refuse)
        protected TextView mTvApplyAllianceStateRefuse;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflates the row without attaching it to the parent, because RecyclerView attaches
            // it itself.
            this(inflater.inflate(R.layout.item_alliance_join_apply, parent,
                    false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through
            // AuditJoinAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onAgreeClick comes from the state text and onDisagreeClick from the refuse text.
     */
    public interface OnItemClickListener {
        void onAgreeClick(View view , TeamDigestBean teamDigestBean, int position);

        void onDisagreeClick(View view, TeamDigestBean teamDigestBean, int position);
    }
}
