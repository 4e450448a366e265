/*
 * Turns one team-info bean into a fixed list of label and value rows and shows them in a
 * RecyclerView. setData clears the rows and rebuilds seven of them in a set order: leader, phone,
 * history area, work ability, member count, plane count and vehicle count. The caller must then
 * notify the adapter. Each row binds its two texts into a holder, and only the phone row is tinted
 * and opens the dialer when tapped.
 */
package com.alnelio.alliance.teaminfo.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.ListUtils;
import com.alnelio.R;
import com.alnelio.alliance.data.AllianceTeamInfoDataBean;
import com.alnelio.alliance.data.bean.AllianceTeamInfoBean;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Rows currently shown; setData fixes their order, and onBindViewHolder relies on it.
     */
    private List<AllianceTeamInfoDataBean> mTeamInfoDatas;


    public TeamInfoAdapter(Context context) {
        this.mContext = context;
        mTeamInfoDatas = new ArrayList<>();
    }

    public void setData(AllianceTeamInfoBean teamInfoBean) {
        // Rows are cleared first, so a null bean, or a bean without data, leaves an empty list.
        ListUtils.clear(mTeamInfoDatas);
        if (teamInfoBean != null && teamInfoBean.getData() != null) {
            ListUtils.add(mTeamInfoDatas, genarateTeamInfoData(
                    mContext.getString(R.string.alliance_team_info_leader),
                    teamInfoBean.getData().getUserName()));

            ListUtils.add(mTeamInfoDatas, genarateTeamInfoData(
                    mContext.getString(R.string.alliance_team_info_tel),
                    teamInfoBean.getData().getPhone()));

            // Numeric fields are parsed from the bean's values, with 0 passed as the default to
            // the helper.
            double historyArea = JavaTypesHelper.toDouble(teamInfoBean.getData().getHistoryHomeworkArea(), 0);
            double workAbility = JavaTypesHelper.toDouble(teamInfoBean.getData().getActualWork(), 0);

            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            // Allows up to two decimals in the default locale's format. For example, 3.14159 shows
            // as 3.14 and 12.5 as 12.5, since trailing zeros are not added.
            numberFormat.setMaximumFractionDigits(2);
            ListUtils.add(mTeamInfoDatas, genarateTeamInfoData(
                    mContext.getString(R.string.alliance_team_info_history),
                    numberFormat.format(historyArea) + mContext.getString(R.string.area_mu)));

            ListUtils.add(mTeamInfoDatas, genarateTeamInfoData(
                    mContext.getString(R.string.alliance_team_info_ability),
                    numberFormat.format(workAbility) + mContext.getString(R.string.alliance_team_info_area_per_day)));

            // Counts are parsed as whole numbers and joined directly to their unit strings.
            ListUtils.add(mTeamInfoDatas, genarateTeamInfoData(
                    mContext.getString(R.string.alliance_team_info_person_num),
                    JavaTypesHelper.toInt(teamInfoBean.getData().getCount(), 0) + mContext.getString(R.string.alliance_team_info_person)));

            ListUtils.add(mTeamInfoDatas, genarateTeamInfoData(
                    mContext.getString(R.string.alliance_team_info_plane_num),
                    JavaTypesHelper.toInt(teamInfoBean.getData().getPlaneCount(), 0) + mContext.getString(R.string.alliance_team_info_jia)));

            ListUtils.add(mTeamInfoDatas, genarateTeamInfoData(
                    mContext.getString(R.string.alliance_team_info_vehicle_num),
                    JavaTypesHelper.toInt(teamInfoBean.getData().getCarTotalNumber(), 0) + mContext.getString(R.string.alliance_team_info_liang)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout and holder type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alliance_team_info, parent, false);
        return new AllianceJoinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllianceJoinViewHolder viewHolder = (AllianceJoinViewHolder) holder;
        // The data reference is final so the phone click listener can read its content.
        final AllianceTeamInfoDataBean data = ListUtils.getItem(mTeamInfoDatas, position);

        if (data != null) {

            viewHolder.mItemSubject.setText(data.getSubject());
            viewHolder.mItemContent.setText(data.getContent());

            // Row 1 holds the phone number; tapping it opens the dialer
            if (position == 1) {
                viewHolder.mItemContent.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                viewHolder.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        CustomTools.openSystemPhone(mContext, data.getContent());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // A recycled holder may have shown the phone row before, so the color saved at
                // creation and a null listener are restored here.
                viewHolder.mItemContent.setTextColor(viewHolder.mDefaultContentColors);
                viewHolder.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.getCount(mTeamInfoDatas);
    }

    class AllianceJoinViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_item_subject)
        protected TextView mItemSubject;
        @BindView(R.id.tv_team_item_content)
        protected TextView mItemContent;

        private View mItemView;
        /**
         * Text colors the content view had when inflated, saved before any row tints it so
         * onBindViewHolder can put them back.
         */
        private ColorStateList mDefaultContentColors;

        public AllianceJoinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemView = itemView;
            mDefaultContentColors = mItemContent.getTextColors();
        }

        void setOnClickListener(View.OnClickListener onClickListener) {
            // The listener goes on the whole row view, so the entire row is tappable, not only the
            // number.
            mItemView.setOnClickListener(onClickListener);
        }
    }


    /**
     * Builds one row from a label and its value text.
     */
    private AllianceTeamInfoDataBean genarateTeamInfoData(String subject, String content) {
        AllianceTeamInfoDataBean teamInfoDataBean = new AllianceTeamInfoDataBean();
        teamInfoDataBean.setSubject(subject);
        teamInfoDataBean.setContent(content);
        return teamInfoDataBean;
    }
}
