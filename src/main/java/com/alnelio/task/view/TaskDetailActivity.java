/*
 * Shows one task's details and lets the user act on it, serving as the view half of a presenter
 * pair. setContentView binds the layout with ButterKnife, reads the task id, self-operated flag,
 * entrance type and increase id from the intent, and builds a TaskDetailPresenter. Each onResume
 * asks that presenter for the detail, and it answers through the ITaskDetailView callbacks below,
 * which fill the bound views and show or hide them. setTaskDetailBean keeps the loaded bean in
 * mTaskBean, and the click handlers later read it to build bundles for follow-up screens, so those
 * handlers rely on data having arrived. Results from the assignment and member screens and
 * updateTaskState trigger a reload, and one EventBus event type scrolls the page down.
 */
package com.alnelio.task.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;
import com.jalmetro.common.common.agis.cmap.layer.OrderFarmland;
import com.jalmetro.common.common.agis.cmap.map.OrderDetailMapView;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.constants.EntranceTypeEnum;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.flight_trajectory.FlightTrajectoryActivity;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.jalmetro.common.common.weather.weather.view.WeatherCaledarActivity;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.GuideMapBean;
import com.alnelio.bean.OrderEnum;
import com.alnelio.bean.OrderOneDayWeatherBean;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.management.AssignedTaskActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.reportingprogress.ReportingProgressActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.AssignedTeamMemberAdapter;
import com.alnelio.order.OrderMapActivity;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.memberstate.view.MemberStateActivity;
import com.alnelio.order.reportdruginfo.view.ReportCropDrugInfoActivity;
import com.alnelio.order.workconfirm.view.WorkConfirmActivity;
import com.alnelio.personal.uav.selection.view.SelectionUavListActivity;
import com.alnelio.plantprotection.bean.AddressBean;
import com.alnelio.task.data.TaskDetailRepository;
import com.alnelio.task.data.TaskEnum;
import com.alnelio.task.data.bean.TaskDetailBean;
import com.alnelio.task.prsenter.ITaskDetailPresenter;
import com.alnelio.task.prsenter.TaskDetailPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.GuideMapSelectDialog;
import com.alnelio.widget.OrderDetailScrollView;
import com.alnelio.widget.ShufflingImageView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

/**
 * 任务(订单)详情页
 */
@BindEventBus
public class TaskDetailActivity extends BaseActivity implements ScreenTrackerAssistant, ITaskDetailView {
    /**
     * Matched as a switch case against the user task's order type in showAssignedTeammMember. That
     * branch maps the member's state with getMemberState, which follows the order-state rules,
     * rather than with getMemberStateByTask.
     */
    public static final String TYPE = "1";
    /**
     * Request code for AssignedTaskActivity. A RESULT_OK reply shows a success toast and reloads
     * the detail in onActivityResult.
     */
    private static final int REQUEST_CODE_ASSIGNMENT = 2088;
    /**
     * Request code for MemberStateActivity, started from a team member row. A RESULT_OK reply
     * reloads the detail without a toast.
     */
    private static final int REQUEST_CODE_QUIT_COORDINATION = 2089;

    /**
     * 自有订单地图上田块的缩略图的宽度
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    /**
     * 自有订单地图上田块的缩略图的高度
     */
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;
    /**
     * Bundle key under which mBroadcastId is passed to WorkConfirmActivity, and only when it is
     * positive.
     */
    public static final String BROADCAST_ID = "broadcastId";
    /**
     * Compared with mIsSelfOperatingOrder in the team-member click listener. Only an exact match
     * sends isSelfOperatingOrder=true; any other value sends false.
     */
    public static final String PROPRIETARYORDER = "1";
    private static final String TAG = "OrderDetailActivity";
    /**
     * TASKID 的长度
     */
    private static final int ORDER_ID_LEGNTH = 7;

    /**
     * 平台任务代表类型
     */
    public static final String PLATFORN_TASK_TYPE = "2";

    public static final String USERTYPE = "1";
    /**
     * Assigned in initView. The dialog, the image-click listener and the marker code all go
     * through it, so they must not run before initView.
     */
    private Context mContext;

    @BindView(R.id.ad_view)
    protected ShufflingImageView mShufflingImageView;
    @BindView(R.id.account_id_text)
    protected TextView mBdNameText;
    @BindView(R.id.title_left_image)
    protected ImageView mBackImage;
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;
    @BindView(R.id.task_state_text)
    protected TextView mStateText;
    /**
     * State button. showStateView sets its tag, background, click listener and enabled flag. The
     * report-progress click reads isEnabled() together with mWaitVerifyText to decide whether the
     * next screen shows its bottom button.
     */
    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    @BindView(R.id.task_id_text)
    protected TextView mTaskIdText;
    @BindView(R.id.area_text)
    protected TextView mAreaText;
    @BindView(R.id.crops_text)
    protected TextView mCropsText;
    @BindView(R.id.other_desc_text)
    protected TextView mOtherDescText;
    @BindView(R.id.mCropImage)
    protected ImageView mCropImage;
    @BindView(R.id.task_item_address)
    protected TextView mOrderItemAddress;
    /**
     * Caption of the state button. Besides being displayed, its text is compared against a string
     * resource in onClick, so changing the captions set in showStateView can change that decision.
     */
    @BindView(R.id.wait_verify_text)
    protected TextView mWaitVerifyText;
    @BindView(R.id.scene_note_text)
    protected TextView mSceneNoteText;
    @BindView(R.id.scene_crops_text)
    protected TextView mSceneCropsText;
    @BindView(R.id.mOrderPersonPhone)
    protected ImageView mOrderPersonPhone;
    @BindView(R.id.mLeadTheWayPhone)
    protected ImageView mLeadTheWayPhone;
    @BindView(R.id.task_item_time)
    protected TextView mOrderTime;
    @BindView(R.id.mDispensingText)
    protected TextView mDispensingText;
    @BindView(R.id.mChargeText)
    protected TextView mChargeText;
    @BindView(R.id.mTransitionText)
    protected TextView mTransitionText;
    @BindView(R.id.mCoolieText)
    protected TextView mCoolieText;
    @BindView(R.id.mEatingProblemText)
    protected TextView mEatingProblemText;
    @BindView(R.id.mAccommodationProblemText)
    protected TextView mAccommodationProblemText;
    @BindView(R.id.mLeadTheWayText)
    protected TextView mLeadTheWayText;
    /**
     * Trajectory entry row. visibleAircraftPathEntrance makes it visible only for the accepted and
     * completed states.
     */
    @BindView(R.id.effect_track_layout)
    protected LinearLayout mAircraftPathEntrance;
    /**
     * Map used for markers and plot geometries. It is paused in onPause and destroyed in
     * onDestroy.
     */
    @BindView(R.id.task_map)
    protected OrderDetailMapView mMapView;
    @BindView(R.id.account_contact_rl)
    protected RelativeLayout mLeadTheWayRl;
    @BindView(R.id.account_contact_rl_upline)
    protected View mLeadTheWayRlUpLine;
    @BindView(R.id.contact_rl)
    protected LinearLayout mBusinessContactLinearLayout;
    @BindView(R.id.complete_buttom_layout)
    protected LinearLayout mButtomBtn;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.title_rl)
    protected RelativeLayout mTitleLinearLayout;
    @BindView(R.id.horizontalLine)
    protected View mHorizontalLine;
    @BindView(R.id.scrollView)
    protected OrderDetailScrollView mScrollView;
    @BindView(R.id.plane_text)
    protected TextView mPlaneNumber;
    @BindView(R.id.rl_plane)
    protected RelativeLayout mPlaneRelativeLayout;

    @BindView(R.id.assembled_address_LinearLayout)
    protected LinearLayout mAssembledAddressLinearLayout;

    @BindView(R.id.assembled_address_LinearLayout_bottomline)
    protected View mAssembledAddressUpLine;

    @BindView(R.id.gotoAssembledAddress)
    protected ImageView mGotoAssembledAddress;

    @BindView(R.id.order_assembled_address)
    protected TextView mAssembledAddress;

    /**
     * These three assembled-address values are written only by assembledAddressOnclick, saved in
     * onSaveInstanceState and restored in onCreate. The gotoAssembledAddress click passes their
     * current values back into assembledAddressOnclick, which stores and checks them.
     */
    private String mAssembledAddressInfo;
    private String mAssembledAddressLatitude;
    private String mAssembledAddressLongitude;
    private static final String ASSEMBLEDADDRESS = "assembledAddress";
    private static final String ASSEMBLEDADDRESS_LATITUDE = "assembledAddressLatitude";
    private static final String ASSEMBLEDADDRESS_LONGITUDE = "assembledAddressLongitude";

    @BindView(R.id.mBdInfoRelativeLayouBottomLine)
    protected View mBdInfoRelativeLayouBottomLine;
    @BindView(R.id.mBdInfoRelativeLayout)
    protected RelativeLayout mBdInfoRelativeLayout;
    @BindView(R.id.weatherLinearLayout)
    protected LinearLayout mWeatherLinearLayout;
    @BindView(R.id.weatherLinearLayoutUpLine)
    protected View mWeatherLinearLayoutUpLine;
    @BindView(R.id.mWeatherTime)
    protected TextView mWeatherTime;
    @BindView(R.id.mWeatherClimate)
    protected TextView mWeatherClimate;
    @BindView(R.id.mWeatherTemperature)
    protected TextView mWeatherTemperature;
    @BindView(R.id.mWeatherWind)
    protected TextView mWeatherWind;
    @BindView(R.id.mWorkAssistanceLinearLayoutUpLine)
    protected View mWorkAssistanceLinearLayoutUpLine;
    @BindView(R.id.mAssignedTeamMember)
    protected LinearLayout mAssignedTeamMember;
    @BindView(R.id.mAssignedTeamMemberListview)
    protected ListView mAssignedTeamMemberListview;
    @BindView(R.id.mCoordinationWorkRelativeLayout)
    protected RelativeLayout mCoordinationWorkRelativeLayout;
    @BindView(R.id.order_rob_image)
    protected ImageView mRobOrderImage;
    @BindView(R.id.task_tag_gridView)
    protected GridView mOrderTagGridView;
    @BindView(R.id.mDrugTypeLinearLayout)
    protected LinearLayout mDrugTypeLinearLayout;
    @BindView(R.id.mDrugTypeText)
    protected TextView mDrugTypeText;
    @BindView(R.id.mLl_report_progress)
    protected LinearLayout mLinearLayoutReportProgress;
    @BindView(R.id.mReportProgressUploadNowText)
    protected TextView mReportProgressUploadNowText;

    @BindView(R.id.mLl_add_drug_scop)
    protected LinearLayout mRlAddDrugCrop;
    @BindView(R.id.mUpLoadNowText)
    protected TextView mUpLoadNowText;
    @BindView(R.id.mWorkAssistanceLinearLayout)
    protected LinearLayout mWorkAssistanceLinearLayout;
    /**
     * showWorkAssistanceInfo copies the six work-assistance texts from the bean into these fields.
     * An empty value leaves its TextView showing whatever it had before.
     */
    private String mDispensingInfo = "";
    private String mChargeInfo = "";
    private String mTransitionInfo = "";
    private String mCoolieInfo = "";
    private String mLeadTheWayInfo = "";
    private String mEatingProblemInfo = "";
    private String mAccommodationProblemInfo = "";


    /**
     * Mandatory string extra; setContentView throws if it is empty. Throughout the class it is
     * compared with String.valueOf(OrderEnum.SELF_ORDER.getValue()) to switch self-operated
     * behaviour, and it is forwarded to the presenter and to other screens.
     */
    private String mIsSelfOperatingOrder;

    private PopupWindow mPopupWindow;

    /**
     * Width of the last popup built. showAsDropDown uses it to shift the popup left so that it
     * lines up under the menu icon.
     */
    private int mPopupWindowWidth;

    /**
     * Compared with zero when loading and when opening WorkConfirmActivity. Only a positive value
     * is forwarded.
     */
    private long mBroadcastId;

    private String mGuideName = "";
    private String mGuidePhone = "";

    /**
     * Rebuilt on each showRotationImage in the same order as the image list, so the clicked
     * position indexes straight into it.
     */
    private ArrayList<String> mPhotoList;
    private AssignedTeamMemberAdapter mAssignedTeamMemberAdapter;
    /**
     * Rows fed to the team-member adapter. When present, the current user's own task sits at index
     * 0, followed by every team entry. The item click listener looks rows up here by position.
     */
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mTeamTaskList = new ArrayList<>();

    /**
     * Set once in setContentView through setPresenter, which rejects null.
     */
    private ITaskDetailPresenter mPresenter = null;
    /**
     * Task address from the last showTaskDetailInformation call, passed as the weather screen's
     * title.
     */
    private String mOrderItemAddressInfo = "";
    /**
     * Work period passed to the trajectory screen. showTaskDetailInformation fills it either with
     * the raw time text or with a formatted start-to-end range.
     */
    private String mFlightTrajectoryActivityTime = "";


    /**
     * Holds only the team entries, never the user's own row. It is serialized to JSON for the crop
     * and drug report screen.
     */
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mInientList = new ArrayList<>();
    /**
     * Message type from the detail data. When it equals PLATFORN_TASK_TYPE, the menu and bottom
     * buttons are hidden and an extra flag goes to the trajectory screen. It is also forwarded to
     * MemberStateActivity.
     */
    private String mMsgType;
    public static final String TASK_TYPE_ALLIANCE = "2";
    public static final String TASK_TYPE_ORDINARY = "1";

    /**
     * 进入详情入口类型
     */
    public static final String INTENT_PASS_PARAM_ENTRANCETYPE = "entranceType";
    /**
     * Read with Bundle.getInt, so it is 0 when the extra is missing. When it equals
     * EntranceTypeEnum.PARTICIPANT, the title menu and the coordination entry are hidden.
     */
    private int mEntranceType;
    public static final String TASK_ID = "taskId";
    private String mTaskId;
    public static final String INTENT_PASS_PARAM_IS_SELFOPERATING_ORDER = "isSelfOperatingOrder";
    private int mOrderCurrentState;
    private static final String TASK_READ_ONLY_TYPE = "2";
    public static final String INTENT_PASS_PARAM_TASK_INCREASE_ID = "taskIncreaseId";
    /**
     * Optional extra. The report-progress click parses it as an int and uses 0 when it is empty. A
     * non-numeric value throws there, and the navigation is skipped.
     */
    private String mIncreaseTaskId;
    /**
     * Stored by the presenter through setTaskDetailBean. The click handlers dereference it without
     * a null check, so they rely on a completed load.
     */
    private TaskDetailBean mTaskBean;
    private OrderFarmland mFarmland;

    @Override
    protected void initView() {
        mContext = this;
        mTitleText.setText(getResources().getString(R.string.task_detail));
        mHorizontalLine.setVisibility(View.GONE);
        mWorkAssistanceLinearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.task_detail_layout);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTaskId = bundle.getString(TASK_ID);
            mIsSelfOperatingOrder = bundle.getString(INTENT_PASS_PARAM_IS_SELFOPERATING_ORDER);
            mEntranceType = bundle.getInt(INTENT_PASS_PARAM_ENTRANCETYPE);
            mIncreaseTaskId = bundle.getString(INTENT_PASS_PARAM_TASK_INCREASE_ID);
        }
        // A missing task id or self-operated flag throws IllegalArgumentException, which stops the
        // screen from being created at all rather than showing an empty page.
        if (StringUtil.isEmpty(mTaskId)) {
            throw new IllegalArgumentException("lacks mandatory intent param task id!");
        }
        if (TextUtils.isEmpty(mIsSelfOperatingOrder)) {
            throw new IllegalArgumentException("lacks mandatory intent param mIsSelfOperatingOrder !!!");
        }
        setPresenter(new TaskDetailPresenter(this, new TaskDetailRepository(), mTaskId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mAssembledAddressInfo = savedInstanceState.getString(ASSEMBLEDADDRESS, "");
            mAssembledAddressLatitude = savedInstanceState.getString(ASSEMBLEDADDRESS_LATITUDE, "");
            mAssembledAddressLongitude = savedInstanceState.getString(ASSEMBLEDADDRESS_LONGITUDE, "");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.title_left_image, R.id.weatherLinearLayout, R.id.order_map_framelayout,
            R.id.order_detail_map_layout, R.id.gotoAssembledAddress, R.id.mOperationStandardRelativeLayout,
            R.id.fly_trajectory_rl, R.id.mLl_report_progress, R.id.mCoordinationWorkRelativeLayout,
            R.id.mLl_add_drug_scop})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
                onBackPressed();
                break;

            case R.id.gotoAssembledAddress:
                AddressBean bean;
                // Stores and checks the three address values. Only when all are non-empty does it
                // build an AddressBean from the displayed address text (arguments in address,
                // longitude, latitude order) and offer a choice of installed navigation apps.
                // Otherwise it shows an error toast.
                boolean addressOnclik = assembledAddressOnclick(mAssembledAddressLatitude, mAssembledAddressLongitude, mAssembledAddressInfo);

                if (addressOnclik) {
                    bean = new AddressBean(mAssembledAddress.getText().toString(), mAssembledAddressLongitude, mAssembledAddressLatitude);
                    List<GuideMapBean> guideMapBeens = initMapInfo(bean);
                    new GuideMapSelectDialog(this, guideMapBeens).show();
                } else {
                    CustomTools.showToast("集合地址有误", false);
                }
                break;

            case R.id.mOperationStandardRelativeLayout:
                CustomTools.gotoWorkStandard(TaskDetailActivity.this);
                break;
            case R.id.fly_trajectory_rl:
                startAircraftPathActivity();
                break;
            case R.id.mLl_report_progress:
                BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_task_report_progress));
                LogUtil.i("task", "mIncreaseTaskId:" + mIncreaseTaskId);
                try {
                    // The next screen shows its bottom button only while the state layout is
                    // enabled and its caption equals the to-spray button text.
                    boolean isShowBottomButton = false;
                    if (mOrderStateLayout.isEnabled() && getString(R.string.order_state_to_spray_btn_text).equals(mWaitVerifyText.getText().toString())) {
                        isShowBottomButton = true;
                    }
                    // The second argument is 3 for alliance tasks and 2 otherwise. The third is
                    // the parsed increase id, or 0 when empty. The address prefers the task
                    // address over the general one. The fifth argument is true unless the user
                    // order type is 1. The period joins the start and end text with "至", so "A"
                    // and "B" give "A至B".
                    OrderTaskDigestBean digestBean = new OrderTaskDigestBean(mTaskBean.getOrderNumber(), (mTaskBean.isAllianceTask() ? 3 : 2), TextUtils.isEmpty(mIncreaseTaskId) ?
                            0 : Integer.parseInt(mIncreaseTaskId), mTaskBean.getTaskAddress() != null ? mTaskBean.getTaskAddress() : mTaskBean.getAddress(),
                            !(mTaskBean.getUserOrderType() == 1), mTaskBean.getArea(),
                            mTaskBean.getCropsName(), mTaskBean.getSprayingTime() + "至" + mTaskBean.getEndTime());
                    digestBean.setFlyUserType(mTaskBean.getFlyUserType());
                    LogUtil.i("task", digestBean.toString());
                    Bundle bundleProgress = new Bundle();
                    bundleProgress.putParcelable("intent_resouce", digestBean);
                    bundleProgress.putBoolean("isShowBottomButton", isShowBottomButton);
                    gotoActivity(ReportingProgressActivity.class, bundleProgress);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mCoordinationWorkRelativeLayout:
                // Opens the assignment screen for a result, so a successful assignment comes back
                // through REQUEST_CODE_ASSIGNMENT and reloads the detail.
                Intent intent = new Intent(getContext(), AssignedTaskActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", mTaskBean.getOrderNumber());
                bundle.putString("orderType", mIsSelfOperatingOrder);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ASSIGNMENT);
                break;

            case R.id.mLl_add_drug_scop:
                BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_task_report_plot_and_pesticide));
                Bundle drugBundle = new Bundle();
                drugBundle.putString("orderNumber", mTaskBean.getOrderNumber());
                // mIsSelfOperatingOrder cannot be null here because setContentView rejects an
                // empty value, so equals is called on it directly.
                drugBundle.putBoolean("isSelfOperating", mIsSelfOperatingOrder.equals(String.valueOf(OrderEnum.SELF_ORDER.getValue())));

                //平台任务时
                drugBundle.putString("state", "2".equals(mTaskBean.getTaskType()) ? "3" : "2");
                // Only team entries are sent, as Gson JSON. With no entries, an empty string is
                // passed instead of "[]".
                if (mInientList != null && !mInientList.isEmpty()) {
                    Gson gson = new Gson();
                    String assignedTeamMemberInfo = gson.toJson(mInientList);
                    LogUtil.i(TAG, "assignedTeamMemberInfo:" + assignedTeamMemberInfo);
                    drugBundle.putString("AssignedTeamMemberInfo", assignedTeamMemberInfo);
                } else {
                    drugBundle.putString("AssignedTeamMemberInfo", "");
                }
                drugBundle.putBoolean("isEnable", true);
                gotoActivity(ReportCropDrugInfoActivity.class, drugBundle);
                break;

            case R.id.weatherLinearLayout:
                // Opens the weather calendar only when a network is available. Otherwise
                // showMessage shows the network error text, and because that text is non-empty the
                // error code is not used.
                if (NetWorkUtils.isNetworkAvailable()) {
                    gotoWeatherCaledarActivity();
                } else {
                    showMessage(ClientMessageCodes.ERROR_TASK_NOT_NET, getString(R.string.network_err));
                }
                break;
            case R.id.order_detail_map_layout:
                gotoOrderMapActivity();
                break;
            case R.id.order_map_framelayout:
                gotoOrderMapActivity();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 跳转到天气日历界面
     */
    private void gotoWeatherCaledarActivity() {
        // Passes the task id under the "orderId" key and the task address as the calendar's title,
        // along with the self-operated flag.
        Bundle bundles = new Bundle();
        bundles.putInt("type", WeatherCaledarActivity.sOrderDetail);
        bundles.putString("url", "http://api.weather-service.example/weather/getWeatherInfo/getOrderInfoFutureWeather");
        bundles.putString("orderId", mTaskId);
        bundles.putString("mTitle", mOrderItemAddressInfo);
        bundles.putString(INTENT_PASS_PARAM_IS_SELFOPERATING_ORDER, mIsSelfOperatingOrder);
        bundles.putString("url", "http://api.weather-service.example/weather/getWeatherInfo/getOrderInfoFutureWeather");

        gotoActivity(WeatherCaledarActivity.class, bundles);
    }


    /**
     * 根据订单ID 和 广播ID 是否获取订单详情消息
     */
    private void getOrderDetail() {
        // 假如广播ID不存在，则使用订单ID 来获取订单详情信息
        if (mBroadcastId <= 0) {
            // Whatever mBroadcastId holds, an empty task id throws and a present one requests the
            // detail by task id.
            if (TextUtils.isEmpty(mTaskId)) {
                throw new IllegalArgumentException("lacks parameter orderID and broadcastId");
            }
            getOrderDetailDataByOrderId();
        } else {
            if (TextUtils.isEmpty(mTaskId)) {
                throw new IllegalArgumentException("lacks parameter orderID and broadcastId");
            }
            getOrderDetailDataByOrderId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_ASSIGNMENT == requestCode && Activity.RESULT_OK == resultCode) {
            CustomTools.showToast(getString(R.string.synergywork_send_succeed), false);
            getOrderDetail();
        }
        if (REQUEST_CODE_QUIT_COORDINATION == requestCode && Activity.RESULT_OK == resultCode) {
            getOrderDetail();
        }
    }

    /**
     * 跳转轨迹Activity
     */
    private void startAircraftPathActivity() {
        // The order number comes from the displayed task-id text, minus its first ORDER_ID_LEGNTH
        // characters when the text is longer than that. A 12-character text keeps characters 7 to
        // 11, five in all, while text of 7 or fewer characters is passed whole. The remaining
        // extras set up the trajectory screen's title bar, query URLs and drawables.
        Intent intent = new Intent(this, FlightTrajectoryActivity.class);
        String orderNumber = mTaskIdText.getText().toString();
        if (mTaskIdText.getText().toString().length() > ORDER_ID_LEGNTH) {
            orderNumber = orderNumber.substring(ORDER_ID_LEGNTH, orderNumber.length());
        }
        String operationAddress = mOrderItemAddress.getText().toString();
        String operationTime = mFlightTrajectoryActivityTime;
        LogUtil.i(TAG, "operationTime:" + operationTime);
        intent.putExtra("title_name", getString(R.string.aircraft_path));
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleRightIdEnable", true);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("queryUrl", UrlUtils.getAccordingToOrdernumberQueryFlowmeter());
        intent.putExtra("isSelfOpOrder", String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(mIsSelfOperatingOrder));
        intent.putExtra("isOrder", false);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("fight_trajectory_type", ClientTypeEnum.FLY.getValue());
        intent.putExtra("fight_trajectory_work_address", operationAddress);
        intent.putExtra("fight_trajectory_work_time", operationTime);
        intent.putExtra("titleRightText;", getString(R.string.binding));
        intent.putExtra("class", SelectionUavListActivity.class);
        intent.putExtra("buttonSubmit", R.drawable.login_btn);

        intent.putExtra("feedbackUrl", UrlUtils.feedbackUrl());

        intent.putExtra("mapLoading", R.drawable.loading_air_path);

        intent.putExtra("queryFarmlandUrl", UrlUtils.getFarmlandFormAircraft());

        // Only platform-type messages add this extra, and its value is always false.
        if (!TextUtils.isEmpty(mMsgType) && PLATFORN_TASK_TYPE.equals(mMsgType)) {
            intent.putExtra(" is_blound", false);
        }
        startActivity(intent);
    }

    /**
     * 显示功能菜单
     *
     * @param isInvitationOption 判断是哪种功能菜单，true表示邀请协作工作，false表示放弃工作
     */
    private void initPopupWindowView(boolean isInvitationOption) {
        // Width is 53% of the screen for the invitation menu and 45% for the give-up menu, so 1080
        // px gives 572 or 486. Height is the title bar height plus 8 dp. Before the title bar is
        // laid out its height is 0, and 10% of the screen height is used instead, for example 192
        // px on a 1920 px screen.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mPopupWindowWidth = (int) ((isInvitationOption ? 0.53 : 0.45) * dm.widthPixels);
        int popupWindowHeight;
        if (mTitleLinearLayout.getHeight() == 0) {
            popupWindowHeight = (int) ((dm.heightPixels * 0.1));
        } else {
            popupWindowHeight = mTitleLinearLayout.getHeight() + PhoneUtils.dip2px(8);
        }

        // A new PopupWindow is built on every open. The layout defaults to the invitation option,
        // and only the give-up case rewrites its text and icon.
        View customView = getLayoutInflater().inflate(R.layout.task_detail_single_option_menu, null, false);
        mPopupWindow = new PopupWindow(customView, mPopupWindowWidth, popupWindowHeight);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        mPopupWindow.setOutsideTouchable(true);
        LinearLayout llMenu = (LinearLayout) customView.findViewById(R.id.llMenu);
        TextView tvOptionName = (TextView) customView.findViewById(R.id.tvOptionName);
        ImageView ivOptionIcon = (ImageView) customView.findViewById(R.id.ivOptionIcon);
        if (!isInvitationOption) {
            tvOptionName.setText(R.string.give_up_task);
            ivOptionIcon.setImageResource(R.drawable.give_order_ico);
        }

        llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The popup is dismissed first in both modes. Only the give-up mode goes on to ask
                // for confirmation; the invitation mode does nothing more here.
                if (null != mPopupWindow) {
                    mPopupWindow.dismiss();
                }
                if (!isInvitationOption) {
                    showConfirmCancelDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 显示确认取消dialog
     */
    private void showConfirmCancelDialog() {
        // The dialog cannot be dismissed by touching outside or by back, so the user must pick a
        // button. Confirm sends the ignored state through reSetOrderUpdate; cancel only closes the
        // dialog.
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(mContext.getResources().getString(R.string.cancel_order_dialog_msg));
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, mContext.getResources().getString(R.string.cancel_order_dialog_cancel), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, mContext.getResources().getString(R.string.cancel_order_dialog_confirm), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                reSetOrderUpdate(TaskEnum.IGNORED_TASK.getValue());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }


    @Override
    public void onBackPressed() {
        // When the application context reports no MainActivity instance, MainActivity is started
        // before the normal back handling finishes this screen.
        if (!BaseApplication.getAppContext().isActivityExistent(MainActivity.class)) {
            gotoActivity(MainActivity.class);
        }
        super.onBackPressed();
    }

    /**
     * 通过orderId 请求该订单详情数据
     */
    private void getOrderDetailDataByOrderId() {
        // Both member lists are cleared, and the adapter is notified if it already exists, so old
        // rows disappear before the presenter answers. The request then carries the task id, the
        // self-operated flag, the entrance type and the increase id.
        mTeamTaskList.clear();
        mInientList.clear();
        if (mAssignedTeamMemberAdapter != null) {
            mAssignedTeamMemberAdapter.notifyDataSetChanged();
        }
        mPresenter.getTaskDetailData(mTaskId, mIsSelfOperatingOrder, mEntranceType, mIncreaseTaskId);
    }

    /**
     * 跳转核实改变界面
     */
    private void gotoAreaConfirmActivity() {
        // Builds the completion-report bundle entirely from mTaskBean and the intent values. The
        // work period uses the same "start至end" joining as the progress digest, and the broadcast
        // id is added only when positive.
        Bundle bundle = new Bundle();
        bundle.putInt("reportType", WorkConfirmActivity.MISSION_COMPLETENESS_REPORT_TYPE_TASK);
        bundle.putString("orderId", mTaskBean.getOrderNumber());
        bundle.putString("taskId", mTaskId);
        bundle.putBoolean("allianceTask", mTaskBean.isAllianceTask());
        bundle.putDouble("orderArea", mTaskBean.getArea());
        bundle.putString("workDuration", (mTaskBean.getSprayingTime() + "至" + mTaskBean.getEndTime()));
        bundle.putBoolean("selfOperatingOrder", String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(mIsSelfOperatingOrder));
        bundle.putString("workAddress", mTaskBean.getTaskAddress() != null ? mTaskBean.getTaskAddress() : mTaskBean.getAddress());
        bundle.putString("customerType", mTaskBean.getFlyUserType());
        if (mBroadcastId > 0) {
            bundle.putString(BROADCAST_ID, String.valueOf(mBroadcastId));
        }
        gotoActivity(WorkConfirmActivity.class, bundle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.pause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ASSEMBLEDADDRESS, mAssembledAddressInfo);
        outState.putString(ASSEMBLEDADDRESS_LATITUDE, mAssembledAddressLatitude);
        outState.putString(ASSEMBLEDADDRESS_LONGITUDE, mAssembledAddressLongitude);
    }

    @Override
    protected void onDestroy() {
        mMapView.destroy();
        mScrollView.removeAllViews();
        System.gc();
        super.onDestroy();
    }


    private void gotoOrderMapActivity() {
        // The map screen is offered a single map type, MAP_TYPE_CMAP.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mTaskId);
        bundle.putString("queryUrl", UrlUtils.getOrderMap());
        ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
        mapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", mapTypes);
        gotoActivity(OrderMapActivity.class, bundle);
    }

    private void reSetOrderUpdate(int state) {
        // The state is sent as its decimal string, with four empty strings for the remaining text
        // fields, followed by the alliance flag and a boolean derived from the self-operated flag.
        mPresenter.updateTaskDetail(state + "", mTaskBean.getOrderNumber(), "", "", "",
                "", mTaskBean.isAllianceTask(), String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(mIsSelfOperatingOrder));
    }

    @Override
    public void setTaskDetailBean(TaskDetailBean bean) {
        mTaskBean = bean;
    }

    @Override
    public void showLeadWayInfo(final TaskDetailBean bean) {
        //未接或已忽略状态则不显示对接人信息
        if (TaskEnum.WAITING_RECEIVE_TASK == bean.getState() || TaskEnum.IGNORED_TASK == bean.getState()) {
            mBusinessContactLinearLayout.setVisibility(View.GONE);
        } else {
            if ((!TextUtils.isEmpty(bean.getGuideName()) && !TextUtils.isEmpty(bean.getGuidePhone())) || !TextUtils.isEmpty(bean.getBdName()) && !TextUtils.isEmpty(bean.getBdPhone())) {
                mBusinessContactLinearLayout.setVisibility(View.VISIBLE);
                mLeadTheWayRl.setVisibility(View.VISIBLE);
                mLeadTheWayRlUpLine.setVisibility(View.VISIBLE);
                mLeadTheWayPhone.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        CustomTools.openSystemPhone(TaskDetailActivity.this, bean.getGuidePhone());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                mLeadTheWayText.setText(CustomTools.isEmpty(bean.getGuideName()));
                mBdInfoRelativeLayouBottomLine.setVisibility(View.VISIBLE);
                mBdInfoRelativeLayout.setVisibility(View.VISIBLE);
                mOrderPersonPhone.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        CustomTools.openSystemPhone(TaskDetailActivity.this, bean.getBdPhone());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                mBdNameText.setText(CustomTools.isEmpty(bean.getBdName()));
            }

            if (TextUtils.isEmpty(bean.getGuideName()) || TextUtils.isEmpty(bean.getGuidePhone())) {
                mLeadTheWayRl.setVisibility(View.GONE);
                mLeadTheWayRlUpLine.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(bean.getBdName()) || TextUtils.isEmpty(bean.getBdPhone())) {
                mBdInfoRelativeLayout.setVisibility(View.GONE);
                mBdInfoRelativeLayouBottomLine.setVisibility(View.GONE);
            }

            if ((TextUtils.isEmpty(bean.getBdName()) || TextUtils.isEmpty(bean.getBdPhone()))
                    && (TextUtils.isEmpty(bean.getGuideName()) || TextUtils.isEmpty(bean.getGuidePhone()))) {
                mBusinessContactLinearLayout.setVisibility(View.GONE);
            }
        }
        // The crop and drug report entry is hidden for waiting, ignored and cancelled tasks and
        // for every self-operated order. All other cases show it. States are compared by their int
        // values.
        int taskState = bean.getState().getValue();
        mRlAddDrugCrop.setVisibility(taskState == TaskEnum.WAITING_RECEIVE_TASK.getValue()
                || taskState == TaskEnum.IGNORED_TASK.getValue()
                || taskState == TaskEnum.CANCEL_TASK.getValue()
                || String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(mIsSelfOperatingOrder)
                ? View.GONE : View.VISIBLE);
    }

    /**
     * 根据不同的状态，显示不同的View 根据订单状态显示不同的文案
     */
    @Override
    public void showStateView(TaskDetailBean bean) {
        // The tag is cleared first, so only the waiting state carries "accept_task_btn". Waiting
        // makes the button accept the task by sending WAITING_COMPLETE_TASK. Accepted opens the
        // completion report. Completed, ignored and cancelled grey the button and disable it. QUIT
        // only shows a toast with the state name. Any other state hides the grab image and shows
        // an error toast.
        mOrderStateLayout.setTag(null);
        if (TaskEnum.WAITING_RECEIVE_TASK == bean.getState()) {
            mStateText.setText("未接任务");
            mWaitVerifyText.setText("领取任务");
            mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
            mOrderStateLayout.setTag("accept_task_btn");
            mOrderStateLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    reSetOrderUpdate(TaskEnum.WAITING_COMPLETE_TASK.getValue());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else if (TaskEnum.WAITING_COMPLETE_TASK == bean.getState()) {
            mStateText.setText("已接任务");
            mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
            mWaitVerifyText.setText("已完成作业");
            mOrderStateLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    gotoAreaConfirmActivity();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (TaskEnum.COMPLETED_TASK == bean.getState()) {
            mWaitVerifyText.setText("已完成");
            mStateText.setText("已完成");
            mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
            mOrderStateLayout.setEnabled(false);
        } else if (TaskEnum.IGNORED_TASK == bean.getState()) {
            mWaitVerifyText.setText("已忽略");
            mStateText.setText("已忽略");
            mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
            mOrderStateLayout.setEnabled(false);
        } else if (TaskEnum.CANCEL_TASK == bean.getState()) {
            mWaitVerifyText.setText("已取消");
            mStateText.setText("已取消");
            mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
            mOrderStateLayout.setEnabled(false);
        } else if (TaskEnum.QUIT == bean.getState()) {
            ToastUtil.showToast(bean.getState().getName());
        } else {
            mRobOrderImage.setVisibility(View.GONE);
            ToastUtil.showToast(R.string.task_state_error);
        }
        visibleAircraftPathEntrance(bean);
    }

    /**
     * 显示飞行轨迹的入口
     * 只有 接单和完成状态的时候才显示
     */
    private void visibleAircraftPathEntrance(TaskDetailBean bean) {
        if (TaskEnum.WAITING_COMPLETE_TASK == bean.getState() || TaskEnum.COMPLETED_TASK == bean.getState()) {
            mAircraftPathEntrance.setVisibility(View.VISIBLE);
        } else {
            mAircraftPathEntrance.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(int messageNo, String message) {
        if (!TextUtils.isEmpty(message)) {
            CustomTools.showToast(message, false);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(messageNo));
        }
    }

    /**
     * 展示数据
     *
     * @param data
     */
    @Override
    public void showTaskDetailInformation(TaskDetailBean data) {
        mMsgType = data.getMsgType();
        mTaskIdText.setText(String.format(getString(R.string.task_id), data.getOrderNumber()));
        // Locale.CANADA gives a dot as the decimal separator, so an area of 12.345 is shown as
        // "12.3".
        mAreaText.setText(String.format(Locale.CANADA, "%.1f", data.getArea()));
        mOtherDescText.setText(data.getOrderNote());
        mSceneNoteText.setText(data.getTransitionsDescribe());
        mCropsText.setText(data.getCropsName());
        String cropUrl = data.getPlantsSmallUrl();
        // The crop image shows a default drawable while loading and for an empty URL. It is cached
        // in memory and on disk and drawn with 4.5 dp rounded corners.
        ImageLoader.getInstance().displayImage(cropUrl, mCropImage, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.crop_image_default).showImageForEmptyUri(R.drawable.crop_image_default)
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);
        mOrderItemAddress.setText(data.getAddress());
        mOrderItemAddressInfo = data.getAddress();
        mSceneCropsText.setText(data.getCropsHighly());
        //消息类型为平台任务时隐藏菜单和底部按钮
        if (!TextUtils.isEmpty(mMsgType)) {
            mIvTitleMenu.setVisibility(mMsgType.equals(PLATFORN_TASK_TYPE) ? View.GONE : View.VISIBLE);
            mButtomBtn.setVisibility(mMsgType.equals(PLATFORN_TASK_TYPE) ? View.GONE : View.VISIBLE);
        }
        // Raw time text is used only when the timestamp is not positive and the text exists. Every
        // other case, including a non-positive timestamp with empty text, goes to the formatted
        // branch.
        if (data.getSprayingTimeStamp() <= 0 && !TextUtils.isEmpty(data.getSprayingTime())) {
            mOrderTime.setText(data.getSprayingTime());
            mFlightTrajectoryActivityTime = data.getSprayingTime();
            LogUtil.i(TAG, "mFlightTrajectoryActivityTime:" + mFlightTrajectoryActivityTime);
        } else {
            // The timestamp is in seconds and is converted to milliseconds. With days ≤ 0 the end
            // date equals the start date. Otherwise the Calendar adds that many days, so a start
            // date D with 3 days gives "D 至D+3" for the trajectory screen.
            long timeStamp = data.getSprayingTimeStamp() * 1000L;
            String yyyymmdd = DateUtil.formatDateYYYYMMDD(timeStamp);
            LogUtil.i(TAG, "timeStamp:" + timeStamp);
            LogUtil.i(TAG, "yyyymmdd:" + yyyymmdd);
            if (data.getDays() <= 0) {
                mOrderTime.setText(yyyymmdd + "开始");
            } else {
                mOrderTime.setText(yyyymmdd + "开始,作业周期" + data.getDays() + "天");
            }
            String lastTime = "";
            if (data.getDays() <= 0) {
                lastTime = DateUtil.formatDateYYYYMMDD(timeStamp);
            } else {
                try {
                    Date dt = new Date(timeStamp);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(dt);
                    cal.add(Calendar.DATE, data.getDays());
                    Date lastCalTime = cal.getTime();
                    lastTime = DateUtil.formatDateYYYYMMDD(lastCalTime.getTime());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            mFlightTrajectoryActivityTime = yyyymmdd + " 至" + lastTime;
            LogUtil.i(TAG, "mFlightTrajectoryActivityTime:" + mFlightTrajectoryActivityTime);
        }
    }

    /**
     * 显示轮播图
     */
    @Override
    public void showRotationImage(ArrayList<ShufflingImageBean> list) {
        // The list must not be null because the for-each loop dereferences it. The URL list and
        // the carousel share the same order.
        mPhotoList = new ArrayList<>();
        for (ShufflingImageBean bean : list) {
            mPhotoList.add(bean.getUrl());
        }
        mShufflingImageView.setImageResources(list, mAdCycleViewListener);
    }

    /**
     * A click opens the photo viewer with the full URL list and the clicked position. displayImage
     * uses ImageLoader's default options, with no placeholders or caching settings.
     */
    private ShufflingImageView.ImageCycleViewListener mAdCycleViewListener = new ShufflingImageView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ShufflingImageBean info, int position, View imageView) {
            Intent intent = new Intent(mContext, PhotoDetailActivity.class);
            intent.putStringArrayListExtra("photoList", mPhotoList);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }

    };

    /**
     * 显示地图上面的地址
     *
     * @param list        图标坐标
     * @param boundingBox 所有坐标范围
     */
    @Override
    public void showMapMarker(List<ILatLng> list, ILatLngBounds boundingBox) {
        // Each point gets a marker labelled with its 1-based index. The osmdroid BoundingBox takes
        // north, east, south, west, which is why the north-east corner is passed first. The zoom
        // runs without animation. A NullPointerException is only logged, keeping any markers
        // already added.
        try {
            for (int i = 0; i < list.size(); i++) {
                ILatLng latLng = list.get(i);
                final GeoPoint geoPoint = new GeoPoint(latLng.getLatitude(), latLng.getLongitude());
                final Marker markers = new Marker(mMapView);
                Drawable drawable = new BitmapDrawable(mContext.getResources(), MapUtil.markerAddText(mContext, R.drawable.map_marker_normal, (i + 1) + ""));
                markers.setIcon(drawable);
                markers.setPosition(geoPoint);
                mMapView.getOverlayManager().add(markers);
            }
            ILatLng northeast = boundingBox.getNorthEast();
            ILatLng southwest = boundingBox.getSouthWest();
            BoundingBox boundingBoxE6 = new BoundingBox(northeast.getLatitude(), northeast.getLongitude(),
                    southwest.getLatitude(), southwest.getLongitude());
            mMapView.zoomToBoundingBox(boundingBoxE6, false);
        } catch (NullPointerException e) {
            LogUtil.e(TAG, "", e);
        }

    }

    @Override
    public void showFarmland(List<Geometry> geometries, ILatLngBounds boundingBox) {

    }

    @Override
    public void showWorkAssistanceInfo(TaskDetailBean data) {
        // The whole section is hidden only when all six texts are empty. A single non-empty value
        // shows the section.
        mDispensingInfo = data.getWorkAssistDispensing();
        mChargeInfo = data.getWorkAssistCharging();
        mTransitionInfo = data.getWorkAssistTransitions();
        mCoolieInfo = data.getWorkAssistCoolie();
        mEatingProblemInfo = data.getWorkAssistMeal();
        mAccommodationProblemInfo = data.getWorkAssistAccommodation();
        if (TextUtils.isEmpty(mDispensingInfo) && TextUtils.isEmpty(mChargeInfo) && TextUtils.isEmpty(mTransitionInfo)
                && TextUtils.isEmpty(mCoolieInfo) && TextUtils.isEmpty(mEatingProblemInfo) && TextUtils.isEmpty(mAccommodationProblemInfo)) {
            mWorkAssistanceLinearLayout.setVisibility(View.GONE);
        } else {
            mWorkAssistanceLinearLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mDispensingInfo)) {
            mDispensingText.setText(mDispensingInfo);
        }
        if (!TextUtils.isEmpty(mChargeInfo)) {
            mChargeText.setText(mChargeInfo);
        }
        if (!TextUtils.isEmpty(mTransitionInfo)) {
            mTransitionText.setText(mTransitionInfo);
        }
        if (!TextUtils.isEmpty(mCoolieInfo)) {
            mCoolieText.setText(mCoolieInfo);
        }
        if (!TextUtils.isEmpty(mEatingProblemInfo)) {
            mEatingProblemText.setText(mEatingProblemInfo);
        }
        if (!TextUtils.isEmpty(mAccommodationProblemInfo)) {
            mAccommodationProblemText.setText(mAccommodationProblemInfo);
        }
    }

    /**
     * 隐藏菜单按钮
     */
    @Override
    public void hideTitleMenu() {
        mIvTitleMenu.setVisibility(View.GONE);
    }

    /**
     * 展示具有忽略选项功能的菜单
     */
    @Override
    public void showTitleMenuWithIgnoreOption() {
        mIvTitleMenu.setVisibility(View.VISIBLE);
        // The icon toggles the menu: a showing popup is dismissed and dropped, and any other click
        // builds a new one. The x offset of -width + (icon width - 5 dp) lines the popup's right
        // edge up with the icon; for example, with width 486, icon 100 and 5 dp = 15 px, the
        // offset is -401. It is shown 6 dp below the icon.
        mIvTitleMenu.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    // 设置好参数之后再show
                    initPopupWindowView(false);
                    mPopupWindow.showAsDropDown(mIvTitleMenu, -mPopupWindowWidth + (mIvTitleMenu.getWidth() - PhoneUtils.dip2px(5)), PhoneUtils.dip2px(6));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 展示具有邀请工作功能的菜单
     */
    @Override
    public void showTitleMenuWithInvitationOption() {
        // Visibility first follows the invite-work permission. A participant entrance then forces
        // the icon hidden even when permitted. The menu is placed like the give-up menu but with a
        // 12 dp inset instead of 5 dp.
        boolean hasPermission2InviteWork = PlatformPermissionsManagementUtil.getInstance().hasPermission2InviteWork();
        mIvTitleMenu.setVisibility(hasPermission2InviteWork ? View.VISIBLE : View.GONE);
        mIvTitleMenu.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    // 设置好参数之后再show
                    initPopupWindowView(true);
                    mPopupWindow.showAsDropDown(mIvTitleMenu, -mPopupWindowWidth + (mIvTitleMenu.getWidth() - PhoneUtils.dip2px(12)), PhoneUtils.dip2px(6));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (mEntranceType == EntranceTypeEnum.PARTICIPANT.getValue()) {
            mIvTitleMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideInvitationOptionButton() {
        mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTaskReportProgress(boolean isShow) {
        // Shows or hides the progress report entry, and the next two methods do the same for the
        // two "upload now" hints.
        if (isShow) {
            mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutReportProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDrugReportLoadNow(boolean isShow) {
        mUpLoadNowText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReportProgressUploadNowText(boolean isShow) {
        if (isShow) {
            mReportProgressUploadNowText.setVisibility(View.VISIBLE);
        } else {
            mReportProgressUploadNowText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInvitationOptionButton() {
        // The coordination entry follows the invite-work permission. A participant entrance hides
        // both it and the title menu, whatever the permission.
        boolean hasPermission2InviteWork = PlatformPermissionsManagementUtil.getInstance().hasPermission2InviteWork();
        mCoordinationWorkRelativeLayout.setVisibility(hasPermission2InviteWork ? View.VISIBLE : View.GONE);
        if (mEntranceType == EntranceTypeEnum.PARTICIPANT.getValue()) {         //参与人不能放弃工作
            mIvTitleMenu.setVisibility(View.GONE);
            mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTaskState() {
        // Reloads the detail and posts an event of type 65552 on the EventBus so that other
        // subscribers can react to the state change.
        getOrderDetailDataByOrderId();
        EventBusUtil.sendEvent(new Event<>(65552));
    }

    @Override
    public void exitCurrentView() {
        finish();
    }

    @Override
    public void setPresenter(ITaskDetailPresenter presenter) {
        // A null presenter throws immediately, so mPresenter is never set to null through this
        // method.
        if (presenter != null) {
            mPresenter = presenter;
        } else {
            throw new NullPointerException("parameter is not null");
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }

    /**
     * 展示参与协作作业的人员姓名和状态
     *
     * @param bean
     */
    @Override
    public void showAssignedTeammMember(TaskDetailBean bean) {
        // Without invite jurisdiction the section is hidden and both lists keep their previous
        // contents. With it, the section is hidden when there are no team entries and no own task.
        // Otherwise the lists are rebuilt, the adapter is created on first use, and the list
        // height is recalculated.
        boolean hasInviteJurisdiction = PlatformPermissionsManagementUtil.getInstance().hasInviteJurisdiction();
        if (!hasInviteJurisdiction) {
            mAssignedTeamMember.setVisibility(View.GONE);
        } else {
            TaskEnum state = bean.getState();
            TaskDetailBean.UserTaskBean taskBean = bean.getTaskBean();
            ArrayList<TaskDetailBean.TeamTaskBean> teamTaskList = bean.getTeamTaskList();
            if ((teamTaskList == null || teamTaskList.isEmpty()) && taskBean == null) {
                mAssignedTeamMember.setVisibility(View.GONE);
            } else {
                mAssignedTeamMember.setVisibility(View.VISIBLE);
                mTeamTaskList.clear();
                mInientList.clear();
                // The user's own row is inserted at index 0 only when both its user id and user
                // name are non-empty and its order type is "1" or "2". Any other type adds no own
                // row.
                if (taskBean != null && !TextUtils.isEmpty(taskBean.getUserId()) &&
                        !TextUtils.isEmpty(taskBean.getUserName())) {
                    switch (taskBean.getUserTaskOrderType()) {
                        case TYPE:
                            // The user id must be numeric, because parseInt throws on anything
                            // else and nothing catches it here. An empty area becomes 0.0. The
                            // final argument, 3, is that row's sorting value.
                            mTeamTaskList.add(0, new OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean(
                                    taskBean.getHeadUrl(),
                                    taskBean.getUserName(),
                                    taskBean.getUserId(),
                                    getMemberState(taskBean.getState()),
                                    Integer.parseInt(taskBean.getUserId()),
                                    Double.parseDouble(TextUtils.isEmpty(taskBean.getArea()) ? "0" : taskBean.getArea()),
                                    "", 3)
                            );
                            break;
                        case TASK_TYPE_ALLIANCE:
                            mTeamTaskList.add(0, new OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean(
                                    taskBean.getHeadUrl(),
                                    taskBean.getUserName(),
                                    taskBean.getUserId(),
                                    getMemberStateByTask(taskBean.getState()),
                                    Integer.parseInt(taskBean.getUserId()),
                                    Double.parseDouble(TextUtils.isEmpty(taskBean.getArea()) ? "0" : taskBean.getArea()),
                                    "", 3)
                            );
                            break;
                        default:
                            break;
                    }
                }
                if (teamTaskList != null) {
                    // Each team entry is added to both lists with the same fields. With an own
                    // task and two teams, the adapter list holds 3 rows and mInientList holds 2.
                    for (int i = 0; i < teamTaskList.size(); i++) {
                        TaskDetailBean.TeamTaskBean teamTaskBean = teamTaskList.get(i);
                        mTeamTaskList.add(new OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean(
                                teamTaskBean.getHeadUrl(),
                                teamTaskBean.getLiableName(),
                                teamTaskBean.getTeamId(),
                                teamTaskBean.getState(),
                                teamTaskBean.getUserTaskId(),
                                teamTaskBean.getArea(),
                                teamTaskBean.getTeamName(),
                                teamTaskBean.getSorting())
                        );
                        mInientList.add(new OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean(
                                teamTaskBean.getHeadUrl(),
                                teamTaskBean.getLiableName(),
                                teamTaskBean.getTeamId(),
                                teamTaskBean.getState(),
                                teamTaskBean.getUserTaskId(),
                                teamTaskBean.getArea(),
                                teamTaskBean.getTeamName(),
                                teamTaskBean.getSorting())
                        );
                    }
                }
                if (mAssignedTeamMemberAdapter == null) {
                    mAssignedTeamMemberAdapter = new AssignedTeamMemberAdapter(getContext());
                    mAssignedTeamMemberListview.setAdapter(mAssignedTeamMemberAdapter);
                }
                mAssignedTeamMemberAdapter.setList(mTeamTaskList);
                mAssignedTeamMemberAdapter.notifyDataSetChanged();
            }
            setListViewHeightBasedOnChildren(mAssignedTeamMemberListview);
            LogUtil.v("11111111", "mTeamTaskList的大小是:" + mTeamTaskList);

        }
    }

    private String getMemberStateByTask(String state) {
        // Maps task states to member codes: waiting 1, accepted 2, completed 3, ignored 4,
        // cancelled 8, quit 9. A non-numeric state, or a state outside these cases, returns null.
        try {
            int orderState = Integer.parseInt(state);
            TaskEnum taskEnum = TaskEnum.getEnum(orderState);
            switch (taskEnum) {
                case WAITING_RECEIVE_TASK:
                    return "1";
                case WAITING_COMPLETE_TASK:
                    return "2";
                case COMPLETED_TASK:
                    return "3";
                case IGNORED_TASK:
                    return "4";
                case CANCEL_TASK:
                    return "8";
                case QUIT:
                    return "9";
                default:
                    break;

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }


    private String getMemberState(String state) {
        // The same number is looked up in both enums, but only one mapping is used. For
        // self-operated orders the proprietary mapping applies: dispatched 1, to spray 2, complete
        // 3, cancelled 4. Otherwise audit and dispatch give 1, to spray 2, completeness and
        // respray stages 3, effect passes 7, cancelled 8. A non-numeric state or an unmatched
        // state returns null.
        try {
            int orderState = Integer.parseInt(state);
            OrderStateEnum orderStateEnum = OrderStateEnum.getEnum(orderState);
            ProprietaryOrderStateEnum proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
            if (String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(mIsSelfOperatingOrder)) {
                switch (proprietaryOrderStateEnum) {
                    case DISPATCHED:
                        return "1";
                    case CANCELED:
                        return "4";
                    case TO_SPRAY:
                        return "2";
                    case ORDER_COMPLETE:
                        return "3";
                    default:
                        break;
                }
            } else {
                switch (orderStateEnum) {
                    case TO_AUDIT:
                    case DISPATCHED:

                        return "1";

                    case TO_SPRAY:
                        return "2";
                    case TO_AUDIT_COMPLETENESS:
                    case COMPLETENESS_AUDIT_PASS:
                    case TO_AUDIT_SPRAY_EFFECT:
                    case TO_RESPRAY:
                    case TO_AUDIT_RESPRAY_EFFECT:
                    case RESPRAY_EFFECT_AUDIT_FAIL:
                        return "3";
                    case EFFECT_AUDIT_PASS:
                    case RESPRAY_EFFECT_AUDIT_PASS:
                        return "7";
                    case CANCELED:
                        return "8";
                    default:
                        break;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onItemClick() {
        // Registers the row click listener. A row is looked up in mTeamTaskList by position, so
        // that list must match the adapter's order. The click opens the member screen for a
        // result, with workType 2, the row's state, the team id and the order number from
        // mTaskBean.
        mAssignedTeamMemberListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean taskBean = mTeamTaskList.get(i);
                Intent intent = new Intent(getContext(), MemberStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TeamID", taskBean.getTeamId());
                bundle.putString("orderNumber", mTaskBean.getOrderNumber());
                bundle.putString("msgType", mMsgType);
                switch (mIsSelfOperatingOrder) {
                    case PROPRIETARYORDER:
                        bundle.putBoolean("isSelfOperatingOrder", true);
                        break;
                    default:
                        bundle.putBoolean("isSelfOperatingOrder", false);
                        break;
                }
                bundle.putInt("workType", 2);
                bundle.putString("memberState", taskBean.getState());

                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_QUIT_COORDINATION);
                SensorsDataAutoTrackHelper.trackListView(parent, view, i);
            }
        });
    }

    /**
     * 根据ListView子项计算Item高度，解决ScrollView下ListView滑动冲突问题
     *
     * @param listView
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // Measuring each row with the specs (0, 0), which are unspecified in both directions,
        // gives its natural height. The ListView is then set to the sum of those heights plus
        // count-1 dividers, so it shows every row inside the scroll view. Three 120 px rows with a
        // 2 px divider give 364 px. Without an adapter nothing changes.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + totalHeight;
        listView.setLayoutParams(params);
    }

    /**
     * 展示天气画面
     */
    @Override
    public void showWeatherView() {
        mWeatherLinearLayout.setVisibility(View.VISIBLE);
        mWeatherLinearLayoutUpLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWeatherView(OrderOneDayWeatherBean.DataBean bean) {
        // The card is filled only when all six fields are present, and hidden otherwise. An
        // eight-digit year-month-day time is shown as month/day, and a parse failure leaves the
        // previous time text. Temperatures read "min℃/max℃", for example "18℃/26℃", and the wind
        // is the degree text followed directly by the speed.
        if (!TextUtils.isEmpty(bean.getMaxTemperature()) && !TextUtils.isEmpty(bean.getMinTemperature())
                && !TextUtils.isEmpty(bean.getTime()) && !TextUtils.isEmpty(bean.getWeather())
                && !TextUtils.isEmpty(bean.getWindDegree()) && !TextUtils.isEmpty(bean.getWindSpeed())) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date date = sdf.parse(bean.getTime());
                SimpleDateFormat dateToStr = new SimpleDateFormat("MM/dd");
                mWeatherTime.setText(dateToStr.format(date));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mWeatherClimate.setText(bean.getWeather());
            if (!TextUtils.isEmpty(bean.getMaxTemperature()) && !TextUtils.isEmpty(bean.getMinTemperature())) {
                mWeatherTemperature.setText(bean.getMinTemperature() + "\u2103/" + bean.getMaxTemperature() + "\u2103");
            }
            if (!TextUtils.isEmpty(bean.getWindDegree()) && !TextUtils.isEmpty(bean.getWindSpeed())) {
                mWeatherWind.setText(bean.getWindDegree() + bean.getWindSpeed());
            }
        } else {
            mWeatherLinearLayout.setVisibility(View.GONE);
            mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideWeatherView() {
        mWeatherLinearLayout.setVisibility(View.GONE);
        mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
    }

    /**
     * mapView上标点
     */
    @Override
    public void showMapViewMark(ArrayList<TaskDetailBean.CoordinatesBean> coordinates) {
        // For each entry, plot geometry text is preferred and parsed with MapUtil.wkbToGeometry; a
        // parse failure is logged and that entry skipped. Otherwise the xy text becomes a point
        // whose x holds the value read as latitude and whose y holds the longitude. Entries with
        // neither are skipped, and the resulting list, even an empty one, is drawn in one call.
        List<Geometry> geometries = new ArrayList<>();
        for (int i = 0; i < coordinates.size(); i++) {
            String coordinateXy = coordinates.get(i).getXy();
            String farmlandGeom = coordinates.get(i).getFarmlandGeom();
            Geometry geometry;
            if (!TextUtils.isEmpty(farmlandGeom)) {
                try {
                    geometry = MapUtil.wkbToGeometry(farmlandGeom);
                    geometries.add(geometry);
                } catch (com.vividsolutions.jts.io.ParseException e) {
                    e.printStackTrace();
                    Log.e(TAG, "田块数据异常");
                }
            } else if (!TextUtils.isEmpty(coordinateXy)) {
                double lat = mMapView.getLocation(1, coordinateXy);
                double lng = mMapView.getLocation(0, coordinateXy);
                geometry = new GeometryFactory().createPoint(new Coordinate(lat, lng));
                geometries.add(geometry);
            }
        }
        mMapView.drawFarmland(geometries);
    }

    @Override
    public void showDrugTypeView(String drugType) {
        if (TextUtils.isEmpty(drugType)) {
            mDrugTypeLinearLayout.setVisibility(View.GONE);
        } else {
            mDrugTypeLinearLayout.setVisibility(View.VISIBLE);
            mDrugTypeText.setText(drugType);
        }
    }


    @Override
    public void showPlaneNumber(TaskDetailBean bean) {
        // A count above zero shows the number. Zero or a negative count hides the row.
        if (bean.getPlaneNumber() > 0) {
            mPlaneRelativeLayout.setVisibility(View.VISIBLE);
            mPlaneNumber.setText(bean.getPlaneNumber() + "");
        } else {
            hidePlaneNumber();
        }
    }

    @Override
    public void hidePlaneNumber() {
        mPlaneRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAssembledAddress(TaskDetailBean bean) {
        // The row appears only when the address text and both coordinates are non-empty. Only the
        // text is displayed.
        if (!TextUtils.isEmpty(bean.getaAssembledAddress()) && !TextUtils.isEmpty(bean.getaAssembledAddressLatitude()) && !TextUtils.isEmpty(bean.getaAssembledAddressLongitude())) {
            mAssembledAddressLinearLayout.setVisibility(View.VISIBLE);
            mAssembledAddressUpLine.setVisibility(View.VISIBLE);
            mAssembledAddress.setText(bean.getaAssembledAddress());
        } else {
            hideAssembledAddress();
        }
    }

    @Override
    public void hideAssembledAddress() {
        mAssembledAddressLinearLayout.setVisibility(View.GONE);
        mAssembledAddressUpLine.setVisibility(View.GONE);
    }

    @Override
    public boolean assembledAddressOnclick(String assembledAddressLatitude, String assembledAddressLongitude, String assembledAddress) {
        // The three values are stored before validation, so they are overwritten even when the
        // method returns false. The result is true only when all three are non-empty.
        this.mAssembledAddressLongitude = assembledAddressLongitude;
        this.mAssembledAddressLatitude = assembledAddressLatitude;
        this.mAssembledAddressInfo = assembledAddress;
        return !TextUtils.isEmpty(mAssembledAddressLongitude) && !TextUtils.isEmpty(mAssembledAddressLatitude) && !TextUtils.isEmpty(mAssembledAddressInfo);
    }

    private List<GuideMapBean> initMapInfo(AddressBean addressBean) {
        // Each of the first two navigation packages is listed only when installed. The third is
        // listed when installed, and also as a fallback flagged not installed when neither of the
        // first two is present, so the list is never empty. Each entry carries a launch URI built
        // by concatenating the destination coordinates and, for the latter two, the address text.
        List<GuideMapBean> list = new ArrayList<>();
        boolean baiDu = isAppInstalled(this, "com.baidu.BaiduMap");
        boolean gaode = isAppInstalled(this, "com.autonavi.minimap");
        boolean tencent = isAppInstalled(this, "com.tencent.map");
        if (baiDu) {
            GuideMapBean guideMapBean = new GuideMapBean("百度地图", R.drawable.baidu_icon, "com.baidu.BaiduMap", baiDu);
            guideMapBean.setIntentUrl("intent://map/direction?destination=latlng:" + addressBean.getAssembledAddressLatitude() + "," + addressBean.getAssembledAddressLongitude() + "|name:11  &mode=driving&coord_type=gcj02#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            list.add(guideMapBean);
        }
        if (tencent) {
            GuideMapBean guideMapBean = new GuideMapBean("腾讯地图", R.drawable.tencent_icon, "com.tencent.map", tencent);
            guideMapBean.setIntentUrl("qqmap://map/routeplan?type=drive&to=" + addressBean.getAssembledAddress() + "&tocoord=" + addressBean.getAssembledAddressLatitude() + "," + addressBean.getAssembledAddressLongitude());
            list.add(guideMapBean);
        }
        if (gaode || ((!baiDu) && (!tencent))) {
            GuideMapBean guideMapBean = new GuideMapBean("高德地图", R.drawable.amp_icon, "com.autonavi.minimap", gaode);
            guideMapBean.setIntentUrl("androidamap://route?sourceApplication=softname" + "&dlat=" + addressBean.getAssembledAddressLatitude() + "&dlon=" + addressBean.getAssembledAddressLongitude() + "&dname=" + addressBean.getAssembledAddress() + "&dev=0&m=0&t=2");
            list.add(guideMapBean);
        }
        return list;
    }

    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // A NameNotFoundException means the package is absent, so the method returns false.
            // The stack trace is also printed.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 收到上报数据上传成功的事件时，滑到页面底部
     *
     * @param event 收到的事件
     */
    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // Only events of type 65543 act here. The scroll is posted to a Handler on the calling
        // thread's looper rather than run inside the callback, so it executes as a later message
        // in that queue.
        if (event != null && event.getEventType() == 65543) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }
}
