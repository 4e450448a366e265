/*
 * RecyclerView adapter that shows the teams the user has applied to, one read-only row per bean
 * with name, address and state. The activity fills it through replaceData. Each row is inflated
 * from item_apply_team_member, and the holder's constructor binds its text views.
 */
package com.alnelio.management.team.apply.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.utils.ListUtils;
import com.alnelio.R;
import com.alnelio.management.team.data.bean.ApplyTeamStateBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyToJoinTeamAdapter extends RecyclerView.Adapter<ApplyToJoinTeamAdapter.ApplyToJoinTeamViewHolder> {
    /**
     * Adapter-owned copy of the data, never null.
     */
    private List<ApplyTeamStateBean> mList = new ArrayList<>();

    public void replaceData(List<ApplyTeamStateBean> list) {
        // Clearing before copying makes the adapter show exactly the new list; a null argument
        // leaves it empty.
        mList.clear();
        if (null != list)
            mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ApplyToJoinTeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView attaches the row itself.
        return new ApplyToJoinTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_team_member,parent,false));
    }

    @Override
    public void onBindViewHolder(ApplyToJoinTeamViewHolder holder, int position) {

        ApplyTeamStateBean applyTeamStateBean = mList.get(position);
        holder.mTvApplyTeamName.setText(applyTeamStateBean.getTeamName());
        holder.mTvApplyTeamAddress.setText(applyTeamStateBean.getTeamAddress());
        holder.mTvApplyTeamState.setText(applyTeamStateBean.getApplyTeamState().getName());
        // The state text is disabled in every row, so the list only displays states.
        holder.mTvApplyTeamState.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return ListUtils.getCount(mList);
    }

    class ApplyToJoinTeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_apply_team_name)
        protected TextView mTvApplyTeamName;
        @BindView(R.id.tv_apply_team_address)
        protected TextView mTvApplyTeamAddress;
        @BindView(R.id.tv_apply_team_state)
        protected TextView mTvApplyTeamState;
        private View mItemView;
        /**
         * Fields are bound from the row view here, so they are ready as soon as the holder exists.
         */
        public ApplyToJoinTeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mItemView = itemView;
        }
        void setOnClickListener(View.OnClickListener listener){
            mItemView.setOnClickListener(listener);
        }
    }
}
