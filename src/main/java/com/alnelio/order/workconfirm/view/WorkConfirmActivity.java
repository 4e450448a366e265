/*
 * Shows a work completion report for an order or a task and submits the current user's part of it.
 * onCreate validates the launch extras into IntentParams, or restores them and the cached report
 * from saved state, then builds the layout and constructs WorkConfirmPresenter with this view.
 * onResume either asks the presenter to fetch member reports or refreshes the screen from the
 * cached report. The presenter calls back through the IWorkConfirmView methods to fill in members,
 * the attendance switch, drug rows, photos and submit buttons. onSubmitButtonClicked gathers the
 * sprayed area, photos, drug rows and start/end seconds into one presenter submit call.
 * mWorkConfirmPresenter is assigned only in setPresenter.
 */
package com.alnelio.order.workconfirm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.flight_trajectory.FlightTrajectoryActivity;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.ListUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.jalmetro.common.common.widget.DatePickerDialog;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderEnum;
import com.alnelio.clientmanage.plot.view.PictureSelectorAdapter;
import com.alnelio.farmer.view.ServiceFarmerActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.order.estimate.view.OrderEstimateActivity;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.order.reportdruginfo.view.ReportDrugAdapter;
import com.alnelio.order.workconfirm.data.MemberCompletenessReportRepository;
import com.alnelio.order.workconfirm.data.bean.MissionCompletenessReportBean;
import com.alnelio.order.workconfirm.presenter.IWorkConfirmPresenter;
import com.alnelio.order.workconfirm.presenter.WorkConfirmPresenter;
import com.alnelio.personal.uav.selection.view.SelectionUavListActivity;
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.SwitchView;
import com.alnelio.widget.TimePickerDialog;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单作业完成确认的界面
 */
@BindEventBus
public class WorkConfirmActivity extends BaseActivity implements ScreenTrackerAssistant, IWorkConfirmView, ReportDrugAdapter.ItemDrugWidgetOnClickListener {
    /**
     * Serves as the log tag and the exception-message prefix, and is the tag onPause passes to
     * NetWorkActions.cancelRequest.
     */
    private static final String TAG = "WorkConfirmActivity111";
    // intentKey用于检测查漏缺少的传参
    public static final String INTENT_KEY_MISSION_COMPLETENESS_REPORT_TYPE = "reportType";
    /**
     * The order id is mandatory; IntentParams throws if it is null or empty.
     */
    public static final String INTENT_KEY_ORDER_ID = "orderId";
    public static final String INTENT_KEY_IS_SELF_OPERATING_ORDER = "selfOperatingOrder";
    /**
     * Required only when the report type is MISSION_COMPLETENESS_REPORT_TYPE_TASK.
     */
    public static final String INTENT_KEY_TASK_ORDERNUMBERID = "taskId";
    public static final String INTENT_KEY_IS_ALLIANCE_TASK = "allianceTask";
    /**
     * Read with a default of -1.0, so a missing extra fails the non-negative area check and
     * onCreate throws.
     */
    public static final String INTENT_KEY_ORDER_AREA = "orderArea";
    public static final String INTENT_KEY_WORK_ADDRESS = "workAddress";
    /**
     * Must contain the character 至, or IntentParams rejects it.
     */
    public static final String INTENT_KEY_FORMATTED_WORK_DURATION = "workDuration";
    public static final String INTENT_KEY_BROADCAST_ID = "broadcastId";
    // 客户类型
    public static final String INTENT_KEY_CUSTOMER_TYPE = "customerType";

    /**
     * These are the only two report types IntentParams accepts; anything else, including the -1
     * read when the extra is absent, throws.
     */
    public static final int MISSION_COMPLETENESS_REPORT_TYPE_ORDER = 1;
    public static final int MISSION_COMPLETENESS_REPORT_TYPE_TASK = 2;

    /**
     * onActivityResult first compares the request code with mCurrentPosition, the drug row being
     * edited, and reaches these codes only when that comparison fails.
     */
    private static final int REQUEST_CODE_ORDER_RATING = 2017;
    private static final int REQUEST_CODE_SELECT_PHOTOS = 2016;
    private static final int REQUEST_CODE_GOTO_FLIGHTTRAJECTORY = 4709;
    private static final int REQUEST_CODE_SERVICE_FARMERS = 273;
    /**
     * This -1 is sent as the UAV count on every submit, and also as the day count when the start
     * and end times do not form a valid range.
     */
    private static final int TOTAL_UAV_COUNT = -1;

    /**
     * These three values go straight into the PhotoDataSource built at the end of onCreate.
     */
    public static final int PHOTO_WIDTH = 1280;
    public static final int PHOTO_HEIGHT = 950;
    public static final int PHOTO_SIZE = 300;

    /**
     * Both keys are written in onSaveInstanceState and read back in onCreate when the activity is
     * restored.
     */
    private static final String INSTANCE_KEY_INTENT_PARAMS = "mIntentParams";
    private static final String INSTANCE_KEY_MISSION_COMPLETENESS_REPORT = "mMissionReport";




    @BindView(R.id.llMyNameAndAttendance)
    protected LinearLayout mLlMyNameAndAttendance;

    /**
     * Its layout params are replaced when member rows are added, and it is scrolled to the bottom
     * after a drug row is added.
     */
    @BindView(R.id.svMemberReports)
    protected ScrollView mSvMemberReports;
    @BindView(R.id.llMemberReports)
    protected LinearLayout mLlMemberReports;

    @BindView(R.id.tvTotalSprayedArea4Team)
    protected TextView mTvTotalSprayedArea4Team;

    @BindView(R.id.tvMyName)
    protected TextView mTvMyName;

    @BindView(R.id.tvMyRole)
    protected TextView mTvMyRole;

    @BindView(R.id.switchAttendedWork)
    protected SwitchView mSwitchAttendedWork;

    @BindView(R.id.dividerOfMyWorkReport)
    protected View mDividerOfMyWorkReport;

    @BindView(R.id.llMyWorkReport)
    protected LinearLayout mLlMyWorkReport;

    /**
     * Parsed by getCurrentUserSprayedAreaFromUi; mEtMySprayedAreaWatcher is attached only while
     * the current user's report section is shown.
     */
    @BindView(R.id.etMySprayedArea)
    protected EditText mEtMySprayedArea;

    @BindView(R.id.llDaysReport)
    protected LinearLayout mLlDaysReport;

    /**
     * Read only by getTotalUavCountFromUi.
     */
    @BindView(R.id.etTotalUavCount)
    protected EditText mEtTotalUavCount;

    /**
     * Shown by showSubmitButton when there are no cooperators; in that case it is always
     * clickable.
     */
    @BindView(R.id.next_textView)
    protected TextView mTvSubmitWithoutMembers;

    @BindView(R.id.llSubmitWithMembers)
    protected LinearLayout mLlSubmitWithMembers;
    @BindView(R.id.tvSubmitWithMembers)
    protected TextView mTvSubmitWithMembers;

    /**
     * setLayout tags this row true, so tapping it opens the flight-trajectory page in editable
     * mode.
     */
    @BindView(R.id.llBindFlowCounter)
    protected LinearLayout mLlBindFlowCounter;
    @BindView(R.id.tvBindFlowCounter)
    protected TextView mTvBindFlowCounter;

    @BindView(R.id.tvOrderArea)
    protected TextView mTvOrderArea;


    @BindView(R.id.tvUnfinishedTasksHint)
    protected TextView mTvUnfinishedTasksHint;

    @BindView(R.id.work_confirm_hint)
    protected TextView mTvWorkConfirmHint;

    @BindView(R.id.llTotalUavReport)
    protected LinearLayout mLlTotalUavReport;


    @BindView(R.id.tv_order_confirm_start_time)
    protected TextView mTvConfirmStartTime;

    @BindView(R.id.tv_order_confirm_end_time)
    protected TextView mTvConfirmEndTime;

    @BindView(R.id.ll_work_confirm_service_farmer)
    protected LinearLayout mLlWorkConfirmServiceFarmer;

    @BindView(R.id.ll_work_confirm_drug)
    protected View mWorkConfirmDrugContainer;

    @BindView(R.id.ll_work_confirm_sheet)
    protected View mWorkConfirmSheetContainer;



    /**
     * 静态字段
     */
    private static int mConfirmSheetMaxNumber = Integer.MAX_VALUE;




    /**
     * Serializable so that it can be put into the saved-state bundle. The constructor validates
     * its fields and throws IllegalArgumentException on the first one that fails. The broadcast id
     * and customer type are stored without any check.
     */
    private static final class IntentParams implements Serializable {
        int mReportType;
        String mOrderId; // 订单号
        String mTaskId; // 任务ID
        boolean mIsSelfOperatingOrder; // 是否自营订单
        boolean mIsAllianceTask; // 【团队】一般用在任务
        double mOrderAreaToSpray; // 订单的作业面积
        String mWorkAddress;
        String mWorkDuration;
        String mBroadcastId;
        String mCustomerType; //客户类型

        /**
         * Checks run in this order: report type, order id, task id (task reports only), area,
         * address, duration. Example: an order report with area 0.0 and duration "A至B" passes,
         * while a task report with an empty task id throws.
         */
        IntentParams(int reportType, String orderId, String taskId, boolean isSelfOperatingOrder, boolean isAllianceTask, double orderAreaToSpray, String orderWorkAddress, String orderWorkDuration, String broadcastId, String customerType) {
            if (!isReportTypeValid(reportType)) {
                throw new IllegalArgumentException(TAG + " invalid report type " + reportType);
            }

            if (!isOrderIdValid(orderId)) {
                throw new IllegalArgumentException(TAG + " invalid order id " + orderId);
            }

            if (MISSION_COMPLETENESS_REPORT_TYPE_TASK == reportType && !isTaskIdValid(taskId)) {
                throw new IllegalArgumentException(TAG + " invalid task id " + taskId);
            }

            if (!isOrderAreaValid(orderAreaToSpray)) {
                throw new IllegalArgumentException(TAG + " invalid order area " + orderAreaToSpray);
            }

            if (!isOrderWorkAddressValid(orderWorkAddress)) {
                throw new IllegalArgumentException(TAG + " invalid order work address " + orderWorkAddress);
            }

            if (!isOrderWorkDurationValid(orderWorkDuration)) {
                throw new IllegalArgumentException(TAG + " invalid order work duration " + orderWorkDuration);
            }

            mReportType = reportType;
            mOrderId = orderId;
            mTaskId = taskId;
            mIsSelfOperatingOrder = isSelfOperatingOrder;
            mIsAllianceTask = isAllianceTask;
            mOrderAreaToSpray = orderAreaToSpray;
            mWorkAddress = orderWorkAddress;
            mWorkDuration = orderWorkDuration;
            mBroadcastId = broadcastId;
            mCustomerType = customerType;
        }

        private static boolean isOrderIdValid(String orderId) {
            return orderId != null && !orderId.isEmpty();
        }

        private static boolean isTaskIdValid(String taskId) {
            return taskId != null && !taskId.isEmpty();
        }

        private static boolean isReportTypeValid(int reportType) {
            return MISSION_COMPLETENESS_REPORT_TYPE_ORDER == reportType || MISSION_COMPLETENESS_REPORT_TYPE_TASK == reportType;
        }

        private static boolean isOrderAreaValid(double orderAreaToSpray) {
            // Zero is accepted; only negative values, such as the -1.0 default in onCreate, are
            // rejected.
            return orderAreaToSpray >= 0;
        }

        private static boolean isOrderWorkAddressValid(String orderWorkAddress) {
            return orderWorkAddress != null && !orderWorkAddress.isEmpty();
        }

        private static boolean isOrderWorkDurationValid(String orderWorkDuration) {
            // The string must be non-empty and contain 至; "A至B" passes, "A-B" throws.
            return orderWorkDuration != null && !orderWorkDuration.isEmpty() && orderWorkDuration.contains("至");
        }
    }

    /**
     * Set once in onCreate, either built from the launch extras or restored, and read throughout
     * for type, ids and flags.
     */
    private IntentParams mIntentParams;
    /**
     * Null until the presenter calls saveOriginalReport or saved state restores it; onResume
     * treats null as "fetch again". The text watcher, the attendance switch and the submit path
     * all read it without a null check.
     */
    private MissionCompletenessReportBean mMissionCompletenessReport;

    private IWorkConfirmPresenter mWorkConfirmPresenter;

    /**
     * Reads the Boolean tag put on each trace row: true for the current user's own row (setLayout)
     * and false for other members' rows. That value becomes the editable flag of the trajectory
     * page. Every row opens the same order id; only the flag differs.
     */
    private View.OnClickListener mMemberReportViewClickedListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            Boolean isMyReport = (Boolean) view.getTag(R.id.tag_member_mission_completeness_report);
            if (isMyReport == null) {
                LogUtil.w(TAG, "member report view has no tag!");
            } else {
                launchFlowMeterListPage(mIntentParams.mOrderId, isMyReport, mIntentParams.mIsSelfOperatingOrder, mIntentParams.mWorkAddress, mIntentParams.mWorkDuration);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * After each edit, the parsed area is stored into the current user's report and the team total
     * is recomputed. Example: member area 50, typing 12.5 gives a total of 62.5. Text that does
     * not parse stores -1, which adds nothing, so the total shows 50.
     */
    private TextWatcher mEtMySprayedAreaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            double currentUserSprayedArea = getCurrentUserSprayedAreaFromUi();
            mMissionCompletenessReport.getCurrentUserReport().setSprayedArea(currentUserSprayedArea);

            double totalSprayedArea = calculateTotalSprayedArea(mMissionCompletenessReport, mMissionCompletenessReport.getCurrentUserReport().getSprayedArea());
            refreshTotalSprayedArea(totalSprayedArea);
        }
    };



    @BindView(R.id.tv_order_photo_label)
    protected TextView mTvConfirmSheet;

    /**
     * On a fresh start the "newBndFlwMtrs" preference is cleared so that
     * updateFlowMeterBoundState4CurrentUser cannot pick up entries left from an earlier visit.
     * Missing extras throw. On restore both the params and the report come back, so onResume can
     * skip the fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_work_confirm);
        ButterKnife.bind(this);

        //根据生命周期恢复数据
        if (savedInstanceState == null) {
            Preferences.build(getContext()).removeKey("newBndFlwMtrs");
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                throw new RuntimeException(TAG + " miss mandatory parameters!");
            }

            // 检测页面所需的参数是否完整，并生成mIntentParams
            int reportType = bundle.getInt(INTENT_KEY_MISSION_COMPLETENESS_REPORT_TYPE, -1);
            String orderId = bundle.getString(INTENT_KEY_ORDER_ID, null);
            boolean isSelfOperatingOrder = bundle.getBoolean(INTENT_KEY_IS_SELF_OPERATING_ORDER, false);
            boolean isAllianceTask = bundle.getBoolean(INTENT_KEY_IS_ALLIANCE_TASK, false);
            String taskId = bundle.getString(INTENT_KEY_TASK_ORDERNUMBERID, null);
            double orderArea = bundle.getDouble(INTENT_KEY_ORDER_AREA, -1.0);
            String workAddress = bundle.getString(INTENT_KEY_WORK_ADDRESS, null);
            String workDuration = bundle.getString(INTENT_KEY_FORMATTED_WORK_DURATION, null);
            String broadcastId = bundle.getString(INTENT_KEY_BROADCAST_ID, null);
            String customerType = bundle.getString(INTENT_KEY_CUSTOMER_TYPE);
            mIntentParams = new IntentParams(reportType, orderId, taskId, isSelfOperatingOrder, isAllianceTask, orderArea, workAddress, workDuration, broadcastId, customerType);
        } else {
            mIntentParams = (IntentParams) savedInstanceState.getSerializable(INSTANCE_KEY_INTENT_PARAMS);
            mMissionCompletenessReport = (MissionCompletenessReportBean) savedInstanceState.getSerializable(INSTANCE_KEY_MISSION_COMPLETENESS_REPORT);
        }

        // Task reports allow 2 confirm-sheet photos and order reports allow 300. The value must be
        // set before setLayout, because setImageAdapter hands it to the grid adapter.
        if (MISSION_COMPLETENESS_REPORT_TYPE_TASK == mIntentParams.mReportType) {
            mConfirmSheetMaxNumber = 2;
        } else {
            mConfirmSheetMaxNumber = 300;
        }
        setLayout();
        // The presenter receives this view; mWorkConfirmPresenter is filled in only through
        // setPresenter.
        new WorkConfirmPresenter(this, new MemberCompletenessReportRepository(), new PhotoDataSource(this, PHOTO_WIDTH, PHOTO_HEIGHT, PHOTO_SIZE), UploadImageClient.getInstance(this));
    }

    /**
     * A new dialog is created on each showSelectTimeDialog call; the field keeps a reference so
     * that its own listener can dismiss it.
     */
    private DatePickerDialog mDatePickerDialog;

    @BindView(R.id.mTvDrugHint)
    protected TextView mTvDrugHint;

    @BindView(R.id.lv_order_confirm_drug)
    protected ListView mDrugListView;

    /**
     * Shares mDrugInfoList; setList is called again after every change to that list.
     */
    private ReportDrugAdapter mDrugAdapter;

    /**
     * Backing rows for the drug list. It always starts with one blank template row, is capped at
     * 10 rows by the add button, and is pruned of blank rows before fetched data is added and
     * before submit.
     */
    private ArrayList<ReportCropDrugJsonBean.MedicalInformation> mDrugInfoList;

    @BindView(R.id.gv_order_confirm_uav_photos)
    protected GridView mGvUavPhotos;
    /**
     * The same list instance is handed to the grid adapter, so showPictures and deletePicture
     * change it in place and then notify the adapter.
     */
    private ArrayList<PictureSelectorAdapter.PictureInfo> mPicturesShown;

    /**
     * mPicturesShown must exist before setImageAdapter runs, because the adapter keeps that
     * reference. For non-self-operating orders with customer type "1", only the confirm sheet is
     * shown and its label says it is needed. Otherwise self-operating orders hide the sheet and
     * drug sections, and the label depends on the report type. Example: a self-operating task
     * hides both sections and uses work_confirm_sheet.
     */
    private void setLayout() {
        showTitle(R.string.title);
        mLlBindFlowCounter.setTag(R.id.tag_member_mission_completeness_report, true);
        mLlBindFlowCounter.setOnClickListener(mMemberReportViewClickedListener);
        setHintText();

        mPicturesShown = new ArrayList<>();
        setImageAdapter();

        mDrugAdapter  = new ReportDrugAdapter(this, true, this);
        mDrugListView.setAdapter(mDrugAdapter);

        mDrugInfoList = new ArrayList<>();

        // This blank row is the input template the user fills in; showDrugInfoView and submit
        // remove it again if it is still empty.
        mDrugInfoList.add(new ReportCropDrugJsonBean.MedicalInformation("", "", 0, 0));

        //设置用药信息默认模板
        mDrugAdapter.setList(mDrugInfoList);
        if (!mIntentParams.mIsSelfOperatingOrder && mIntentParams.mCustomerType.equals("1")) {
            mWorkConfirmSheetContainer.setVisibility(View.VISIBLE);
            mWorkConfirmDrugContainer.setVisibility(View.GONE);
            mLlWorkConfirmServiceFarmer.setVisibility(View.GONE);

            mTvConfirmSheet.setText(R.string.work_confirm_sheet_need);
        } else {
            if (mIntentParams.mIsSelfOperatingOrder) {
                mWorkConfirmSheetContainer.setVisibility(View.GONE);
                mWorkConfirmDrugContainer.setVisibility(View.GONE);
            }

            if (MISSION_COMPLETENESS_REPORT_TYPE_TASK == mIntentParams.mReportType) {
                mTvConfirmSheet.setText(R.string.work_confirm_sheet);
            } else {
                mTvConfirmSheet.setText(R.string.work_confirm_sheet_need);
            }
        }
    }

    /**
     * Runs again after every child page returns. With a cached report it re-reads newly bound flow
     * meters from preferences and refreshes the area text and the drug hint without a network
     * call; otherwise it fetches.
     */
    @Override
    public void onResume() {
        super.onResume();
        showOriginalOrderArea(mIntentParams.mOrderAreaToSpray);

        if (mMissionCompletenessReport != null) {
            updateFlowMeterBoundState4CurrentUser();
            setMySprayedAreaText(mMissionCompletenessReport.getCurrentUserReport().getSprayedArea());
            // 先展示药物信息文字提示
            setDrugInfoHint(mMissionCompletenessReport.isDrugIsMandatory());
        } else {
            checkReportTypeFetchReportInfo();
        }
    }

    /**
     * Task reports fetch by order id, task id and alliance flag; order reports fetch by order id
     * and the self-operating flag. The result of the trajectory page also lands here.
     */
    private void checkReportTypeFetchReportInfo() {
        if (MISSION_COMPLETENESS_REPORT_TYPE_TASK == mIntentParams.mReportType) {
            mWorkConfirmPresenter.fetchMemberReports4Task(mIntentParams.mOrderId, mIntentParams.mTaskId, mIntentParams.mIsAllianceTask);
        } else {
            LogUtil.i(TAG, "checkReportTypeFetchReportInfo：fetchMemberReports4Order");
            mWorkConfirmPresenter.fetchMemberReports4Order(mIntentParams.mOrderId, mIntentParams.mIsSelfOperatingOrder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels requests tagged with TAG; the loading dialogs cancel by context instead.
        NetWorkActions.cancelRequest(TAG);
    }

    /**
     * Saving both values lets a recreated activity keep the user's edits in the report and skip
     * the fetch in onResume.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(INSTANCE_KEY_INTENT_PARAMS, mIntentParams);
        outState.putSerializable(INSTANCE_KEY_MISSION_COMPLETENESS_REPORT, mMissionCompletenessReport);
    }

    /**
     * Left empty; the layout is set and bound in onCreate.
     */
    @Override
    protected void setContentView() {
    }

    @Override
    protected void initView() {
    }

    /**
     * One handler serves the back arrow, the area tip dialog, both time pickers, the
     * serving-farmer page, the confirm-sheet download page and the add-drug button.
     */
    @OnClick({R.id.titleLeftImage, R.id.ivMySprayedAreaTip, R.id.tv_order_confirm_start_time, R.id.tv_order_confirm_end_time, R.id.ll_work_confirm_service_farmer, R.id.tv_order_confirm_download, R.id.iv_order_confirm_add_drug})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                quitCurrentPage();
                break;
            case R.id.ivMySprayedAreaTip:
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_click_order_confirm));
                MySprayedAreaTipDialog dialog = new MySprayedAreaTipDialog(getContext());
                dialog.show();
                break;
            case R.id.tv_order_confirm_start_time:
                showSelectTimeDialog(new OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(Date date) {
                        // Stores whole seconds truncated to int; for example 90500 ms becomes 90.
                        // submit multiplies by 1000 again before computing days.
                        mWorkStartTime = (int) (date.getTime() / 1000);
                        String timeStr = DateUtil.date2yyyyMMdd(date) + DateUtil.date2HHmm(date);
                        mTvConfirmStartTime.setText(timeStr);
                    }
                }, mWorkStartTime * 1000L);
                break;
            case R.id.tv_order_confirm_end_time:
                showSelectTimeDialog(new OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(Date date) {
                        mWorkEndTime = (int) (date.getTime() / 1000);
                        String timeStr = DateUtil.date2yyyyMMdd(date) + DateUtil.date2HHmm(date);
                        mTvConfirmEndTime.setText(timeStr);
                    }
                }, mWorkEndTime * 1000L);
                break;
            case R.id.ll_work_confirm_service_farmer:
                Intent intent = new Intent(this, ServiceFarmerActivity.class);
                Bundle bundle = new Bundle();

                // The serving-farmer page gets only the order id; its result comes back under
                // REQUEST_CODE_SERVICE_FARMERS.
                bundle.putString("orderNumber", mIntentParams.mOrderId);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SERVICE_FARMERS);
                break;
            case R.id.tv_order_confirm_download: {
                gotoActivity(DownloadConfirmSheetActivity.class);
            } break;
            case R.id.iv_order_confirm_add_drug: {
                // Allows at most 10 rows; with 10 already present the toast is shown instead of
                // adding a row.
                if (mDrugInfoList.size() < 10) {
                    mDrugInfoList.add(new ReportCropDrugJsonBean.MedicalInformation("", "", 0, 0));
                    mDrugAdapter.setList(mDrugInfoList);

                    // The list height must be recomputed after each added row, or the new row
                    // would not get room.
                    setListViewHeightBasedOnChildren(mDrugListView);

                    // Posting waits for the layout pass that applies the new height, so the scroll
                    // reaches the real bottom.
                    mSvMemberReports.post(new Runnable() {
                        @Override
                        public void run() {
                            mSvMemberReports.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    showToast(0, getString(R.string.add_drug_hint));
                }
            } break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Measures every row unconstrained, sums the heights and adds dividers between rows, then
     * fixes that as the ListView height. Example: 3 rows of 100 px with a 2 px divider give 300 +
     * 2×2 = 304 px. Nothing changes when no adapter is set.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int len =  listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }



    protected @BindView(R.id.tv_work_confirm_serving_farmers)
    TextView mTvWorkConfirmServingFarmers;
    /**
     * The boolean is stored in the view's tag, and getServiceFarmerStatus reads it back at submit
     * time. false clears the text so the hint shows.
     */
    @Override
    public void showServiceFarmerStatus(boolean isAlreadyAddFarmer) {
        if (isAlreadyAddFarmer) {
            mTvWorkConfirmServingFarmers.setText(R.string.work_confirm_input_serving_farmers_uploaded);
        } else {
            mTvWorkConfirmServingFarmers.setText(null);
            mTvWorkConfirmServingFarmers.setHint(R.string.work_confirm_input_serving_farmers);
        }
        mTvWorkConfirmServingFarmers.setTag(isAlreadyAddFarmer);
    }

    @Override
    public void showServiceFarmerWidget() {
        // The section is shown only for self-operating orders or for customer types other than
        // "1".
        if (mIntentParams.mIsSelfOperatingOrder || !mIntentParams.mCustomerType.equals("1")) {
            mLlWorkConfirmServiceFarmer.setVisibility(View.VISIBLE);
        }
    }

    private boolean getServiceFarmerStatus() {
        // Defaults to false when showServiceFarmerStatus has never set the tag.
        return JavaTypesHelper.toBoolean(mTvWorkConfirmServingFarmers.getTag(), false);
    }

    /**
     * Blank rows are removed first so that the template row does not sit in front of the fetched
     * entries. A null or empty list leaves the template row in place.
     */
    @Override
    public void showDrugInfoView(List<ReportCropDrugJsonBean.MedicalInformation> drugList) {
        if (drugList != null &&  drugList.size() > 0) {

            mWorkConfirmPresenter.deleteEmptyDrugBean(mDrugInfoList);
             mDrugInfoList.addAll(drugList);
            mDrugAdapter.setList(mDrugInfoList);

            setListViewHeightBasedOnChildren(mDrugListView);
        }
    }

    @Override
    public void sendWorkConfirmMessage() {
        // Sticky, so subscribers that register after this call still receive the event.
        EventBusUtil.sendStickyEvent(new Event<Integer>(65554));
    }

    /**
     * Holds the drug row whose photo is being picked; it is also the request code of that picker,
     * and onActivityResult matches on it.
     */
    private int mCurrentPosition;
    /**
     * Holds the image type from the row click; showDrugImageChange compares it with 60018 and
     * 60019.
     */
    private int mCurrentPositionImage;

    /**
     * Called after a drug photo upload. The URL goes to row mCurrentPosition: setDrugPositiveUrl
     * for type 60018, setDrugReverseUrl for 60019, and no change for other types. An empty list
     * first gets a blank row so that position 0 can resolve. The adapter is refreshed either way.
     */
    @Override
    public void showDrugImageChange(String imageUlr) {

        if (mDrugInfoList.isEmpty()) {
            mDrugInfoList.add(new ReportCropDrugJsonBean.MedicalInformation("", "", 0, 0));
        }
        ReportCropDrugJsonBean.MedicalInformation drugInfoBean = ListUtils.getItem(mDrugInfoList, mCurrentPosition);
        if (drugInfoBean != null) {

            if (mCurrentPositionImage == 60018) {
                drugInfoBean.setDrugPositiveUrl(imageUlr);
            } else if ( mCurrentPositionImage == 60019) {
                drugInfoBean.setDrugReverseUrl(imageUlr);
            }

        } else {
            LogUtil.e(TAG, "drugInfoBean, no data");
        }

        mDrugAdapter.notifyDataSetChanged();
    }

    /**
     * Work start and end are kept as epoch seconds and stay 0 until chosen or supplied by the
     * presenter. Submit uses them for the day count only when both are positive and end is after
     * start.
     */
    private int mWorkStartTime;
    private int mWorkEndTime;


    @Override
    public void showWorkStartTime(int time) {
        // The presenter supplies seconds; the label is the yyyyMMdd part followed directly by
        // HH:mm from DateUtil.
        mWorkStartTime = time;
        Date startDate = new Date(mWorkStartTime * 1000L);
        String startTimeStr = DateUtil.date2yyyyMMdd(startDate) + DateUtil.date2HHmm(startDate);
        mTvConfirmStartTime.setText(startTimeStr);
    }

    @Override
    public void showWorkEndTime(int time) {
        mWorkEndTime = time;
        Date endDate = new Date(mWorkEndTime * 1000L);
        String endTimeStr = DateUtil.date2yyyyMMdd(endDate) + DateUtil.date2HHmm(endDate);
        mTvConfirmEndTime.setText(endTimeStr);
    }

    private TimePickerDialog mTimePickerDialog;

    /**
     * Two steps. A date picker capped at today opens first, and on accept a time picker seeded
     * with that date follows. Only the time picker's result reaches the listener, so cancelling
     * either step leaves the stored time unchanged. A time of 0 or less preselects now.
     */
    private void showSelectTimeDialog(final OnTimeSelectedListener listener, long time) {
        mDatePickerDialog = new DatePickerDialog();
        if (time > 0) {
            mDatePickerDialog.setSelectedDate(new Date(time));
        } else {
            mDatePickerDialog.setSelectedDate(new Date());
        }
        mDatePickerDialog.setMaxDate(new Date());
        mDatePickerDialog.setTitleColor(Color.WHITE);
        mDatePickerDialog.show(getSupportFragmentManager(), "date");
        mDatePickerDialog.setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                mDatePickerDialog.dismiss();
            }

            @Override
            public void onAcceptClick(Date date) {
                final long time = date.getTime();
                mDatePickerDialog.dismiss();
                mTimePickerDialog = new TimePickerDialog();
                mTimePickerDialog.setSelectedDate(new Date(time));
                mTimePickerDialog.show(getSupportFragmentManager(), "date");
                mTimePickerDialog.setOnDatePickerClickListener(new TimePickerDialog.OnDatePickerClickListener() {
                    @Override
                    public void onCancelClick(DialogFragment timePickerDialog) {
                        mTimePickerDialog.dismiss();
                    }

                    @Override
                    public void onTimeClick(Date date) {
                        mTimePickerDialog.dismiss();
                        if (listener != null) {
                            listener.onTimeSelected(date);
                        }
                    }
                });
            }
        });
    }

    /**
     * Type 60020 only resizes the list. Any other type opens the one-image picker, using the row
     * position as its request code, and records the row and type for showDrugImageChange.
     */
    @Override
    public void itemDrugWidgetOnClickListener(int position, int uploadImageType) {

        if (uploadImageType == 60020) {
            setListViewHeightBasedOnChildren(mDrugListView);
        } else {
            gotoSelectPhotoActivity(position);
            mCurrentPosition = position;
            mCurrentPositionImage = uploadImageType;
        }
    }

    /**
     * Picks exactly one image; the result is matched in onActivityResult against mCurrentPosition,
     * which holds this same row index.
     */
    private void gotoSelectPhotoActivity(int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }


    /**
     * Shared by both time fields; each caller stores the seconds and label for its own field.
     */
    private interface OnTimeSelectedListener {
        void onTimeSelected(Date date);
    }

    /**
     * The drug-row branch is checked first: the first path in "newlySelectedImages" is uploaded,
     * and the URL comes back through showDrugImageChange. For confirm-sheet photos the new count
     * plus the shown count must not exceed the limit; with a limit of 2, one shown and two newly
     * picked makes 3, which throws. The trajectory result always triggers a refetch, whatever the
     * result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mCurrentPosition) {
            if (data != null) {
                ArrayList<String> selectPhotoList = data.getStringArrayListExtra("newlySelectedImages");
                if (selectPhotoList != null && !selectPhotoList.isEmpty()) {
                    mWorkConfirmPresenter.uploadDrugPhoto(selectPhotoList.get(0));
                }
            }
        } else {
            switch (requestCode) {
                case REQUEST_CODE_SERVICE_FARMERS: {
                    if (resultCode == RESULT_OK && data != null) {
                        boolean bindFarmerStatus = data.getBooleanExtra("mIsBindFarmer", false);
                        showServiceFarmerStatus(bindFarmerStatus);
                    }
                    break;
                }
                case REQUEST_CODE_SELECT_PHOTOS: {
                    if (RESULT_OK == resultCode && data != null && data.getExtras() != null) {
                        List<String> selectedLocalPaths = data.getExtras().getStringArrayList("newlySelectedImages");
                        if (selectedLocalPaths != null && selectedLocalPaths.size() + mPicturesShown.size() > mConfirmSheetMaxNumber) {
                            // 理论上这种情况不会出现的
                            throw new RuntimeException(TAG + " select too many pictures " + selectedLocalPaths.size());
                        }
                        mWorkConfirmPresenter.processPictures(selectedLocalPaths);
                    }
                    break;
                }
                case REQUEST_CODE_ORDER_RATING: {
                    if (RESULT_OK == resultCode) {
                        quitCurrentPage();
                    }
                    break;
                }
                case REQUEST_CODE_GOTO_FLIGHTTRAJECTORY: {
                    LogUtil.i(TAG, "resultCode == RESULT_OK:" + resultCode);
                    checkReportTypeFetchReportInfo();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void setPresenter(IWorkConfirmPresenter presenter) {
        // The only place mWorkConfirmPresenter is assigned; every presenter call in this class
        // depends on it having run.
        mWorkConfirmPresenter = presenter;
    }

    @Override
    public void showLoading4MemberReportsOfMissionCompleteness() {
        // Cancelling the dialog cancels the requests tagged with this context and then finishes
        // the page.
        showLoading(getString(R.string.loading), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                NetWorkActions.cancelRequest(getContext());
                // 取消加载就关闭页面
                finish();
            }
        });
    }

    @Override
    public void hideLoading4MemberReportsOfMissionCompleteness() {
        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String message) {
        // A non-empty server message is shown as is; otherwise the error code is mapped to a
        // string resource.
        if (!TextUtils.isEmpty(message)) {
            CustomTools.showToast(message, false);
        } else {
            CustomTools.showToast(getString(MessageCodeConverter.convertErrorCode2StrResId(errorCode)), false);
        }
    }

    private void showOriginalOrderArea(double areaInUnitOfMu) {
        // Shows the area from the launch extras through the order_area_with_colon format string.
        mTvOrderArea.setText(String.format(getString(R.string.order_area_with_colon), areaInUnitOfMu));
    }

    /**
     * Builds the hint as front text, then the names joined by ", " with each name (including its
     * comma) dialling that member's phone on tap, then back text. Example: members A and B give
     * "front" + "A, " + "B" + "back". LinkMovementMethod makes the spans clickable, and the
     * transparent highlight hides the press colour.
     */
    @Override
    public void showUnfinishedTasksHint(List<MissionCompletenessReportBean.MemberTaskReport> unFinishedMembers) {
        if (unFinishedMembers != null && unFinishedMembers.size() > 0) {

            mTvUnfinishedTasksHint.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string.work_confirm_limit_hint_front));
            for (int i = 0; i < unFinishedMembers.size(); i++) {
                String name = unFinishedMembers.get(i).getUserName();
                String phoneNumber = unFinishedMembers.get(i).getPhoneNumber();
                if (i != unFinishedMembers.size() - 1) {
                    name += ", ";
                }
                SpannableStringBuilder nameSpan = new SpannableStringBuilder(name);
                nameSpan.setSpan(new PhoneClickSpan(phoneNumber, R.color.work_confirm_member_phone), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.append(nameSpan);
            }
            spannable.append(getString(R.string.work_confirm_limit_hint_back));
            mTvUnfinishedTasksHint.setText(spannable);
            mTvUnfinishedTasksHint.setMovementMethod(LinkMovementMethod.getInstance());
            mTvUnfinishedTasksHint.setHighlightColor(getResources().getColor(android.R.color.transparent));

            // 隐藏用药信息和服务确认单
            if (mIntentParams.mIsSelfOperatingOrder || !mIntentParams.mCustomerType.equals("1")) {
                mWorkConfirmDrugContainer.setVisibility(View.GONE);
                mWorkConfirmSheetContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the text changes: the fly-trace prompt when meters are bound, otherwise the no-UAV
     * text.
     */
    @Override
    public void showCurrentUserBoundFlowMeters(boolean hasBoundFlowMeters) {
        mTvBindFlowCounter.setText(hasBoundFlowMeters ? getString(R.string.click_to_show_fly_trace) : getString(R.string.no_associated_uav));
    }

    /**
     * When meters are bound, this overload shows the number of bound planes instead of the prompt.
     */
    @Override
    public void showCurrentUserBoundFlowMeters(boolean hasBoundFlowMeters, int totalBindPlane) {

        LogUtil.i(TAG, "showCurrentUserBoundFlowMeters  totalBindPlane=====>" + totalBindPlane);

        mTvBindFlowCounter.setText(hasBoundFlowMeters ? totalBindPlane + "": getString(R.string.no_associated_uav));
    }

    @Override
    public void saveOriginalReport(MissionCompletenessReportBean report) {
        // Must run before anything reads mMissionCompletenessReport, such as the text watcher, the
        // attendance switch or submit.
        mMissionCompletenessReport = report;
        setMySprayedAreaText(mMissionCompletenessReport.getCurrentUserReport().getSprayedArea());
        // 先展示药物信息文字提示
        setDrugInfoHint(mMissionCompletenessReport.isDrugIsMandatory());
    }

    @Override
    public void showMemberReportsOfMissionCompleteness(List<MissionCompletenessReportBean.MemberTaskReport> memberReports) {
        // Rows are added only while the container is empty, so a refetch (for example after the
        // trajectory page) does not duplicate them. Unfinished members are skipped;
        // showUnfinishedTasksHint lists them instead. Weight 1 lets the scroll area take the
        // remaining height.
        if (memberReports != null && !memberReports.isEmpty() && mLlMemberReports.getChildCount() <= 0) {
            // 显示除了自己作业情况以外的成员情况
            mSvMemberReports.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            int memberReportViewIndex = 0;
            for (MissionCompletenessReportBean.MemberTaskReport memberTaskReport : memberReports) {
                if (!memberTaskReport.isFinished()) {
                    continue;
                }
                View memberReportView = LayoutInflater.from(getContext()).inflate(R.layout.order_work_confirm_report_item, mLlMemberReports, false);

                TextView tvUserName = (TextView) memberReportView.findViewById(R.id.tvUserName);
                tvUserName.setText(memberTaskReport.getUserName());

                TextView tvUserRole = (TextView) memberReportView.findViewById(R.id.tvUserRole);
                // The role label appears only when the member has invite permission and a
                // non-empty role name.
                if (memberTaskReport.isHasPermission2InviteOrderCooperators() && memberTaskReport.getUserRoleName() != null && !memberTaskReport.getUserRoleName().isEmpty()) {
                    tvUserRole.setText(memberTaskReport.getUserRoleName());
                    tvUserRole.setVisibility(View.VISIBLE);
                }

                TextView tvSprayedArea = (TextView) memberReportView.findViewById(R.id.tvSprayedArea);
                tvSprayedArea.setText(String.format(getString(R.string.member_sprayed_area), memberTaskReport.getSprayedArea()));

                LinearLayout llShowFlyTrace = (LinearLayout) memberReportView.findViewById(R.id.llShowFlyTrace);
                if (memberTaskReport.isHasBoundFlowCounter()) {
                    llShowFlyTrace.setVisibility(View.VISIBLE);
                    memberReportView.findViewById(R.id.tvNoFlyTrace).setVisibility(View.GONE);
                    TextView tvBindPlaneNumber = (TextView) memberReportView.findViewById(R.id.mTvBindPlaneNumber);
                    tvBindPlaneNumber.setText(memberTaskReport.getTotalBindPlane()+"");
                    // Tagged false so that the trajectory page opens read-only for other members.
                    llShowFlyTrace.setTag(R.id.tag_member_mission_completeness_report, false);
                    llShowFlyTrace.setOnClickListener(mMemberReportViewClickedListener);
                } else {
                    llShowFlyTrace.setVisibility(View.GONE);
                    memberReportView.findViewById(R.id.tvNoFlyTrace).setVisibility(View.VISIBLE);
                }
                // The increasing index keeps rows in the order of the presenter's list.
                mLlMemberReports.addView(memberReportView, memberReportViewIndex++);
            }
        }
    }

    /**
     * The listener is installed before the initial state is applied. The initial state goes
     * through the same show/hide and total logic as a user toggle.
     */
    @Override
    public void showAttendanceSwitch4CurrentUser(String currUserName, String currUserRole, boolean isSwitchOn) {
        mLlMyNameAndAttendance.setVisibility(View.VISIBLE);

        mTvMyName.setText(currUserName);

        if (!StringUtil.isEmpty(currUserRole)) {
            mTvMyRole.setVisibility(View.VISIBLE);
            mTvMyRole.setText(currUserRole);
        }
        mSwitchAttendedWork.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                switchWorkAttendanceWithAnimationEffect(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switchWorkAttendanceWithAnimationEffect(false);
            }
        });
        switchWorkAttendanceWithoutAnimationEffect(isSwitchOn);
    }

    /**
     * Removing the watcher before adding it keeps it attached only once, however many times this
     * is called. The cursor is moved to the end of any existing text.
     */
    @Override
    public void showOrderCurrentUserReport() {
        mLlMyWorkReport.setVisibility(View.VISIBLE);
        // 显示服务农户模块
        if (mIntentParams.mIsSelfOperatingOrder || !mIntentParams.mCustomerType.equals("1")) {
            mLlWorkConfirmServiceFarmer.setVisibility(View.VISIBLE);
        }


        mDividerOfMyWorkReport.setVisibility(View.VISIBLE);
        if (mEtMySprayedArea.getText() != null) {
            mEtMySprayedArea.removeTextChangedListener(mEtMySprayedAreaWatcher);
            mEtMySprayedArea.setSelection(mEtMySprayedArea.getText().length());
        }
        mEtMySprayedArea.addTextChangedListener(mEtMySprayedAreaWatcher);
    }

    /**
     * Detaching the watcher stops edits from changing the stored area while the section is hidden;
     * the keyboard is closed as well.
     */
    @Override
    public void hideOrderCurrentUserReport() {
        mLlMyWorkReport.setVisibility(View.GONE);
        mDividerOfMyWorkReport.setVisibility(View.GONE);
        mEtMySprayedArea.removeTextChangedListener(mEtMySprayedAreaWatcher);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtMySprayedArea.getWindowToken(), 0);
    }

    /**
     * Normal tasks also show the day section and, for self-operating or non-"1" customers, the
     * drug and sheet sections, then defer to showServiceFarmerWidget.
     */
    @Override
    public void showNormalTaskCurrentUserReport() {
        mLlMyWorkReport.setVisibility(View.VISIBLE);
        mDividerOfMyWorkReport.setVisibility(View.VISIBLE);

        mLlDaysReport.setVisibility(View.VISIBLE);

        // 显示用药信息模块
        if (mIntentParams.mIsSelfOperatingOrder || !mIntentParams.mCustomerType.equals("1")) {
            mWorkConfirmDrugContainer.setVisibility(View.VISIBLE);
            mWorkConfirmSheetContainer.setVisibility(View.VISIBLE);
        }
        showServiceFarmerWidget();

        if (mEtMySprayedArea.getText() != null) {
            mEtMySprayedArea.removeTextChangedListener(mEtMySprayedAreaWatcher);
            mEtMySprayedArea.setSelection(mEtMySprayedArea.getText().length());
        }
        mEtMySprayedArea.addTextChangedListener(mEtMySprayedAreaWatcher);
    }

    @Override
    public void hideNormalTaskCurrentUserReport() {
        mLlMyWorkReport.setVisibility(View.GONE);
        mDividerOfMyWorkReport.setVisibility(View.GONE);

        mLlDaysReport.setVisibility(View.GONE);

        // 隐藏用药信息模块
        if (mIntentParams.mIsSelfOperatingOrder || !mIntentParams.mCustomerType.equals("1")) {
            mWorkConfirmSheetContainer.setVisibility(View.GONE);
            mWorkConfirmDrugContainer.setVisibility(View.GONE);

            mLlWorkConfirmServiceFarmer.setVisibility(View.GONE);
        }

        mEtMySprayedArea.removeTextChangedListener(mEtMySprayedAreaWatcher);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtMySprayedArea.getWindowToken(), 0);
    }

    /**
     * Alliance tasks use exactly the order layout for the current user's section.
     */
    @Override
    public void showAllianceTaskCurrentUserReport() {
        showOrderCurrentUserReport();
    }

    @Override
    public void hideAllianceTaskCurrentUserReport() {
        hideOrderCurrentUserReport();
    }

    @Override
    public void showOrderSprayedDaysAndUavCount() {
        mLlDaysReport.setVisibility(View.VISIBLE);
    }

    /**
     * A task report that is not an alliance task; this selects the normal-task show/hide variant.
     */
    private boolean isNormalTask() {
        return MISSION_COMPLETENESS_REPORT_TYPE_TASK == mIntentParams.mReportType && !mIntentParams.mIsAllianceTask;
    }

    /**
     * Without cooperators, the single complete button is always clickable. With cooperators, the
     * team button is enabled only when clickable is true; otherwise its listener is removed and
     * the disabled colour applied. Every enabled path submits with isHasCheck false and no area.
     */
    @Override
    public void showSubmitButton(boolean hasCooperators, boolean clickable) {
        if (!hasCooperators) {
            mTvSubmitWithoutMembers.setVisibility(View.VISIBLE);
            mTvSubmitWithoutMembers.setText(R.string.complete);
            mTvSubmitWithoutMembers.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    onSubmitButtonClicked(false, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            mLlSubmitWithMembers.setVisibility(View.VISIBLE);
            if (clickable) {
                mTvSubmitWithMembers.setBackgroundResource(R.color.button_color);
                mTvSubmitWithMembers.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        onSubmitButtonClicked(false, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                mTvSubmitWithMembers.setBackgroundResource(R.color.button_color_disabled);
                mTvSubmitWithMembers.setOnClickListener(null);
            }
        }
    }

    @Override
    public void showLoading4SubmitReport() {
        showLoading(getString(R.string.submitting), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                NetWorkActions.cancelRequest(getContext());
                // 如果回调已经执行就这样做无效
            }
        });
    }

    @Override
    public void hideLoading4SubmitReport() {
        hideLoading();
        // Posts events 65542 and 65552 after hiding the dialog.
        EventBusUtil.sendEvent(new Event<Integer>(65542));
        EventBusUtil.sendEvent(new Event<Integer>(65552));
    }

    @Override
    public void refreshTotalSprayedArea(double totalSprayedArea) {
        // Formats the area into total_sprayed_area; callers pass the sum from
        // calculateTotalSprayedArea.
        mTvTotalSprayedArea4Team.setText(String.format(getString(R.string.total_sprayed_area), totalSprayedArea));
    }

    @Override
    public void quitCurrentPage() {
        finish();
    }

    /**
     * The preference is cleared before launch, so after return onResume sees only meters bound on
     * that page. editable controls the title-right action, and isOrder is true only for order
     * reports. The result arrives under REQUEST_CODE_GOTO_FLIGHTTRAJECTORY and triggers a refetch.
     */
    private void launchFlowMeterListPage(String missionId, boolean editable, boolean isSelfOperatingOrder, String workAddress, String workDuration) {
        Preferences.build(getContext()).removeKey("newBndFlwMtrs");
        Intent intent = new Intent(this, FlightTrajectoryActivity.class);

        intent.putExtra("title_name", getString(R.string.aircraft_path));
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleRightIdEnable", editable);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("queryUrl", UrlUtils.getAccordingToOrdernumberQueryFlowmeter());
        intent.putExtra("isSelfOpOrder", isSelfOperatingOrder);
        intent.putExtra("order_number", missionId);
        intent.putExtra("isOrder", MISSION_COMPLETENESS_REPORT_TYPE_ORDER == mIntentParams.mReportType);
        intent.putExtra("fight_trajectory_type", ClientTypeEnum.FLY.getValue());
        intent.putExtra("fight_trajectory_work_address", workAddress);
        intent.putExtra("fight_trajectory_work_time", workDuration);
        intent.putExtra("titleRightText;", getString(R.string.binding));
        intent.putExtra("class", SelectionUavListActivity.class);
        intent.putExtra("buttonSubmit", R.drawable.login_btn);

        intent.putExtra("feedbackUrl", UrlUtils.feedbackUrl());
        intent.putExtra("mapLoading", R.drawable.loading_air_path);
        intent.putExtra("queryFarmlandUrl", UrlUtils.getFarmlandFormAircraft());

        startActivityForResult(intent, REQUEST_CODE_GOTO_FLIGHTTRAJECTORY);
    }

    @Override
    public void launchOrderDetailPage(String orderNumber, boolean isSelfOperatingOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderNumber);
        bundle.putBoolean("isProprietary", isSelfOperatingOrder);
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        // CLEAR_TOP returns to an existing detail page instead of stacking a new one; event 65553
        // is posted afterwards.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        EventBusUtil.sendEvent(new Event<Integer>(65553));
    }

    @Override
    public void launchTaskDetailPage(String orderNumber, boolean isSelfOperatingOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", orderNumber);
        // The self-operating flag is sent as the string form of an OrderEnum value rather than as
        // a boolean.
        bundle.putString("isSelfOperatingOrder", isSelfOperatingOrder ? String.valueOf(OrderEnum.SELF_ORDER.getValue()) : String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()));
        Intent intent = new Intent(getContext(), TaskDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        EventBusUtil.sendEvent(new Event<Integer>(65553));
    }

    @Override
    public void launchOrderRatingPage(String orderNumber) {
        Intent intent = new Intent(getContext(), OrderEstimateActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("isFromOrderList", false);
        // The rating page is started for a result, and this page finishes right away.
        startActivityForResult(intent, REQUEST_CODE_ORDER_RATING);
        finish();
    }

    @Override
    public void showLoadingProgress() {
        showLoading(getString(R.string.loading));
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    /**
     * Appends remote URLs only; these entries have no local path. selectPhotos therefore counts
     * them against the limit instead of passing them to the picker as already selected. The
     * adapter is notified on the UI thread whichever thread calls this.
     */
    @Override
    public void showPictures(List<String> picLists) {
        for (int i = 0; i < picLists.size(); i++) {
            PictureSelectorAdapter.PictureInfo pictureInfo = new PictureSelectorAdapter.PictureInfo();
            pictureInfo.mRemoteUrl = picLists.get(i);
            mPicturesShown.add(pictureInfo);
        }

        // 必须刷新UI
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((PictureSelectorAdapter) mGvUavPhotos.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Draws its text in the given colour resource, resolved at draw time, and opens the phone
     * dialler with the stored number when tapped.
     */
    private class PhoneClickSpan extends ClickableSpan {
        private String mPhoneNumber;
        private int mTextColor;

        PhoneClickSpan(String phoneNumber, int textColor) {
            mPhoneNumber = phoneNumber;
            mTextColor = textColor;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View widget) {
            CustomTools.openSystemPhone(WorkConfirmActivity.this, mPhoneNumber);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(mTextColor));
        }
    }

    /**
     * Attendance is read from the visibility of the current user's report section. Example:
     * attended, 12.5 entered and members 50 give a total of 62.5; not attended gives 0 and 50. For
     * non-self-operating orders with customer type "1", the first pass (isHasCheck false) asks the
     * presenter to check the area. Confirming showOrderFinishSureDialog comes back with isHasCheck
     * true and that area.
     */
    private void onSubmitButtonClicked(boolean isHasCheck, String area) {
        boolean currentUserAttendedWork = mLlMyWorkReport.getVisibility() == View.VISIBLE;
        double currentUserSprayedArea = currentUserAttendedWork ? getCurrentUserSprayedAreaFromUi() : 0;

        double totalSprayedArea  = calculateTotalSprayedArea(mMissionCompletenessReport, currentUserSprayedArea); // 按照是否参加作业计算团队作业总亩数

        // Either empty or a JSON array of the remote URLs of all shown photos.
        String serviceConfirmSheet  = "";
        if (mPicturesShown != null && !mPicturesShown.isEmpty()) {
            JSONArray array = new JSONArray();
            for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesShown) {
                array.put(pictureInfo.mRemoteUrl);
            }
            serviceConfirmSheet = array.toString();
        }

        //删除空的用药信息bean
        mWorkConfirmPresenter.deleteEmptyDrugBean(mDrugInfoList);
        String medicalInformation = new Gson().toJson(mDrugInfoList);

        int totalSprayedDays;
        // Example: with start 1000 s and end 90000 s, both are converted to ms for
        // DateUtil.getDayStampString. A missing or reversed range sends -1.
        if (mWorkStartTime > 0 && mWorkEndTime > 0 && mWorkEndTime > mWorkStartTime) {
            totalSprayedDays = DateUtil.getDayStampString(mWorkStartTime * 1000L, mWorkEndTime * 1000L);
        } else {
            totalSprayedDays = TOTAL_UAV_COUNT;
        }

        // 非自营、客户类型为"1"且尚未确认过时，需要检查作业亩数
        boolean isCheckOrderFlowerArea = false;
        if (!mIntentParams.mIsSelfOperatingOrder && mIntentParams.mCustomerType.equals("1")) {
            if (!isHasCheck) {
                isCheckOrderFlowerArea = true;
            }
        }

        // A confirmed area replaces the total and, if the user attended, the user's own area too.
        // Example: "80" makes both 80. completeWorkReport passes null, so nothing is replaced.
        if (isHasCheck && !StringUtil.isEmpty(area)) {
            if (currentUserAttendedWork) {
                currentUserSprayedArea = Double.valueOf(area);
            }
            totalSprayedArea  = Double.valueOf(area);
        }

        // Task reports send task id and alliance flag; order reports instead send broadcast id,
        // order-owner flag, times as strings and the drug-mandatory flag.
        if (MISSION_COMPLETENESS_REPORT_TYPE_TASK == mIntentParams.mReportType) {
            mWorkConfirmPresenter.submitTaskReportOfCurrentUser(mIntentParams.mOrderId,
                    mIntentParams.mTaskId,
                    mIntentParams.mIsSelfOperatingOrder,
                    mIntentParams.mIsAllianceTask,
                    currentUserAttendedWork,
                    currentUserSprayedArea,
                    totalSprayedArea,
                    totalSprayedDays,  //总飞防天数
                    TOTAL_UAV_COUNT,
                    serviceConfirmSheet, //服务确认单照片
                    medicalInformation,  //用药信息
                    mWorkStartTime,
                    mWorkEndTime,
                    getServiceFarmerStatus(),  // 接受服务状态。
                    mIntentParams.mCustomerType,
                    isCheckOrderFlowerArea);

        } else {
            mWorkConfirmPresenter.submitOrderReportOfCurrentUser(mIntentParams.mOrderId,
                    mIntentParams.mBroadcastId,
                    currentUserAttendedWork, //是否参加
                    currentUserSprayedArea,  //作业亩数
                    totalSprayedArea,
                    totalSprayedDays,// 总作业天数
                    TOTAL_UAV_COUNT,
                    mIntentParams.mIsSelfOperatingOrder,
                    mMissionCompletenessReport.getCurrentUserReport().isOrderOwner(),
                    String.valueOf(mWorkStartTime),
                    String.valueOf(mWorkEndTime),
                    serviceConfirmSheet, //填写的服务确认单
                    medicalInformation,
                    mMissionCompletenessReport.isDrugIsMandatory(),
                    getServiceFarmerStatus(),
                    mIntentParams.mCustomerType,
                    isCheckOrderFlowerArea);
        }
    }

    /**
     * Returns -1 when the text is empty or not a number, for example "" or "abc".
     * calculateTotalSprayedArea adds nothing for -1.
     */
    private double getCurrentUserSprayedAreaFromUi() {
        double currentUserSprayedArea;
        try {
            currentUserSprayedArea = Double.parseDouble(mEtMySprayedArea.getText().toString());
        } catch (NullPointerException | NumberFormatException e) {
            currentUserSprayedArea = -1;
            LogUtil.v(TAG, "invalid my sprayed area " + e);
        }
        return currentUserSprayedArea;
    }




    /**
     * Uses the same parse-or-minus-one rule as the area field.
     */
    private int getTotalUavCountFromUi() {
        int totalUavCount;
        try {
            totalUavCount = Integer.parseInt(mEtTotalUavCount.getText().toString());
        } catch (NullPointerException | NumberFormatException e) {
            totalUavCount = -1;
            LogUtil.v(TAG, "invalid total uav count " + e);
        }
        return totalUavCount;
    }

    /**
     * Reads the "newBndFlwMtrs" preference as a JSON array. A null value, malformed JSON or "[]"
     * changes nothing. Any entry marks the current user as bound and switches the row text to the
     * fly-trace prompt.
     */
    private void updateFlowMeterBoundState4CurrentUser() {
        String newlyBoundFlowMeterUsers = Preferences.build(getContext()).getString("newBndFlwMtrs", null);
        if (newlyBoundFlowMeterUsers != null) {
            JSONArray ja = null;
            try {
                ja = new JSONArray(newlyBoundFlowMeterUsers);
            } catch (JSONException e) {
                LogUtil.v(TAG, "malformat " + newlyBoundFlowMeterUsers);
            }
            if (ja != null && ja.length() > 0) {
                List<String> flowMeterIds = new ArrayList<>(ja.length());
                for (int i = 0; i < ja.length(); ++i) {
                    flowMeterIds.add(ja.optString(i));
                }
                mMissionCompletenessReport.getCurrentUserReport().setHasBoundFlowCounter(true);
                showCurrentUserBoundFlowMeters(true);
            }
        }
    }

    /**
     * After showing or hiding the section for the current report type, the total is recomputed. An
     * attending user's stored area counts; a non-attending user counts as 0, leaving the members'
     * total.
     */
    private void switchWorkAttendanceWithAnimationEffect(boolean attended) {
        mSwitchAttendedWork.setOpened(attended);
        if (attended) {
            if (isNormalTask()) {
                showNormalTaskCurrentUserReport();
            } else if (mIntentParams.mIsAllianceTask) {
                showAllianceTaskCurrentUserReport();
            } else {
                showOrderCurrentUserReport();
            }
        } else {
            if (isNormalTask()) {
                hideNormalTaskCurrentUserReport();
            } else if (mIntentParams.mIsAllianceTask) {
                hideAllianceTaskCurrentUserReport();
            } else {
                hideOrderCurrentUserReport();
            }
        }

        double totalSprayedArea;
        if (attended) {
            totalSprayedArea = calculateTotalSprayedArea(mMissionCompletenessReport, mMissionCompletenessReport.getCurrentUserReport().getSprayedArea());
        } else {
            totalSprayedArea = calculateTotalSprayedArea(mMissionCompletenessReport, 0);
        }
        refreshTotalSprayedArea(totalSprayedArea);
    }

    /**
     * Same logic as the animated variant; it is used for the initial state set in
     * showAttendanceSwitch4CurrentUser.
     */
    private void switchWorkAttendanceWithoutAnimationEffect(boolean attended) {
        mSwitchAttendedWork.setOpened(attended);
        if (attended) {
            if (isNormalTask()) {
                showNormalTaskCurrentUserReport();
            } else if (mIntentParams.mIsAllianceTask) {
                showAllianceTaskCurrentUserReport();
            } else {
                showOrderCurrentUserReport();
            }
        } else {
            if (isNormalTask()) {
                hideNormalTaskCurrentUserReport();
            } else if (mIntentParams.mIsAllianceTask) {
                hideAllianceTaskCurrentUserReport();
            } else {
                hideOrderCurrentUserReport();
            }
        }

        double totalSprayedArea;
        if (attended) {
            totalSprayedArea = calculateTotalSprayedArea(mMissionCompletenessReport, mMissionCompletenessReport.getCurrentUserReport().getSprayedArea());
        } else {
            totalSprayedArea = calculateTotalSprayedArea(mMissionCompletenessReport, 0);
        }
        refreshTotalSprayedArea(totalSprayedArea);
    }

    // 只有工作人参与作业的情况才算上用户的面积
    private double calculateTotalSprayedArea(@NonNull MissionCompletenessReportBean report, double currentUserSprayedArea) {
        double totalSprayedArea = report.getMemberSprayedArea();
        if (currentUserSprayedArea > 0) {
            totalSprayedArea += report.getCurrentUserReport().getSprayedArea();
        }
        return totalSprayedArea;
    }

    /**
     * A value of 0 or less keeps any text already typed, re-setting the same text, and clears an
     * empty field. A positive value is shown with one decimal, so 12.46 becomes "12.5".
     */
    private void setMySprayedAreaText(double sprayedArea) {
        if (sprayedArea <= 0 && !TextUtils.isEmpty(mEtMySprayedArea.getText().toString())) {
            mEtMySprayedArea.setText(mEtMySprayedArea.getText().toString());
        } else if (sprayedArea <= 0) {
            mEtMySprayedArea.setText(null);
        } else {
            mEtMySprayedArea.setText(String.format(Locale.CHINA, "%.1f", sprayedArea));
        }
    }

    /**
     * Closed only by its own cancel icon, since touches outside are ignored.
     */
    private class MySprayedAreaTipDialog extends Dialog {
        MySprayedAreaTipDialog(Context context) {
            super(context, R.style.customDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_my_sprayed_area_tip);

            setCanceledOnTouchOutside(false);

            findViewById(R.id.iv_uav_cancel).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Finds the contact number inside the formatted hint and makes just that range tappable to
     * dial.
     */
    private void setHintText() {
        String phoneNum = getString(R.string.contact_number);
        String totalStr = getString(R.string.work_confirm_hint, phoneNum);
        SpannableStringBuilder spannable = new SpannableStringBuilder(totalStr);
        int start = totalStr.indexOf(phoneNum);
        int end = start + phoneNum.length();
        spannable.setSpan(new PhoneClickSpan(phoneNum, R.color.work_confirm_phone), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvWorkConfirmHint.setText(spannable);
        mTvWorkConfirmHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setImageAdapter() {
        // The adapter gets the shared mPicturesShown list and the photo limit; its add tile opens
        // selectPhotos and its remove tile calls deletePicture.
        PictureSelectorAdapter gridAdapter = new PictureSelectorAdapter(getContext(), mPicturesShown, mConfirmSheetMaxNumber, false, new PictureSelectorAdapter.OnItemClickClick() {
            @Override
            public void onAddClick() {
                selectPhotos();
            }

            @Override
            public void onRemoveClick(int position) {
                deletePicture(position);
            }
        });
        mGvUavPhotos.setAdapter(gridAdapter);
    }

    private void deletePicture(int position) {
        mPicturesShown.remove(position);
        ((PictureSelectorAdapter) mGvUavPhotos.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Entries with a local original path are passed back as already selected. The new limit
     * subtracts only entries without one. Example: limit 2 with one remote-only photo shown gives
     * a picker maximum of 2 − (1 − 0) = 1.
     */
    private void selectPhotos() {
        ArrayList<String> originalLocalPathOfShownPictures = new ArrayList<>();
        for (PictureSelectorAdapter.PictureInfo pictureInfo : mPicturesShown) {
            if (!TextUtils.isEmpty(pictureInfo.mLocalPathOriginal)) {
                originalLocalPathOfShownPictures.add(pictureInfo.mLocalPathOriginal);
            }
        }
        Intent intent = new Intent();
        intent.setClass(this, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectedImages", originalLocalPathOfShownPictures);// 已选择
        bundle.putInt("resultImagesNumMax", mConfirmSheetMaxNumber - (mPicturesShown.size() - originalLocalPathOfShownPictures.size()));
        bundle.putInt("holderImgOnLoading", R.mipmap.logo);
        bundle.putInt("holderImgOnFailure", R.mipmap.logo);
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTOS);
    }

    private void setDrugInfoHint(boolean drugIsMandatory) {
        // The drug-mandatory flag from the report picks which hint text is shown.
        mTvDrugHint.setText(getString(drugIsMandatory ? R.string.druginfo_selection_mandatory : R.string.druginfo_selection));
    }

    @Override
    public void showOrderFinishSureDialog(final String area) {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(String.format(getString(R.string.sure_fly_platform_order_area), area));
        customDialog.setNegativeButton(R.drawable.logo, getString(R.string.calcel), null);
        customDialog.setPositiveButton(R.drawable.logo, getString(R.string.confirm), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onSubmitButtonClicked(true, area);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    public void completeWorkReport() {
        // Submits again with isHasCheck true, skipping the area check, and without an area, so the
        // sprayed areas stay as entered.
        onSubmitButtonClicked(true, null);
    }

}
