/*
 * Shows an alliance's work summary for one month: the order count, work, settlement and income
 * areas, and the list of joined orders. initView creates the presenter, which registers itself
 * through setPresenter, and then requests the current month using the alliance number from the
 * launch extras. Choosing another month stores pending bounds and sends a new request.
 * showTeamRankDetail copies the pending bounds into the selected bounds only when a summary
 * arrives, so the date label, picker default and export range always follow the data last shown.
 */
package com.alnelio.alliance.statistical.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.constants.EntranceTypeEnum;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.widget.MonthPickerDialog;
import com.alnelio.R;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.statistical.presenter.AllianceWorkStatisticalPresenter;
import com.alnelio.alliance.statistical.presenter.IAllianceWorkStatisticalPresenter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.workstatistical.data.bean.SummaryOrderBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;
import com.alnelio.workstatistical.data.bean.rummary.SummaryBean;
import com.alnelio.workstatistical.exportstatistical.view.ExportStatisticalActivity;
import com.alnelio.workstatistical.teamsummary.view.SummaryOrderAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class AllianceWorkStatisticalActivity extends BaseActivity implements IAllianceWorkStatisticalView {

    /**
     * Set by setPresenter, which the presenter's constructor calls; it stays null until initView
     * creates the presenter.
     */
    private IAllianceWorkStatisticalPresenter mPresenter;

    public static final String INTENT_PASS_KEY_ALLIANCE_NUMBER = "allianceNumber";

    private static final String SAVE_INSTANCE_KEY_ALLIANCE_NUMBER = "allianceNumber";

    private String mAllianceNumber;//联盟编号

    /**
     * Start of the month whose data is on screen, in milliseconds. It sets the picker default and,
     * divided by 1000, the export start.
     */
    private long mSelectMonthMillis;

    /**
     * End of that month in milliseconds; it is used only as the export end time, after division by
     * 1000.
     */
    private long mSelectMonthEndMillis;

    /**
     * Month bounds of the latest request. They become the selected month once its result arrives.
     */
    private long mPendingMonthMillis;
    private long mPendingMonthEndMillis;
    @BindView(R.id.tv_start_time)
    protected TextView mTvDate;
    @BindView(R.id.tv_end_time)
    protected TextView mTvEndTime;
    @BindView(R.id.tv_go_flag)
    protected TextView mTvFlag;
    @BindView(R.id.iv_refresh)
    protected TextView mIvRefresh;
    @BindView(R.id.title_text)
    protected TextView mTvTitle;
    @BindView(R.id.tvComplete)
    protected TextView mTvRightText;
    @BindView(R.id.tv_total_order)
    protected TextView mTvTotalOrder;
    @BindView(R.id.tv_total_area)
    protected TextView mTvTotalArea;
    @BindView(R.id.tv_settlement_total_area)
    protected TextView mTvSettlementTotalArea;
    @BindView(R.id.tv_income_total_area)
    protected TextView mTvIncomeTotalArea;
    @BindView(R.id.crops_list)
    protected ListView mOrderListView;


    private SummaryOrderAdapter mSummaryOrderAdapter;


    /**
     * Kept so that a second tap on the date closes the open picker instead of opening another one.
     */
    private MonthPickerDialog mMonthPickerDialog;


    @Override
    protected void initView() {
        // The selected and pending bounds both start at the current month, so the first result
        // keeps the label on this month.
        mSelectMonthMillis = DateUtil.getMonthBeginMilliSeconds(System.currentTimeMillis());
        mSelectMonthEndMillis = DateUtil.getMonthEndMilliSeconds(System.currentTimeMillis());
        mPendingMonthMillis = mSelectMonthMillis;
        mPendingMonthEndMillis = mSelectMonthEndMillis;
        // The instance is not stored here. Its constructor hands itself to setPresenter, which
        // must happen before the request below uses mPresenter.
        new AllianceWorkStatisticalPresenter(new AllianceDataSource(), this);
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or an empty alliance number shows an error toast and closes the screen
        // without sending any request.
        if(bundle != null){
            mAllianceNumber = bundle.getString(INTENT_PASS_KEY_ALLIANCE_NUMBER);
            if(!TextUtils.isEmpty(mAllianceNumber)){
                mPresenter.getAllianceWorkStatistical(mAllianceNumber,mSelectMonthMillis/1000);
            }else {
                intentParamErr();
            }
        }else {
            intentParamErr();
        }

        // The screen shows only one month label, so the end date, flag and refresh views are
        // hidden.
        mTvEndTime.setVisibility(View.GONE);
        mTvFlag.setVisibility(View.GONE);
        mIvRefresh.setVisibility(View.GONE);
        mTvTitle.setText(getString(R.string.allicance_homework_statistics));
        // The export text is later shown or hidden by showTeamRankDetail, based on the summary's
        // isCampions flag.
        mTvRightText.setText(getString(R.string.export));
        mTvDate.setText(DateUtil.dateLong2yyyyMM(mSelectMonthMillis));

        mSummaryOrderAdapter = new SummaryOrderAdapter(getContext());
        mOrderListView.setAdapter(mSummaryOrderAdapter);
        mOrderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SummaryOrderBean summaryOrderBean = mSummaryOrderAdapter.getItem(i);
                // Users with permission to read all orders can open any row. Other users can open
                // only orders whose owner id equals their own user id, and taps on other rows do
                // nothing.
                if(PlatformPermissionsManagementUtil.getInstance().hasPermissionRedAllOrder()){
                    gotoOrderDetail(summaryOrderBean);
                }else {
                    if(AccountInfo.getInstance().getUserId().equals(summaryOrderBean.getOrderBelogPersonId())){
                        gotoOrderDetail(summaryOrderBean);
                    }
                }
            }
        });


    }


    /**
     * Opens the order detail with the order id, the self-operated flag and the team aggregation
     * entrance type, passed as a string.
     */
    private void gotoOrderDetail(SummaryOrderBean summaryBean){
        Bundle bundle = new Bundle();
        bundle.putString("order_id", summaryBean.getId());
        bundle.putBoolean("isProprietary",summaryBean.isSelfOperatingOrder());
        bundle.putString("EntranceType", String.valueOf(EntranceTypeEnum.TEAMAGGREGATION.getValue()));
        gotoActivity(OrderDetailActivity.class, bundle);
    }


    /**
     * Shared exit for bad launch extras: show a toast, then finish.
     */
    private void intentParamErr() {
        CustomTools.showToast(getString(R.string.illegalargumentexception),false);
        finishActivity();
    }

    /**
     * Restores the alliance number saved by onSaveInstanceState when the activity is recreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            mAllianceNumber = savedInstanceState.getString(SAVE_INSTANCE_KEY_ALLIANCE_NUMBER);
        }
    }

    @Override
    public void onSaveInstanceState (Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putString(SAVE_INSTANCE_KEY_ALLIANCE_NUMBER,mAllianceNumber);
    }



    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_alliance_work_statistical_layout);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tvComplete,R.id.tv_start_time,R.id.titleLeftImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            // Export uses the month currently on screen, converted to seconds, and not a pending
            // month that is still loading.
            case R.id.tvComplete:
                Bundle bundle = new Bundle();
                bundle.putInt("export_type", ExportStatisticalActivity.EXPORT_TEAM_SUMMARY);
                bundle.putString("unionNumber", mAllianceNumber);
                bundle.putLong("defaultStartTime",mSelectMonthMillis/1000);
                bundle.putLong("defaultEndTime",mSelectMonthEndMillis/1000);
                gotoActivity(ExportStatisticalActivity.class, bundle);
                break;
            case R.id.tv_start_time:
                showMonthPickerDialog();
                break;
            default:
        }
    }

    //#########################################IAllianceWorkStatisticalView#########################################//

    @Override
    public void showProgressLoading() {
        showLoading();
    }

    @Override
    public void hindloading() {
        hideLoading();
    }

    /**
     * A non-empty message takes priority. Otherwise the error code is mapped to a string resource,
     * for example the 1100 sent when a summary is empty.
     */
    @Override
    public void showToast(int errorCode, String message) {
        if (!TextUtils.isEmpty(message)) {
            CustomTools.showToast(message, false);
            return;
        }
        CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
    }

    /**
     * The presenter calls this only with a non-null summary.
     */
    @Override
    public void showTeamRankDetail(SummaryBean summaryBean) {
        mTvTotalOrder.setText(String.format(getString(R.string.one_unit),summaryBean.getJoinOrderNumber()));
        mTvTotalArea.setText(String.format(getString(R.string.area_unit_0f),summaryBean.getCommitWorkArea()));
        mTvSettlementTotalArea.setText(String.format(getString(R.string.area_unit_f),summaryBean.getSettlementTotalArea()));
        mTvIncomeTotalArea.setText(String.format(getString(R.string.price_unit_f),summaryBean.getTotalIncome()));
        mTvRightText.setVisibility(summaryBean.isCampions()?View.VISIBLE:View.GONE);
        // The pending month becomes the selected month only at this point, so a failed request
        // leaves the label, picker default and export range on the previous month.
        mSelectMonthMillis = mPendingMonthMillis;
        mSelectMonthEndMillis = mPendingMonthEndMillis;
        mTvDate .setText(DateUtil.dateLong2yyyyMM(mSelectMonthMillis));
        // When there is no order list, the adapter gets an empty list instead of keeping the
        // previous month's rows.
        mSummaryOrderAdapter.setList(summaryBean != null && summaryBean.getJoinOrderList()!=null ? summaryBean.getJoinOrderList() : new ArrayList<SummaryOrderBean>());
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void showCropsList(ArrayList<TeamRankListDetailBean.CropsBean> cropsBeanList) {
    }

    /**
     * Works as a toggle: an open picker is closed and dropped; otherwise a new picker is built
     * each time.
     */
    @Override
    public synchronized void showMonthPickerDialog() {
        if (mMonthPickerDialog != null && mMonthPickerDialog.isShowing()) {
            mMonthPickerDialog.dismiss();
            mMonthPickerDialog = null;
        } else {
            mMonthPickerDialog = new MonthPickerDialog(getContext());
            Calendar calendar = Calendar.getInstance();
            // The selectable range runs from the same moment one year ago up to now, with the
            // month on screen preselected.
            mMonthPickerDialog.setMaxMonth(calendar.getTimeInMillis());
            calendar.add(Calendar.YEAR, -1);
            mMonthPickerDialog.setMinMonth(calendar.getTimeInMillis());
            mMonthPickerDialog.setDefaultMonth(mSelectMonthMillis);
            mMonthPickerDialog.setOnMonthSelectedListener(new MonthPickerDialog.OnMonthSelectedListener() {
                @Override
                public void onMonthSelected(Calendar selectedDate) {
                    // Picking the month already shown does nothing. For example, with March
                    // selected, any day in March maps to the same month start and sends no
                    // request. Picking April stores April's bounds as pending and requests April.
                    if(mSelectMonthMillis != DateUtil.getMonthBeginMilliSeconds(selectedDate.getTimeInMillis())){
                        mPendingMonthMillis = DateUtil.getMonthBeginMilliSeconds(selectedDate.getTimeInMillis());
                        mPendingMonthEndMillis = DateUtil.getMonthEndMilliSeconds(selectedDate.getTimeInMillis());
                        // The data source expects seconds, so the month start in milliseconds is
                        // divided by 1000.
                        mPresenter.getAllianceWorkStatistical(mAllianceNumber,mPendingMonthMillis/1000);
                    }
                }
            });
            mMonthPickerDialog.show();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setPresenter(AllianceWorkStatisticalPresenter presenter) {
        mPresenter = presenter;
    }


}
