/*
 * Shows the teams of one alliance as rows of team name and leader name, and passes a tapped row's
 * position and item to the listener given to the constructor. The list is supplied later through
 * setList and kept by reference, so each setList redraws every row.
 */
package com.alnelio.alliance.detail.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 联盟内飞防队列表的适配器
 */
public class TeamInfoAdapter extends RecyclerView.Adapter<TeamInfoAdapter.ViewHolder> {

    /**
     * Null until setList is called; getItemCount then reports 0, so onBindViewHolder is never
     * asked for a row.
     */
    private ArrayList<AllianceDetailBean.AllincaeTeamInfo> mList;
    private OnItemClickListener<AllianceDetailBean.AllincaeTeamInfo> mOnItemClickListener;
    private Context mCtx;

    public void setList(ArrayList<AllianceDetailBean.AllincaeTeamInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * The listener comes first, then the context used to format the leader label.
     */
    public TeamInfoAdapter(OnItemClickListener<AllianceDetailBean.AllincaeTeamInfo> onItemClickListener,Context ctx) {
        mOnItemClickListener = onItemClickListener;
        mCtx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team_info_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AllianceDetailBean.AllincaeTeamInfo bean = mList.get(position);
        // A missing name becomes empty text, so the leader row still shows the boss_name format,
        // just with an empty value.
        holder.mTvBossName.setText(String.format(mCtx.getString(R.string.boss_name),TextUtils.isEmpty(bean.getTeamBoss())?"":bean.getTeamBoss()));
        holder.mTvTeamName.setText(TextUtils.isEmpty(bean.getTeamName())?"":bean.getTeamName());
        // A new listener is set on every bind and captures this position and item, replacing the
        // one left from the row's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mOnItemClickListener.onItemClickLister(v,position,bean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return mList == null || mList.isEmpty()? 0: mList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mTvTeamName,mTvBossName;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvTeamName = ((TextView) itemView.findViewById(R.id.team_name));
            mTvBossName = ((TextView) itemView.findViewById(R.id.boss_name));
        }
    }
}
