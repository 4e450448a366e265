package com.alnelio.workstatistical.teamsummary.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalmetro.common.common.constants.EntranceTypeEnum;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.widget.DatePickerDialog;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.workstatistical.WorkStatiscalActivity;
import com.alnelio.workstatistical.data.ITeamStatisticalReposition;
import com.alnelio.workstatistical.data.TeamStatisticalReposition;
import com.alnelio.workstatistical.data.bean.SummaryOrderBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;
import com.alnelio.workstatistical.data.bean.rummary.SummaryBean;
import com.alnelio.workstatistical.teamrankdetail.view.CropsAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 作业汇总: 自己在所选时间段内的订单数, 面积, 收入, 作物和参与的订单.
 */
public class TeamSummaryFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TextView mIvRefresh;
    private ScrollView mScrollView;
    private View mLlSummary;
    private View mLlSummaryIsEmpty;
    private TextView mTvTotalOrder;
    private TextView mTvTotalArea;
    private TextView mTvSettlementTotalArea;
    private TextView mTvIncomeTotalArea;
    private ListView mCropsListView;
    private ListView mOrderListView;

    private CropsAdapter mCropsAdapter;
    private SummaryOrderAdapter mSummaryOrderAdapter;
    private ITeamStatisticalReposition mData;

    @Override
    protected int getContentView() {
        return R.layout.team_summary_layout;
    }

    @Override
    protected String getStatisticsName() {
        return this.getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        mIvRefresh = (TextView) view.findViewById(R.id.iv_refresh);
        mScrollView = (ScrollView) view.findViewById(R.id.sv_team_summary);
        mLlSummary = view.findViewById(R.id.ll_team_rummary);
        mLlSummaryIsEmpty = view.findViewById(R.id.ll_work_summary_is_empty);
        mTvTotalOrder = (TextView) view.findViewById(R.id.tv_total_order);
        mTvTotalArea = (TextView) view.findViewById(R.id.tv_total_area);
        mTvSettlementTotalArea = (TextView) view.findViewById(R.id.tv_settlement_total_area);
        mTvIncomeTotalArea = (TextView) view.findViewById(R.id.tv_income_total_area);
        mCropsListView = (ListView) view.findViewById(R.id.crops_list);
        mOrderListView = (ListView) view.findViewById(R.id.order_list);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mIvRefresh.setOnClickListener(this);
        return view;
    }

    @Override
    protected void initView() {
        mData = new TeamStatisticalReposition();
        mCropsAdapter = new CropsAdapter(getActivity());
        mCropsListView.setAdapter(mCropsAdapter);
        mSummaryOrderAdapter = new SummaryOrderAdapter(getActivity());
        mOrderListView.setAdapter(mSummaryOrderAdapter);
        mOrderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SummaryOrderBean summaryOrderBean = mSummaryOrderAdapter.getItem(position);
                // 有权限查看全部订单或订单属于自己时才能进入详情
                if (PlatformPermissionsManagementUtil.getInstance().hasPermissionRedAllOrder()
                        || AccountInfo.getInstance().getUserId().equals(summaryOrderBean.getOrderBelogPersonId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", summaryOrderBean.getId());
                    bundle.putBoolean("isProprietary", summaryOrderBean.isSelfOperatingOrder());
                    bundle.putString("EntranceType", String.valueOf(EntranceTypeEnum.TEAMAGGREGATION.getValue()));
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // 默认查询本月1日至今
        setTextViewTime(mTvStartTime, new Date(DateUtil.getMonthBeginMilliSeconds(System.currentTimeMillis())));
        setTextViewTime(mTvEndTime, new Date());
        refreshSummary();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showTimePickerDialog(mTvStartTime, true);
                break;
            case R.id.tv_end_time:
                showTimePickerDialog(mTvEndTime, false);
                break;
            case R.id.iv_refresh:
                refreshSummary();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 请求所选时间段的作业汇总, 时间以秒提交
     */
    private void refreshSummary() {
        long start = getTextViewTimeInMillis(mTvStartTime);
        long end = getTextViewTimeInMillis(mTvEndTime);
        if (start > end) {
            showToast(ClientMessageCodes.ERROR_MONTH_ERR, null);
            return;
        }
        showLoading();
        mData.getTeamRummaryAsyn(AccountInfo.getInstance().getUserId(), start / 1000, end / 1000,
                new ITeamStatisticalReposition.OnTeamStatisticalListener<SummaryBean>() {
                    @Override
                    public void onSuccess(SummaryBean summaryBean) {
                        hindLoading();
                        if (getActivity() == null) {
                            return;
                        }
                        if (summaryBean == null) {
                            mLlSummary.setVisibility(View.GONE);
                            mLlSummaryIsEmpty.setVisibility(View.VISIBLE);
                        } else {
                            showSummary(summaryBean);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        hindLoading();
                        showToast(errorCode, msg);
                    }
                });
    }

    private void showSummary(SummaryBean summaryBean) {
        mLlSummary.setVisibility(View.VISIBLE);
        mLlSummaryIsEmpty.setVisibility(View.GONE);
        mTvTotalOrder.setText(String.format(getString(R.string.one_unit), summaryBean.getJoinOrderNumber()));
        mTvTotalArea.setText(String.format(getString(R.string.area_unit_0f), summaryBean.getCommitWorkArea()));
        mTvSettlementTotalArea.setText(String.format(getString(R.string.area_unit_f), summaryBean.getSettlementTotalArea()));
        mTvIncomeTotalArea.setText(String.format(getString(R.string.price_unit_f), summaryBean.getTotalIncome()));
        mCropsAdapter.setList(summaryBean.getCropsList() != null ? summaryBean.getCropsList()
                : new ArrayList<TeamRankListDetailBean.CropsBean>());
        mSummaryOrderAdapter.setList(summaryBean.getJoinOrderList() != null ? summaryBean.getJoinOrderList()
                : new ArrayList<SummaryOrderBean>());
    }

    private void showToast(int errorCode, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    /**
     * 选择开始(当日 00:00:00)或结束(当日 23:59:59)时间, 范围为一年前至今
     */
    private void showTimePickerDialog(final TextView textView, final boolean isStart) {
        final DatePickerDialog[] pickerDialog = {new DatePickerDialog()};
        pickerDialog[0].setTextColor(Color.BLACK);
        pickerDialog[0].setTitleColor(Color.WHITE);
        pickerDialog[0].setMaxDate(new Date());
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.YEAR, -1);
        pickerDialog[0].setMinDate(ca.getTime());
        pickerDialog[0].setSelectedDate(new Date(getTextViewTimeInMillis(textView)));
        pickerDialog[0].setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }

            @Override
            public void onAcceptClick(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, isStart ? 0 : 23);
                calendar.set(Calendar.MINUTE, isStart ? 0 : 59);
                calendar.set(Calendar.SECOND, isStart ? 0 : 59);
                setTextViewTime(textView, calendar.getTime());
                // 记录导出详情的时间
                if (getActivity() instanceof WorkStatiscalActivity) {
                    WorkStatiscalActivity activity = (WorkStatiscalActivity) getActivity();
                    if (isStart) {
                        activity.mExprotWorkStatisacalStartTime = getTextViewTimeInMillis(textView);
                    } else {
                        activity.mExprotWorkStatisacalEndTime = getTextViewTimeInMillis(textView);
                    }
                }
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }
        });
        pickerDialog[0].show(getFragmentManager(), isStart ? "start" : "end");
    }

    private void setTextViewTime(TextView textView, Date time) {
        if (textView == null || time == null) return;
        textView.setText(DateUtil.date2yyyyMMdd(time));
        textView.setTag(time.getTime());
    }

    private long getTextViewTimeInMillis(TextView textView) {
        if (textView == null) return 0;
        Object obj = textView.getTag();
        return obj instanceof Long ? (Long) obj : 0;
    }

    /**
     * 切换到本页时回到顶部
     */
    public void scrollViewSmoothScrollTo() {
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * 导出开始时间(毫秒)
     */
    public long getExportStatiscalStartTime() {
        return getTextViewTimeInMillis(mTvStartTime);
    }

    /**
     * 导出结束时间(毫秒)
     */
    public long getExportStatiscalEndTime() {
        return getTextViewTimeInMillis(mTvEndTime);
    }

    @Override
    public void onDestroy() {
        if (mData != null) {
            mData.cancelTeamManagementRequest();
        }
        super.onDestroy();
    }
}
