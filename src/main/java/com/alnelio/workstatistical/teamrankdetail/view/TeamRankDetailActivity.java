package com.alnelio.workstatistical.teamrankdetail.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetro.common.common.constants.EntranceTypeEnum;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.workstatistical.data.TeamStatisticalReposition;
import com.alnelio.workstatistical.data.bean.SummaryOrderBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;
import com.alnelio.workstatistical.teamrankdetail.presenter.ITeamRankDetailPresenter;
import com.alnelio.workstatistical.teamrankdetail.presenter.TeamRankDetailPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 团队排行中一名飞手的作业详情. Extras: "pilotId", and the range "monthMillisSecondes" /
 * "monthMillisSecondesEnd" in seconds.
 */
public class TeamRankDetailActivity extends BaseActivity implements ITeamRankDetailView, View.OnClickListener {

    public static final String INTENT_KEY_PILOT_ID = "pilotId";
    public static final String INTENT_KEY_START_SECONDS = "monthMillisSecondes";
    public static final String INTENT_KEY_END_SECONDS = "monthMillisSecondesEnd";

    private ITeamRankDetailPresenter mPresenter;
    private TextView mTitleText;
    private View mLlDetail;
    private View mLlDetailIsEmpty;
    private TextView mTvPilotName;
    private TextView mTvTotalOrder;
    private TextView mTvTotalArea;
    private ListView mCropsListView;
    private ListView mOrderListView;
    private CropsAdapter mCropsAdapter;
    private RankListDetailOrderAdapter mOrderAdapter;

    private String mPilotId;
    private long mStartSeconds;
    private long mEndSeconds;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_team_rank_detail_layout);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mLlDetail = findViewById(R.id.ll_team_rummary);
        mLlDetailIsEmpty = findViewById(R.id.ll_work_summary_is_empty);
        mTvPilotName = (TextView) findViewById(R.id.tv_name);
        mTvTotalOrder = (TextView) findViewById(R.id.tv_total_order);
        mTvTotalArea = (TextView) findViewById(R.id.tv_total_area);
        mCropsListView = (ListView) findViewById(R.id.crops_list);
        mOrderListView = (ListView) findViewById(R.id.order_list);
        findViewById(R.id.titleLeftImage).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.team_rank_detail_title);
        mCropsAdapter = new CropsAdapter(this);
        mCropsListView.setAdapter(mCropsAdapter);
        mOrderAdapter = new RankListDetailOrderAdapter(this);
        mOrderListView.setAdapter(mOrderAdapter);
        mOrderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SummaryOrderBean orderBean = mOrderAdapter.getItem(position);
                // 与列表箭头的显示规则一致
                if (PlatformPermissionsManagementUtil.getInstance().hasPermission2GoToOrderDetail()
                        || AccountInfo.getInstance().getUserId().equals(orderBean.getOrderBelogPersonId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", orderBean.getId());
                    bundle.putBoolean("isProprietary", orderBean.isSelfOperatingOrder());
                    bundle.putString("EntranceType", String.valueOf(EntranceTypeEnum.TEAMAGGREGATION.getValue()));
                    gotoActivity(OrderDetailActivity.class, bundle);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        new TeamRankDetailPresenter(this, new TeamStatisticalReposition());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPilotId = bundle.getString(INTENT_KEY_PILOT_ID);
            mStartSeconds = bundle.getLong(INTENT_KEY_START_SECONDS);
            mEndSeconds = bundle.getLong(INTENT_KEY_END_SECONDS);
        }
        if (TextUtils.isEmpty(mPilotId)) {
            CustomTools.showToast(getString(R.string.illegalargumentexception), false);
            finish();
            return;
        }
        mPresenter.getTeamRankDetail(mPilotId, mStartSeconds, mEndSeconds);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.titleLeftImage) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showTeamRankDetail(TeamRankListDetailBean teamRankListDetailBean) {
        boolean hasOrders = teamRankListDetailBean.getJoinOrderList() != null && !teamRankListDetailBean.getJoinOrderList().isEmpty();
        boolean hasCrops = teamRankListDetailBean.getCropsList() != null && !teamRankListDetailBean.getCropsList().isEmpty();
        if (!hasOrders && !hasCrops && teamRankListDetailBean.getJoinOrderNumber() == 0) {
            showTeamRankDetailIsEmptyWidget();
            return;
        }
        mLlDetail.setVisibility(View.VISIBLE);
        mLlDetailIsEmpty.setVisibility(View.GONE);
        mTvPilotName.setText(teamRankListDetailBean.getPilotName() == null ? "" : teamRankListDetailBean.getPilotName());
        mTvTotalOrder.setText(String.format(getString(R.string.one_unit), teamRankListDetailBean.getJoinOrderNumber()));
        mTvTotalArea.setText(String.format(getString(R.string.area_unit_0f), teamRankListDetailBean.getCommitWorkArea()));
        showCropsList(teamRankListDetailBean.getCropsList());
        showJoinOrderlist(teamRankListDetailBean.getJoinOrderList());
    }

    @Override
    public void showJoinOrderlist(ArrayList<SummaryOrderBean> joinOrderList) {
        mOrderAdapter.setList(joinOrderList != null ? joinOrderList : new ArrayList<SummaryOrderBean>());
    }

    @Override
    public void showCropsList(ArrayList<TeamRankListDetailBean.CropsBean> cropsBeanList) {
        mCropsAdapter.setList(cropsBeanList != null ? cropsBeanList : new ArrayList<TeamRankListDetailBean.CropsBean>());
    }

    @Override
    public void showProgressLoading() {
        showLoading();
    }

    @Override
    public void hindloading() {
        hindLoading();
    }

    @Override
    public void showTeamRankDetailIsEmptyWidget() {
        mLlDetail.setVisibility(View.GONE);
        mLlDetailIsEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(int errcode, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            CustomTools.showToast(errorMsg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errcode), false);
        }
    }

    @Override
    public void setPresenter(ITeamRankDetailPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
