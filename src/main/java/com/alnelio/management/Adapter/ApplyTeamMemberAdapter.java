/*
 * Shows the applicants who asked to join a team as RecyclerView rows, each with an avatar, a name,
 * a team name and either an agree button or a state label. The host passes in a click listener for
 * the agree area and later calls pilotStateReSetAgree to turn a row into the agreed state. Tapping
 * anywhere else on a row opens ApplyTeamMemberDetailActivity with that applicant's id. No rows are
 * bound until setList has stored a non-null list, because getItemCount returns 0 while mList is
 * null.
 */
package com.alnelio.management.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.AddTeamMemberBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.management.ApplyTeamMemberActivity;
import com.alnelio.management.ApplyTeamMemberDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 团队管理申请加入团队成员列表适配器
 */

public class ApplyTeamMemberAdapter extends RecyclerView.Adapter<ApplyTeamMemberAdapter.ViewHolder> {

    /**
     * Gets taps on a row's agree area, together with the row position and its applicant; what
     * happens next is left to the host.
     */
    private OnItemClickListener<AddTeamMemberBean.DatasEntity.ApplicantListEntity> mOnItemClickListener;
    private Context mCtx;
    /**
     * Stored by reference, not copied, so pilotStateReSetAgree changes the caller's entities too.
     */
    private ArrayList<AddTeamMemberBean.DatasEntity.ApplicantListEntity> mList;


    public ApplyTeamMemberAdapter(OnItemClickListener<AddTeamMemberBean.DatasEntity.ApplicantListEntity> onItemClickListener, Context ctx) {

        mOnItemClickListener = onItemClickListener;
        mCtx = ctx;
    }

    /**
     * A null list is ignored and the old rows stay on screen; an empty list replaces them and
     * shows nothing.
     */
    public void setList(ArrayList<AddTeamMemberBean.DatasEntity.ApplicantListEntity> list) {
        if (list != null) {
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the state on the stored entity and redraws only that row; mList must already be set and
     * position must be in range, or get throws.
     */
    public void pilotStateReSetAgree(int position) {

        mList.get(position).setState(ApplyTeamMemberActivity.PILOT_STATE_AGREE);
        notifyItemChanged(position);


    }

    @Override
    public ApplyTeamMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ApplyTeamMemberAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_team_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ApplyTeamMemberAdapter.ViewHolder holder, final int position) {
        final AddTeamMemberBean.DatasEntity.ApplicantListEntity addTeamBeam = mList.get(position);


        // The divider above the first row is hidden, while every later row shows it; INVISIBLE
        // keeps its space, so all rows keep the same height.
        if (position == 0) {

            holder.mHorizontalLine.setVisibility(View.INVISIBLE);

        } else {
            holder.mHorizontalLine.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(addTeamBeam.getHeadUrl())) {

            ImageLoader.getInstance().displayImage(addTeamBeam.getHeadUrl(), holder.mIvHead,
                    new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.image_loading)
                            .showImageOnFail(R.drawable.image_empty)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(5)))
                            .build(), null);
        } else {
            // Holders are recycled, so a load still running for an earlier applicant is cancelled
            // before the placeholder is set; otherwise that image could land on this row later.
            ImageLoader.getInstance().cancelDisplayTask(holder.mIvHead);
            holder.mIvHead.setImageResource(R.drawable.image_empty);
        }

        if (!TextUtils.isEmpty(addTeamBeam.getLiableName())) {

            holder.mTvPilotName.setText(addTeamBeam.getLiableName());
        } else {
            // The text is cleared explicitly so that a recycled holder does not keep the previous
            // applicant's name.
            holder.mTvPilotName.setText("");
        }

        if (!TextUtils.isEmpty(addTeamBeam.getTeamName())) {

            holder.mTvTeamName.setText(addTeamBeam.getTeamName());
        } else {
            holder.mTvTeamName.setText("");
        }

        // Each case sets both views, so a recycled row never keeps the previous row's layout; an
        // unknown state changes neither view and leaves them as the recycled row had them.
        switch (addTeamBeam.getState()) { // 1待审核 2同意 3拒绝
            case ApplyTeamMemberActivity.PILOT_STATE_APPLY:
                holder.mRlPilotAgree.setVisibility(View.VISIBLE);
                holder.mTvPilotState.setVisibility(View.INVISIBLE);
                break;

            case ApplyTeamMemberActivity.PILOT_STATE_AGREE:
                holder.mRlPilotAgree.setVisibility(View.INVISIBLE);
                holder.mTvPilotState.setVisibility(View.VISIBLE);
                holder.mTvPilotState.setText(mCtx.getString(R.string.has_agree));
                break;

            case ApplyTeamMemberActivity.PILOT_STATE_REFUSE:
                holder.mRlPilotAgree.setVisibility(View.INVISIBLE);
                holder.mTvPilotState.setVisibility(View.VISIBLE);
                holder.mTvPilotState.setText(mCtx.getString(R.string.has_refuse));
                break;
            default:
                break;
        }

        // The listener is attached again on every bind, so it reports the position and entity
        // captured for the row being bound now.
        holder.mRlPilotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mOnItemClickListener.onItemClickLister(v, position, addTeamBeam);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // The detail screen reads the applicant id under the key "applyId".
                Intent intent = new Intent(mCtx, ApplyTeamMemberDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("applyId", addTeamBeam.getApplyForId());

                intent.putExtras(bundle);
                mCtx.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when no list has been set.
        return (null == mList || mList.size() == 0) ? 0 : mList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so onBindViewHolder does not search the view
     * tree on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvPilotName, mTvTeamName, mTvPilotState, mTvPilotAgree;
        RelativeLayout mRlPilotAgree;
        View mHorizontalLine;

        public ViewHolder(View itemView) {
            super(itemView);
            mHorizontalLine = itemView.findViewById(R.id.horizontal_line);
            mIvHead = (ImageView) itemView.findViewById(R.id.pilot_image_head);
            mTvPilotName = (TextView) itemView.findViewById(R.id.item_pilot_name);
            mTvTeamName = (TextView) itemView.findViewById(R.id.item_team_name);
            mTvPilotState = (TextView) itemView.findViewById(R.id.item_pilot_state);
            mTvPilotAgree = (TextView) itemView.findViewById(R.id.item_pilot_agree);
            mRlPilotAgree = (RelativeLayout) itemView.findViewById(R.id.item_pilot_agree_rl);


        }
    }

}
