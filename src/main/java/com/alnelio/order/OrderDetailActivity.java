package com.alnelio.order;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.agis.cmap.map.OrderDetailMapView;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.CustomProgress;
import com.alnelio.widget.GetRedPacketDialog;
import com.alnelio.widget.OrderDetailScrollView;
import com.alnelio.widget.ShufflingImageView;
import com.alnelio.widget.SwitchView;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.bean.TakerOrderRoleEnum;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import okhttp3.Request;
import android.content.Intent;
import android.os.Bundle;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.order.bean.OrderDetailConverter;
import com.alnelio.order.bean.OrderReceivingPermissionNetBean;
import com.alnelio.order.bean.ProprietaryOrderDetailNetBean;
import com.alnelio.order.workconfirm.data.bean.OrderUpdateResultNetBean;
import com.alnelio.utils.EspressoIdlingResource;
import com.alnelio.utils.GlobalConstant;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import com.jalmetro.common.common.form.FormConstant;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.bean.OrderChooseMemberBean;
import com.alnelio.bean.OrderOneDayWeatherBean;
import com.alnelio.bean.OrderOneDayWeatherNetBean;
import com.alnelio.form.FormActivity;
import com.alnelio.order.bean.OrderReportNetBean;
import com.alnelio.order.bean.QueryRedPacketInfoBean;
import com.alnelio.order.bean.RedPacketloanBean;
import com.alnelio.widget.ShareRedPacketDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.AdapterView;
import butterknife.ButterKnife;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.constants.FarmChemicalTypeEnum;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.MainActivity;
import com.alnelio.bean.OrderEnum;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.bean.UserJurisdictionBean;
import com.alnelio.order.memberstate.view.MemberStateActivity;
import com.alnelio.utils.broadcastdata.BroadcastReadState;
import com.alnelio.utils.broadcastdata.BroadcastReadStateImp;
import com.google.android.gms.appindexing.AppIndex;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import butterknife.OnClick;
import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.flight_trajectory.FlightTrajectoryActivity;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.jalmetro.common.common.weather.weather.view.WeatherCaledarActivity;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.bean.GuideMapBean;
import com.alnelio.management.reportingprogress.ReportingProgressActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.cancelorder.view.CancelOrderActivity;
import com.alnelio.order.cancledetail.view.CancleDetailActivity;
import com.alnelio.order.reportdruginfo.view.ReportCropDrugInfoActivity;
import com.alnelio.personal.uav.selection.view.SelectionUavListActivity;
import com.alnelio.plantprotection.bean.AddressBean;
import com.alnelio.protocol.ProtocolAdapter;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.widget.GuideMapSelectDialog;
import android.view.InflateException;
import com.jalmetro.common.common.utils.DateUtil;
import com.alnelio.utils.PilotOrderStateHelper;
import java.util.Locale;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import com.alnelio.order.workconfirm.view.WorkConfirmActivity;
import com.alnelio.task.data.TaskEnum;
import android.os.Handler;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.alnelio.management.AssignedTaskActivity;
import com.alnelio.management.synergyworkchoose.view.SynergyWorkChooseActivity;
import com.alnelio.order.changeworktime.view.ChangeWorkTimeActivity;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import java.text.DecimalFormat;
import com.alnelio.bean.CommonBean;
import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;
import com.alnelio.management.team.managent.data.ITeamManagementRepositiory;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.order.constant.OrderReceivingErrorCodeEnum;
import com.alnelio.personal.uav.list.view.UavListContainerActivity;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Registered for event-bus delivery through the annotation, so onReceiveEvent can react to events
 * posted elsewhere. It implements the tracker interface, returning no extra properties, and the
 * count-down listener, so the accept count-down shown in mWaitVerifyText can call back into
 * hadCancle when it runs out.
 */
@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {

    private static final String TAG = "OrderDetailActivity";
    /**
     * Extra keys for starting this activity. onCreate, onSaveInstanceState and the restart after a
     * successful accept read and write the same values as string literals rather than through
     * these constants, so any value changed here must also be changed in those literals or the
     * extras stop matching.
     */
    public static final String INTENT_PASS_KEY_MSG_TYPE = "msg_type";
    public static final String INTENT_PASS_KEY_ORDER_ID = "order_id";
    public static final String INTENT_PASS_KEY_UNIONMARK = "unionMark";
    public static final String INTENT_KEY_BROADCAST_ID = "mBroadcastId";
    public static final String INTENT_PASS_KEY_UNION_ID = "unionId";
    public static final String INTENT_PASS_KEY_ENTRANCE_TYPE = "EntranceType";
    public static final String INTENT_PASS_KEY_IS_PROPRIETARY = "isProprietary";
    public static final String INTENT_KEY_UNBIND_FLOWMETER_ID = "intent_key_unbind_flowmeter_id";

    /**
     * When true, the first TO_SPRAY detail response opens the assignment page (team assignment or
     * synergy choice) instead of wiring the state bar, and the flag is then cleared. The accept
     * flow restarts this activity with it set to true, and it survives recreation through saved
     * state.
     */
    public static final String INTENT_KEY_NEED_GOTO_ASSIGN = "intent_key_need_goto_assign";
    private boolean needGotoAssignPage = false;


    /**
     * Built anew by each successful red-packet query. The tear listener stops its rotation and
     * dismisses it, and both places check for null because it stays null until a query with data
     * has succeeded.
     */
    private GetRedPacketDialog mGetRedPacketDialog;

     public static final String TYPE = "1";
    public static final String USERTYPE = "1";
    private static final String ORDERTYPE = "1";
    public static final String ORDER_OPERATION = "1";
    public static final String ORDER_NOT_OPERATION = "2";
    private static final int IS_SUBSCRIBE_ORDER  = 0;
    private static final  String NOT_FLOW_METER = "1";
    private static final String NOT_ADDRESS_DETIAL = "1";
    private static final String UN_DEFINED = "undefined";

    @BindView(R.id.rewardRelative)
    protected RelativeLayout mRewardRelative;
    @BindView(R.id.total_rl)
    protected RelativeLayout mTotalRl;

    @BindView(R.id.ad_view)
    protected ShufflingImageView mAdView;
    @BindView(R.id.scrollView)
    protected OrderDetailScrollView mScrollView;
    @BindView(R.id.order_id_text)
    protected TextView mOrderIdText;
    @BindView(R.id.order_item_time)
    protected TextView mOrderTime;
    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    /**
     * Receives the state name from the matching state enum after each successful detail response,
     * from the taker's side for platform orders and the proprietary enum's name for self-operated
     * ones.
     */
    @BindView(R.id.mTvOrderState)
    protected TextView mTvOrderState;

    @BindView(R.id.title_rl)
    protected RelativeLayout mTitleRl;
    /** 标题栏菜单*/
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;
    @BindView(R.id.horizontalLine)
    protected View mHorizontalLine;
    /**
     * Main label inside the state bar. It shows the next operation or the final state, runs the
     * accept count-down through startTime, and reports the count-down's end through hadCancle;
     * onStop cancels any running count-down.
     */
    @BindView(R.id.wait_verify_text)
    protected CountDownTextView mWaitVerifyText;
    /**
     * Secondary label of the state bar, used for the next step name or for the prepaid percentage
     * text; several branches swap its visibility with mWaitVerifyText.
     */
    @BindView(R.id.wait_verifyText)
    protected TextView mWaitVerifyText01;

    @BindView(R.id.mCancleDetailRelativeLayout)
    protected RelativeLayout mCancelDetailRelativeLayout;
    @BindView(R.id.mCancleDetailWholeLinearLayout)
    protected LinearLayout mCancelDetailWholeLinearLayout;
    @BindView(R.id.mCancleTextView)
    protected TextView mCancelTextView;

    /**标题*/
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.plane_text)
    protected TextView mPlaneNumber;
    @BindView(R.id.rl_plane)
    protected RelativeLayout mPlaneRelativeLayout;
    @BindView(R.id.price_text)
    protected TextView mPriceText;
    @BindView(R.id.crops_text)
    protected TextView mCropsText;
    @BindView(R.id.mIvCropsImageUrl)
    protected ImageView mIvCropsImage;
    @BindView(R.id.scene_crops_text)
    protected TextView mSceneCropsText;
    @BindView(R.id.area_text)
    protected TextView mAreaText;
    @BindView(R.id.scene_note_text)
    protected TextView mSceneNoteText;
    @BindView(R.id.total_price_text)
    protected TextView mTotalPriceText;
    @BindView(R.id.total_price_text_02)
    protected TextView mTotalPriceText02;

    @BindView(R.id.rl_unitPrice)
    protected RelativeLayout mRlUnitPrice;
    @BindView(R.id.fund_pool_text_03)
    protected TextView mFundPoolText03;
    @BindView(R.id.order_tag_gridView)
    protected GridView mOrderTagGridView;
    @BindView(R.id.mLl_add_drug_scop)
    protected LinearLayout mRlAddDrugCrop;
    @BindView(R.id.mDrugTypeLinearLayout)
    protected LinearLayout mDrugTypeLinearLayout;
    @BindView(R.id.mDrugTypeText)
    protected TextView mDrugTypeText;
    /**无人机型号*/
    @BindView(R.id.uav_model_gridView)
    protected GridView mUavModelGridView;
    @BindView(R.id.account_id_text)
    protected TextView mAccountName;

    /**联系人*/
    @BindView(R.id.contact_rl)
    protected LinearLayout mAccountContactRl;
    /**引路人*/
    @BindView(R.id.account_contact_rl)
    protected RelativeLayout mLeadTheWayRl;
    /**引路人*/
    @BindView(R.id.account_contact_rl_upline)
    protected View mLeadTheWayRlUpLine;
    /**引路人*/
    @BindView(R.id.mLeadTheWayPhone)
    protected ImageView mLeadTheWayPhone;
    @BindView(R.id.mLeadTheWayText)
    protected TextView mLeadTheWayText;
    @BindView(R.id.cash_subsidiles_text)
    protected TextView mCashSubsidilesText;
    @BindView(R.id.prepaid_text)
    protected TextView mPrepaidText;
    /**预计收入*/
    @BindView(R.id.earnings_text)
    protected TextView mEarningText;
    /**其他收费说明*/
    @BindView(R.id.other_desc_text)
    protected TextView mOtherDescText;
    @BindView(R.id.cut_payment_count)
    protected TextView mCutPaymentCount;
    @BindView(R.id.order_remind_layout)
    protected LinearLayout mLlOrdeRemind;
    @BindView(R.id.mTvOrdeRemind)
    protected TextView TvOrdeRemind;

    @BindView(R.id.mWorkProgressLayout)
    protected LinearLayout mWorkProgressLayout;
    /** 农事天气-温度*/
    @BindView(R.id.mWeatherTemperature)
    protected TextView mWeatherTemperature;
    /** 农事天气-风力*/
    @BindView(R.id.mWeatherWind)
    protected TextView mWeatherWind;
    /** 农事天气-气候*/
    @BindView(R.id.mWeatherClimate)
    protected TextView mWeatherClimate;
    /** 农事天气-日期*/
    @BindView(R.id.mWeatherTime)
    protected TextView mWeatherTime;
    @BindView(R.id.mOrderWorkAreaProgressbar)
    protected CustomProgress mOrderWorkAreaProgressbar;
    @BindView(R.id.mTotalArea)
    protected TextView mTotalArea;
    @BindView(R.id.mFinishWorkArea)
    protected TextView mFinishWorkArea;
    @BindView(R.id.mNotFinishWorkArea)
    protected TextView mNotFinishWorkArea;

    /** 汇报进度*/
    @BindView(R.id.mLl_report_progress)
    protected LinearLayout mLinearLayoutReportProgress;
    /** 立即汇报进度和短信和电话弹窗确认*/
    @BindView(R.id.mUpLoadNowText)
    protected TextView mUpLoadNowText;
    /**
     * Not bound by ButterKnife: setContentView looks it up by id after binding. onResume, onPause
     * and onDestroy forward resume, pause and destroy to it, and drawMarker hands it the field
     * shapes after each detail response.
     */
    protected OrderDetailMapView mMapView;

    /** 立即汇报进度の弹窗*/
    /*上报进度*/
    @BindView(R.id.mReportProgressUploadNowText)
    protected TextView mReportProgressUploadNowText;
    /**
     * State value sent by the last reSetOrderUpdate call. The update listener switches on it (3
     * for accepting, 9 for confirming a re-spray) because the update response itself is read
     * without any state, so it must be set before the request is posted.
     */
    private int mOrderCurrentState;
    /** boss汇报进度*/
    /*老板提示*/
    @BindView(R.id.mLl_report_progress_boss_prompt)
    protected LinearLayout mBossPromptReportProgress;

    @BindView(R.id.mBeforerConfirmWorkLayout)
    protected RelativeLayout mBeforerConfirmWorkLayout;

    /*确认作业信息*/
    @BindView(R.id.mAfterConfirmWorkLayout)
    protected RelativeLayout mAfterConfirmWorkLayout;
    @BindView(R.id.mAfterConfirmWorkInfo)
    protected TextView mAfterConfirmWorkInfo;

    /*结算作业信息*/
    @BindView(R.id.mSettlementWorkLayout)
    protected RelativeLayout mSettlementWorkLayout;
    @BindView(R.id.mSettlementWorkInfo)
    protected TextView mSettlementWorkInfo;

    /*协调作业信息*/
    @BindView(R.id.mCoordinationWorkRelativeLayout)
    protected RelativeLayout mCoordinationWorkRelativeLayout;
    @BindView(R.id.mCoordinationWork)
    protected TextView mCoordinationWork;

    /**
     * 添加机手面板
     */
    /*拟合队长信息*/
    @BindView(R.id.mFitCaptainRelativeLayout)
    protected RelativeLayout mFitCaptainRelativeLayout;
    @BindView(R.id.mFitCaptain)
    protected TextView mFitCaptain;
    @BindView(R.id.mBdRelativeLayout)
    protected RelativeLayout mBdRelativeLayout;
    @BindView(R.id.mBdInfoRelativeLayouBottomLine)
    protected View mBdInfoRelativeLayouBottomLine;

    /**作业协助*/
    @BindView(R.id.order_uva_assist_switch)
    protected SwitchView mAssistSwitch;
    /**
     * Passed to the order update request through CustomTools.isCheck together with
     * mRentUanIsCheck, as the assistance choice for the order.
     */
    private boolean mIsAssistIsCheck;
    @BindView(R.id.rent_cost_rl)
    protected LinearLayout mRentAssistRl;
    @BindView(R.id.mWorkAssistanceLinearLayout)
    protected LinearLayout mWorkAssistanceLinearLayout;
    @BindView(R.id.mWorkAssistanceLinearLayoutUpLine)
    protected View mWorkAssistanceLinearLayoutUpLine;

    @BindView(R.id.order_uva_rent_switch)
    protected SwitchView mRentUvaSwitch;
    /**
     * Passed to the order update request through CustomTools.isCheck as the rent-drone choice.
     */
    private boolean mRentUanIsCheck;
    @BindView(R.id.hind_view_rl)
    protected LinearLayout mRentUanRl;
    @BindView(R.id.rent_cost_text)
    TextView mRentCostText;
    @BindView(R.id.rent_uav_desc_text)
    protected TextView mRentUavDescText;
    @BindView(R.id.order_detail_map_layout)
    protected RelativeLayout mDetailMapLayout;
    /** 飞机轨迹入口*/
    @BindView(R.id.effect_track_layout)
    protected LinearLayout mAircraftPathEntrance;
    @BindView(R.id.cut_payment_rl)
    protected RelativeLayout mCutPaymentContainer;
    @BindView(R.id.cash_subsidiles_rl)
    protected RelativeLayout mCashSubsidilesRl;

    @BindView(R.id.rent_title_text)
    protected TextView mRentTitleText;

    @BindView(R.id.xianjin_text)
    protected TextView mCashText;

    private static final String PLANT_URL = "http://cdn.example/banner.jpg";
    /**
     * 订单类型
     */
    private String mOrderMsgType;
    /**
     * Members shown in the assigned list. After a response it holds the server team tasks with the
     * order taker's own entry at index 0 when one is built, and list item clicks index into it by
     * position, so it has to stay the same list that was handed to the adapter.
     */
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mTeamTaskList = new ArrayList<>();
    /**
     * 订单信息实体类
     */
    /**
     * 订单信息
     */
    //订单详情数据
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;

    private static final int ORDER_ID_LEGNTH = 7;
    /**
     * 订单ID
     */
    /**
     * 订单号 id
     */
    private String mOrderId;
    /**
     * Rebuilt by checkDetermineValue from the order's picture URLs and handed, whole, to the photo
     * viewer when a carousel image is tapped, together with the tapped position.
     */
    private ArrayList<String> mPhotoList;
    /**用户信息的判断 区分 联盟成员 非联盟成员 */
    private String mUserType;
    /**
     * Both request codes lead to a fresh detail fetch in onActivityResult when the started page
     * returns RESULT_OK: this one for the assignment page and the next for the member state page.
     */
    private static final int REQUEST_CODE_ASSIGNMENT = 2088;
    private static final int REQUEST_CODE_QUIT_COORDINATION = 2089;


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
    @BindView(R.id.mOperationStandardRelativeLayout)
    protected RelativeLayout mOperationStandardRelativeLayout;
    // 服务数据
    private String mDispensingInfo = "";
    private String mChargeInfo = "";
    private String mTransitionInfo = "";
    private String mCoolieInfo = "";
    private String mLeadTheWayInfo = "";
    private String mEatingProblemInfo = "";
    private String mAccommodationProblemInfo = "";
    /** 引路人*/
    private String mGuideName = "";
    private String mGuidePhone = "";
    /**
     * 入口类型
     */
    private String mEntranceType = "";

    /**存储合作式填写农药用量的成员信息 */
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mInientList = new ArrayList<>();
    /**
     * 是否需要解绑流向器
     */
    private boolean mIsUnBindFlowmeterId;

    /**
     * Set to this activity in initView; the listeners and dialogs use it for colours, resources
     * and starting pages.
     */
    private Context mContext;

    @BindView(R.id.mOrderPersonPhone)
    protected ImageView mOrderPersonPhone;
    /**
     * User id of the order taker taken from the response. The report-progress listener compares it
     * with the current user to tell a boss looking at someone else's order from the taker.
     */
    private String mReceivingpersonId;
    /**
     * Becomes true when the order is marked as taken by someone else (stamp type 1 or an
     * ORDER_BE_TAKEN update error). Afterwards the report-progress request is skipped and both
     * report panels are hidden on the next response.
     */
    private boolean mIsRobedOrder = false;

    /**
     * 当前用户id
     **/
    String mPreUserId = AccountInfo.getInstance().getUserId();
    /**
     * popupwindow的宽
     */
    private int mPopupWindowWidth;
    /**更多的popupwindow的view**/
    private PopupWindow mPopupWindow;
    /**
     * 提示步骤
     */
    /**
     * 作业提醒步骤
     */
    private String mOrderRemindSteps;
    /**
     * 消息类型
     */
    private String mMsgType;

    private static final String SAVE_KEY_SCROLLVIEW_POSITION = "scrollViewPosition";

    /**
     * 记录mScrollView在onSaveInstanceState时的位置,用于返回时恢复原来的位置
     */
    private int mLastScrollViewPositionOnSaveInstanceState;

    @BindView(R.id.order_price_text)
    protected TextView mOrderPriceText;
    @BindView(R.id.gotoAssembledAddress)
    protected ImageView mGotoAssembledAddress;
    /**集合点*/
    private String mAssembledAddressLatitude;
    private String mAssembledAddressLongitude;

    @BindView(R.id.assembled_address_LinearLayout)
    protected LinearLayout mAssembledAddressLinearLayout;
    /**
     * 集合地址
     */
    @BindView(R.id.order_assembled_address)
    protected TextView mAssembledAddress;

    @BindView(R.id.gotoAssembledAddressBottomLine)
    protected View mAssembledAddressUpLine;

    /** 收货地址*/
    @BindView(R.id.mLlReceiptAddressParent)
    protected LinearLayout mLlReceiptAddressParent;
    @BindView(R.id.mTvIsAddress)
    protected TextView mTvIsAddress;

    @BindView(R.id.mLlTotalRevenue)
    protected LinearLayout mLlTotalRevenue;
    @BindView(R.id.mRealReward)
    protected TextView mRealReward;
    /** 农事天气*/
    @BindView(R.id.weatherLinearLayout)
    protected LinearLayout mWeatherLinearLayout;
    @BindView(R.id.mHideImageLinearLayout)
    protected LinearLayout mHideImageLinearLayout;
    /** 农事天气线*/
    @BindView(R.id.weatherLinearLayoutUpLine)
    protected View mWeatherLinearLayoutUpLine;

    @BindView(R.id.mSubscribeOrderText)
    protected TextView mSubscribeOrderText;

    //队员分配
    @BindView(R.id.mAssignedTeamMember)
    protected LinearLayout mAssignedTeamMember;
    @BindView(R.id.mAssignedTeamMemberListview)
    protected ListView mAssignedTeamMemberListview;
    /**
     * Created on the first non-empty member list and then reused; later lists are set into it and
     * the adapter is notified.
     */
    private AssignedTeamMemberAdapter mAssignedTeamMemberAdapter;


    /**
     * client 对象
     */
    private GoogleApiClient mClient;
    // This is a cutoff in seconds. Orders created at or before it do not show a receipt
    // address.
    // 秒级时间戳，早于此时间创建的订单不显示收货地址
    private static long mStempTimeStamp = 1529510400l;


    /**
     * Creation time in seconds, set by either detail listener. It stays 0 until a response
     * arrives, which checkTempDate also treats as an old order.
     */
    private long mOrderCreateTempStamp;

    /**联盟id**/
    private String mUnionId;
    /**
     * 广播ID
     */
    /**
     * 广播Id
     */
    private long mBroadcastId;

    /**联盟标识*/
    private String mUnionMark;
    /**用户权限提示信息**/
    private String mUserJurisdictionInfo;

    /**
     * 是否是自营订单
     */
    //是否为自营订单
    private boolean mIsSelfOperatingOrderOrder;
    /**
     * Handles the platform order detail. On success it stores the order, chooses the state-bar
     * text from the stamp type, fills each section in turn, rebuilds the member lists, draws the
     * map and starts the weather, report and red-packet requests; an expired broadcast shows a
     * closing dialog and any other error a toast. The parts after the success branch run for every
     * response.
     */
    private BaseRequest.Listener<OrderDetailNetBean> mOrderDetailListener = new BaseRequest.Listener<OrderDetailNetBean>() {
        @Override
        public void onResponse(OrderDetailNetBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                mOrderBean = result.getDatas().getOrder();
                // Stamp types 1 to 4 override the state-driven bar through orderChapter, 0 lets
                // checkOrderState decide from the state, and any other value leaves the bar
                // untouched.
                int stampType = mOrderBean.getStampType();
                switch (stampType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        orderChapter();
                        break;
                    case 0:
                        // The state must be numeric; Integer.parseInt throws on any other text and
                        // nothing here catches it.
                        int orderState = Integer.parseInt(mOrderBean.getState());
                        checkOrderState(orderState);
                        break;
                }

                // Saved before checkTempDate, which runs near the end of this method and compares
                // it with the fixed cutoff.
                mOrderCreateTempStamp = (mOrderBean.getCreateTimeStamp());
                accountShow();
                setData();
                showWorkProgress();
                checkOrderStateShowRemindlayout();
                // The server marks a subscribed order with 0, so 0 shows the subscribe tag and any
                // other value hides it.
                boolean isShowSubscribeOrder = mOrderBean.isShowSubscribeOrder() == 0;
                isShowSubscribeOrder(isShowSubscribeOrder);
                showSubscribeOrderRecommendInfo();
                preferenceMemberInfo();
                mTvOrderState.setText(OrderStateHelper.getNameFromPilotPerspetive(OrderStateEnum.getEnum(Integer.parseInt(mOrderBean.getState()))));//设置订单状态
                showDrugTypeView(getDrugTypeInfo(mOrderBean.getDrugType()));

                // Both lists are cleared first so a response without team tasks leaves no members
                // from an earlier load. When team tasks exist, the fields are pointed at the
                // response's list and a new copy instead of being refilled.
                mTeamTaskList.clear();
                mInientList.clear();
                // mInientList gets its own copy here, so the dispatch person inserted at index 0
                // below stays out of it.
                if (result.getDatas().getOrder().getTeamTask() != null && !result.getDatas().getOrder().getTeamTask().isEmpty()) {
                    mTeamTaskList = result.getDatas().getOrder().getTeamTask();
                    mInientList = new ArrayList<>(result.getDatas().getOrder().getTeamTask());
                }
                // 将用户任务信息加到队员列表首位
                if (result.getDatas() != null && result.getDatas().getOrder() != null) {
                    OrderDetailNetBean.DatasBean.OrderBean.UserTaskBean userTaskBean = result.getDatas()
                            .getOrder()
                            .getUserTask();
                    // The taker's own entry is built only when both user id and name are present.
                    // The id is parsed as an int (non-numeric text throws), an empty area counts
                    // as 0, and the member state comes from getMemberState, which can be null for
                    // unlisted states.
                    if (userTaskBean != null)
                        if (!TextUtils.isEmpty(userTaskBean.getUserId())
                                && !TextUtils.isEmpty(userTaskBean.getUserName())) {
                            OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean dispatchPerson = new OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean(userTaskBean.getHeadUrl(),
                                    userTaskBean.getUserName(),
                                    userTaskBean.getUserId(),
                                    getMemberState(mOrderBean.getState()),
                                    Integer.parseInt(userTaskBean.getUserId()),
                                    Double.parseDouble(TextUtils.isEmpty(userTaskBean.getArea()) ? "0" : userTaskBean.getArea()),
                                    "",
                                    3);
                            // Remembered for the report-progress listener, which hides the report
                            // panel from a boss who is not this taker.
                            mReceivingpersonId = userTaskBean.getUserId();
                            // Inserted at index 0 so the taker appears first and list position 0
                            // maps to this entry in the item click handler.
                            mTeamTaskList.add(0, dispatchPerson);
                        }
                }
                LogUtil.d("OrderDetailActivity", "mTeamTaskList:" + mTeamTaskList.size());
                showAssignedTeamMember(mTeamTaskList);
                // Stamp type 1 means the order was taken by someone else, so the list is hidden
                // even if showAssignedTeamMember has just shown it.
                if (stampType == 1) {
                    mAssignedTeamMember.setVisibility(View.GONE);
                }

                drawMarker();
                getOneDayWeatherByOrderNumber();
                // The report-progress request reads the order state and is skipped for taken
                // orders, whose report panels are hidden directly instead.
                if (!mIsRobedOrder) {
                    getOrderReportByOrderNumber();
                } else {
                    mLinearLayoutReportProgress.setVisibility(View.GONE);
                    mBossPromptReportProgress.setVisibility(View.GONE);
                }
                getRedPacketInfo(mOrderBean.getState());
                setCropsImage(mIvCropsImage, mOrderBean.getCropsImageUrl());
                int state = Integer.parseInt(mOrderBean.getState());
                // The drug and plot entry is hidden while the order is DISPATCHED or CANCELED and
                // shown in every other state.
                mRlAddDrugCrop.setVisibility(state != OrderStateEnum.DISPATCHED.getValue() && state != OrderStateEnum.CANCELED.getValue() ? View.VISIBLE : View.GONE);
                String customerType = mOrderBean.getCustomerType();
                // Cancellation details are offered only for canceled orders whose customer type is
                // non-empty and differs from the farmer type; all other cases hide them.
                if (state == OrderStateEnum.CANCELED.getValue()) {
                    if (!TextUtils.isEmpty(customerType) && !TakerOrderRoleEnum.FARMER_TAKE_ORDER.getName().equals(customerType)) {
                        mCancelDetailWholeLinearLayout.setVisibility(View.VISIBLE);  //取消原因详情
                    } else {
                        mCancelDetailWholeLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    mCancelDetailWholeLinearLayout.setVisibility(View.GONE);
                }
            } else if (GlobalConstant.BROADCAST_MSG_OVERDUE == result.getErrorCode()) {
                hindLoading();
                CustomDialog customDialog = new CustomDialog(getContext());
                if (!StringUtil.isEmpty(result.getInfo()) && !"null".equals(result.getInfo()))
                    customDialog.setMessage(result.getInfo());
                else
                    customDialog.setMessage("此订单消息过期，请查看最新消息。");
                customDialog.setPositiveButton(0, getString(R.string.confirm), new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                // Back cancels the dialog, which runs the cancel listener and finishes the page,
                // while touches outside it are ignored.
                customDialog.setCancelable(true);
                customDialog.setCanceledOnTouchOutside(false);
                // Showing a dialog on a finishing activity would fail to attach a window, so it is
                // shown only while the page is alive.
                if (!isFinishing()) {
                    customDialog.show();
                }
            } else {
                hindLoading();
                CustomTools.showToast(result.getInfo(), false);
                LogUtil.d("OrderDetailActivity", "result.getInfo():" + result.getInfo());
            }
            // Runs for every response that has datas, successful or not: the aircraft path entry
            // follows the state, then stamp type 1 hides it and shows the menu without cancel
            // items. Without an order, state 0 and stamp type 0 are used.
            if (result.getDatas() != null) {
                if (result.getDatas().getOrder() != null) {
                    visibleAircraftPath(result.getDatas().getOrder().getState());
                    setAircraftPathGone(result.getDatas().getOrder().getStampType());
                    hintTitleRightImage(result.getDatas().getOrder().getStampType());
                } else {
                    visibleAircraftPath(String.valueOf(0));
                    setAircraftPathGone(0);
                    hintTitleRightImage(0);
                }
            }
            // 根据消息类型调整界面
            String msgType = null;
            // A missing datas or order raises NullPointerException, which is caught here; msgType
            // then stays null, mOrderMsgType keeps its old value and no message-type change is
            // made below.
            try {
                msgType = result.getDatas().getOrder().getMsg_type();
                mOrderMsgType = msgType;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(msgType) && "2".equals(msgType)) {
                // 改变状态项背景颜色，隐藏标题菜单和协作配合，禁用点击事件
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mIvTitleMenu.setVisibility(View.GONE);
                mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
                mCoordinationWork.setVisibility(View.GONE); //隐藏协作配合
                mOrderStateLayout.setEnabled(false);
            } else if (!TextUtils.isEmpty(msgType) && "1".equals(msgType)) {
                checkOrderStateToShowmIvTitleMenu(mOrderBean.getState());
            }

            //收货地址表单
            if (mOrderBean != null) {
                boolean isOrderUndispatch = OrderStateEnum.DISPATCHED.getValue() == Integer.parseInt(mOrderBean.getState());
                boolean isOrderStateFinish = OrderStateEnum.TO_SPRAY.getValue() == Integer.parseInt(mOrderBean.getState());
                boolean isBoss = PlatformPermissionsManagementUtil.getInstance().hasPermission2ModifyTeam();
                if ("1".equals(mOrderBean.getHasFlowMeter()) && !isOrderUndispatch) {
                    mLlReceiptAddressParent.setVisibility(isOrderRecipient() || isBoss ? View.VISIBLE : View.GONE);
                }
                // A null value or "1" means no receipt address has been filled in yet, so the
                // prompt text is shown; any other value shows the submitted text.
                mTvIsAddress.setText(mOrderBean.getHasReceiveAddress() == null || "1".equals(mOrderBean.getHasReceiveAddress()) ? "请完善收货信息" : "已提交");
                checkTempDate();
            }
        }

        @Override
        public void onFailure(int failureCode, Request request) {
            hideLoading();
            CustomTools.showToast(getString(R.string.result_err), false);
        }
    };


    /**
     * Handles the self-operated order detail. The response is converted to the common order bean
     * by OrderDetailConverter so the shared helpers can read it, and states are read through the
     * proprietary enum rather than the platform one.
     */
    private BaseRequest.Listener<ProprietaryOrderDetailNetBean> mProprietaryOrderDetaiListener = new BaseRequest.Listener<ProprietaryOrderDetailNetBean>() {
        @Override
        public void onResponse(ProprietaryOrderDetailNetBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                mOrderBean = OrderDetailConverter.propretaryOrderConverterToOrder(result);
                // Creation time comes from the inside-demand part of the response, in the same
                // seconds unit checkTempDate compares against.
                mOrderCreateTempStamp = result.getDatas().getInsideDemand().getCreate_time();
                checkProprietaryOrderState(Integer.parseInt(mOrderBean.getState()));
                ProprietaryOrderStateEnum proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(Integer.parseInt(mOrderBean.getState()));
                mTvOrderState.setText(proprietaryOrderStateEnum.getName());
                accountShow();
                showWorkProgress();
                setData();
                mTeamTaskList.clear();
                mInientList.clear();

                // Same clearing and refilling of both member lists as on the platform path, with
                // the response list cast to the ArrayList type the fields use.
                if (result.getDatas().getInsideDemand().getTeamTask() != null && !result.getDatas().getInsideDemand().getTeamTask().isEmpty()) {
                    mTeamTaskList = (ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean>) result.getDatas().getInsideDemand().getTeamTask();
                    mInientList = new ArrayList<>((ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean>) result.getDatas().getInsideDemand().getTeamTask());


                }
                LogUtil.d("OrderDetailActivity", "mTeamTaskList:" + mTeamTaskList.size());

                if (result.getDatas() != null && result.getDatas().getInsideDemand() != null) {
                    OrderDetailNetBean.DatasBean.OrderBean.UserTaskBean userTask = result.getDatas().getInsideDemand().getUserTask();

                    // The taker entry is added whenever userTask is present, without the id and
                    // name checks of the platform path; its id must still parse as an int and an
                    // empty area counts as 0.
                    if (userTask != null) {
                        OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean teamTaskBean = new OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean(userTask.getHeadUrl(), userTask.getUserName(),
                                userTask.getUserId(), getMemberState(mOrderBean.getState()), Integer.parseInt(userTask.getUserId()),
                                Double.parseDouble(TextUtils.isEmpty(userTask.getArea()) ? "0" : userTask.getArea()), "", 3);

                        mReceivingpersonId = userTask.getUserId();
                        mTeamTaskList.add(0, teamTaskBean);

                    }

                }
                showAssignedTeamMember(mTeamTaskList);

                drawMarker();
                showDrugTypeView(getDrugTypeInfo(mOrderBean.getDrugType()));
                String msgType = null;
                try {
                    msgType = result.getDatas().getInsideDemand().getMsg_type();
                    mOrderMsgType = msgType;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Read-only look for message type "2": here the cancel text is hidden, and the
                // menu icon is left as it is, unlike on the platform path.
                if (!TextUtils.isEmpty(msgType) && "2".equals(msgType)) {
                    mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                    mCancelTextView.setVisibility(View.GONE);
                    mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
                    mCoordinationWork.setVisibility(View.GONE);
                    mOrderStateLayout.setEnabled(false);
                } else if (!TextUtils.isEmpty(msgType) && "1".equals(msgType)) {
                    //显示菜单栏样式
                    if (Integer.parseInt(mOrderBean.getState()) == ProprietaryOrderStateEnum.TO_SPRAY.getValue()) {
                        mIvTitleMenu.setVisibility(View.GONE);
                        mIvTitleMenu.setVisibility(View.VISIBLE);
                        mCoordinationWorkRelativeLayout.setVisibility(View.VISIBLE);
                        mCoordinationWork.setVisibility(View.VISIBLE);
                    } else {
                        mIvTitleMenu.setVisibility(View.VISIBLE);
                        setOrderCancelMenuVisible(false);
                        mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
                        mCoordinationWork.setVisibility(View.GONE);
                    }
                }
                getOneDayWeatherByOrderNumber();
                if (!mIsRobedOrder) {
                    getOrderReportByOrderNumber();
                } else {
                    mLinearLayoutReportProgress.setVisibility(View.GONE);
                    mBossPromptReportProgress.setVisibility(View.GONE);
                }
                if (result.getDatas().getInsideDemand() != null) {
                    visibleAircraftPath(String.valueOf(result.getDatas().getInsideDemand().getState()));
                } else {
                    visibleAircraftPath(String.valueOf(0));
                }
                setCropsImage(mIvCropsImage, mOrderBean.getCropsImageUrl());

                Integer.parseInt(mOrderBean.getState());
                // Self-operated orders never show cancellation details.
                mCancelDetailWholeLinearLayout.setVisibility(View.GONE);

            } else if (GlobalConstant.BROADCAST_MSG_OVERDUE == result.getErrorCode()) {
                hindLoading();
                final CustomDialog customDialog = new CustomDialog(getContext());
                customDialog.setMessage("此订单消息过期，请查看最新消息。");
                customDialog.setPositiveButton(0, getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        customDialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                customDialog.setCancelable(true);
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
            } else {
                hindLoading();
                CustomTools.showToast(result.getInfo(), false);
                LogUtil.d("OrderDetailActivity", "result.getInfo():" + result.getInfo());
            }

            // Unit price, assistance, revenue, total, reward and fund-pool rows are hidden after
            // every self-operated response, successful or not, so none of them shows for these
            // orders.
            mRlUnitPrice.setVisibility(View.GONE);
            mWorkAssistanceLinearLayout.setVisibility(View.GONE);
            mLlTotalRevenue.setVisibility(View.GONE);
            mTotalRl.setVisibility(View.GONE);
            mRewardRelative.setVisibility(View.GONE);
            mFundPoolText03.setVisibility(View.GONE);
            // Receipt-address row for self-operated orders: same flow-meter, state and
            // taker-or-boss rule as the platform path, using the proprietary DISPATCHED value,
            // followed by the cutoff check.
            if (mOrderBean != null) {
                boolean isOrderStateDispatch = false;
                boolean isOrderStateToSpray = false;
                if (ProprietaryOrderStateEnum.DISPATCHED.getValue() == Integer.parseInt(mOrderBean.getState())) {
                    isOrderStateDispatch = true;
                }
                if (ProprietaryOrderStateEnum.TO_SPRAY.getValue() == Integer.parseInt(mOrderBean.getState())) {
                    isOrderStateToSpray = true;
                }
                boolean isBoss = PlatformPermissionsManagementUtil.getInstance().hasPermission2ModifyTeam();
                if ("1".equals(mOrderBean.getHasFlowMeter()) && !isOrderStateDispatch) {
                    mLlReceiptAddressParent.setVisibility(isOrderRecipient() || isBoss ? View.VISIBLE : View.GONE);
                }

                checkTempDate();
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hideLoading();
            CustomTools.showToast(getString(R.string.result_err), false);
        }
    };


    /**
     * Result of reSetOrderUpdate. It first decrements the idling resource that reSetOrderUpdate
     * incremented, then branches on mOrderCurrentState, because the state sent is not read back
     * from the response.
     */
    private BaseRequest.Listener<OrderUpdateResultNetBean> mOrderUpdateResultNetBeanListener = new BaseRequest.Listener<OrderUpdateResultNetBean>() {
        @Override
        public void onResponse(OrderUpdateResultNetBean result, boolean isFromCache) {
            EspressoIdlingResource.decrement(); // Set app as idle.
            hindLoading();
            if (result.getErrorCode() == 0) {
                OrderReceivingPermissionNetBean.DatasBean.PromptBean promptBean;
                // States other than 3 and 9 need no follow-up after a successful update.
                switch (mOrderCurrentState) {
                    case 3://接单
                        // Prompt code 0 means the order was accepted: this activity is restarted
                        // for the same order with the assign flag and the flowmeter flag, the
                        // sticky event is posted and this instance finishes. Other codes open the
                        // receiving error dialog, and a missing prompt does nothing.
                        if ((result.getDatas() != null) && ((promptBean = result.getDatas().getPrompt()) != null)) {
                            if (promptBean.getPromptCode() == 0) {
                                CustomTools.showToast("接单成功!", false);
                                Bundle bundle = new Bundle();
                                // The bundle keys match the literals onCreate reads;
                                // "isProprietary" is mandatory there, so it must always be
                                // included.
                                bundle.putBoolean("isProprietary", mIsSelfOperatingOrderOrder);
                                bundle.putString("order_id", "" + mOrderId);
                                bundle.putLong("mBroadcastId", mBroadcastId);
                                bundle.putBoolean("intent_key_need_goto_assign", true);
                                bundle.putBoolean("intent_key_unbind_flowmeter_id", mIsUnBindFlowmeterId);
                                gotoActivity(OrderDetailActivity.class, bundle);
                                EventBusUtil.sendStickyEvent(new Event<>(65542));
                                finish();
                            } else {
                                showOrderReceivingErrorDialog(promptBean.getPromptCode(), promptBean.getPrompt());
                            }
                        }
                        break;
                    // Re-spray confirmed: the page is updated in place to the waiting-for-audit
                    // look, the state bar is disabled, the cancel items are removed from the menu
                    // and coordination is hidden.
                    case 9:
                        mWaitVerifyText.setText(getString(R.string.to_audit_respray_effect));
                        mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                        mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                        mOrderStateLayout.setEnabled(false);
                        setOrderCancelMenuVisible(false);
                        mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
                        mCoordinationWork.setVisibility(View.GONE);
                        EventBusUtil.sendStickyEvent(new Event<>(65542));
                        break;
                }

            } else if (result.getErrorCode() == GlobalConstant.ORDER_BE_TAKEN) {
                CustomTools.showToast(result.getInfo(), false);
                mWaitVerifyText.setText(getString(R.string.expired));
                mIsRobedOrder = true;
                mWorkProgressLayout.setVisibility(View.GONE);
                mAssignedTeamMember.setVisibility(View.GONE);
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                showAccountContactRlRelyOnState();
                setAircraftPathGone(1);
                hintTitleRightImage(1);
                mOrderStateLayout.setEnabled(false);
            } else {
                CustomTools.showToast(result.getInfo(), false);
                hindLoading();
            }

        }

        // A failed request only releases the idling resource and the loading indicator; the page
        // stays as it was.
        @Override
        public void onFailure(int errorCode, Request response) {
            EspressoIdlingResource.decrement();
            hindLoading();
        }
    };
    /**
     * Carousel callbacks: a tap opens the photo viewer with the whole mPhotoList and the tapped
     * position, and each image is loaded by ImageLoader with its default options.
     */
    private ShufflingImageView.ImageCycleViewListener mAdCycleViewListener = new ShufflingImageView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ShufflingImageBean info, int position, View imageView) {
            Intent intent = new Intent(mContext, PhotoDetailActivity.class);
            intent.putStringArrayListExtra("photoList", mPhotoList);
            intent.putExtra("position", position);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };

    /**
     * 判断订单创建时间
     */
    private void checkTempDate() {// 订单创建时间不晚于该时间戳则隐藏收货地址
        // mOrderCreateTempStamp is 0 until a response sets it, which also passes this test. The
        // method only hides the row and never makes it visible again.
        if (mStempTimeStamp >= mOrderCreateTempStamp) {
            mLlReceiptAddressParent.setVisibility(View.GONE);
        }
    }

    /**
     * 保存订单成员数据
     */
    private void preferenceMemberInfo() {
        // An empty reservation list writes nothing, so a value stored for this order and user by
        // an earlier response stays in place.
        if (!mOrderBean.getReserveInfoBeanList().isEmpty()) {
            List<OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean> reserveInfoBeanList = mOrderBean.getReserveInfoBeanList();
            // 转换为成员选择结构
            List<OrderChooseMemberBean> orderChooseMemberBeanList = convertReserveInfoBean2OrderChooseMemberBean(reserveInfoBeanList);
            // 以订单id和用户id作为key
            Preferences.build(getApplicationContext(), mOrderId + mPreUserId).putString("order_choose_member", new Gson().toJson(orderChooseMemberBeanList));
        }
    }

    /**
     * {@link com.alnelio.order.bean.OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean} to {@link OrderChooseMemberBean}
     */
    private List<OrderChooseMemberBean> convertReserveInfoBean2OrderChooseMemberBean(List<OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean> reserveInfoBeanList) {
        List<OrderChooseMemberBean> orderChooseMemberBeanList;
        if (reserveInfoBeanList != null && !reserveInfoBeanList.isEmpty()) {
            orderChooseMemberBeanList = new ArrayList<>();
            for (OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean reserveInfoBean : reserveInfoBeanList) {
                OrderChooseMemberBean orderChooseMemberBean = new OrderChooseMemberBean();
                orderChooseMemberBean.setApplicant(reserveInfoBean.getFleetCaptainApplicant());
                orderChooseMemberBean.setLiableName(reserveInfoBean.getFleetCaptainName());
                orderChooseMemberBeanList.add(orderChooseMemberBean);
            }
        } else {
            orderChooseMemberBeanList = Collections.emptyList();
        }
        return orderChooseMemberBeanList;
    }

    /**
     * 设置作物图片所在位置，并且设置图片属性
     *
     * @param imageView   设置作物图片所在位置
     * @param imageUrlStr 作物图片的url
     */
    private void setCropsImage(ImageView imageView, String imageUrlStr) {

        if (!TextUtils.isEmpty(imageUrlStr)) {
            ImageLoader.getInstance().displayImage(imageUrlStr, imageView, new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.crop_image_default)// uri为空时显示的默认图片
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)// 设置图片尺寸不够时拉伸
                    .showImageOnFail(R.drawable.crop_image_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解析类型
                    .displayer(new RoundedBitmapDisplayer(90)).build(), null);
        }
    }

    /**
     * 根据订单状态设置飞机轨迹入口是否可见
     *
     * @param stateStr 订单状态
     */
    private void visibleAircraftPath(String stateStr) {
        int state = Integer.parseInt(stateStr);
        if (mIsSelfOperatingOrderOrder) {
            if (state == ProprietaryOrderStateEnum.TO_SPRAY.getValue() || state == ProprietaryOrderStateEnum.ORDER_COMPLETE.getValue()) {
                mAircraftPathEntrance.setVisibility(View.VISIBLE);
            } else {
                mAircraftPathEntrance.setVisibility(View.GONE);
            }
        } else {
            // 生效之后或已拆分状态
            if ((state >= OrderStateEnum.TO_SPRAY.getValue() && state <= OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.getValue()) || (state == OrderStateEnum.SPLIT.getValue())) {
                mAircraftPathEntrance.setVisibility(View.VISIBLE);
            } else {
                mAircraftPathEntrance.setVisibility(View.GONE);
            }
        }
    }

    /** 订单取消菜单是否可见，保存在菜单的tag中*/
    private void setOrderCancelMenuVisible(boolean visible) {
        // The tag is read only when the popup is built, so a change here takes effect at the next
        // opening of the menu, not in a popup already showing.
        mIvTitleMenu.setTag(Boolean.valueOf(visible));
    }

    /**
     * A missing tag or one that is not a Boolean counts as hidden.
     */
    private boolean getOrderCancelMenuVisibility() {
        Object tag = mIvTitleMenu.getTag();
        return tag != null && tag instanceof Boolean && (Boolean) tag;
    }

    /** 农事天气的请求监听*/
    private BaseRequest.Listener<OrderOneDayWeatherNetBean> mOrderOneDayWeatherListener = new BaseRequest.Listener<OrderOneDayWeatherNetBean>() {
        @Override
        public void onResponse(OrderOneDayWeatherNetBean result, boolean isFromCache) {
            hindLoading();
            if (result.getErrorno() == 0) {
                OrderOneDayWeatherNetBean.DataBean resultData = result.getData();
                if (resultData == null) {
                    // Null data with a success code hides the block, as a failure does.
                    mWeatherLinearLayout.setVisibility(View.GONE);
                    mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
                    return;
                }
                OrderOneDayWeatherBean.DataBean bean = new OrderOneDayWeatherBean.DataBean(resultData.getRh(), resultData.getWeather(), resultData.getWindDegree(), resultData.getTime(), resultData.getWindSpeed(), resultData.getMaxTemperature(), resultData.getMinTemperature());
                if (TextUtils.isEmpty(bean.getMaxTemperature()) || TextUtils.isEmpty(bean.getMinTemperature()) || TextUtils.isEmpty(bean.getTime()) || TextUtils.isEmpty(bean.getWeather()) || TextUtils.isEmpty(bean.getWindDegree()) || TextUtils.isEmpty(bean.getWindSpeed())) {
                    mWeatherLinearLayout.setVisibility(View.GONE);
                    mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
                } else {
                    mWeatherLinearLayout.setVisibility(View.VISIBLE);
                    mWeatherLinearLayoutUpLine.setVisibility(View.VISIBLE);
                    try {
                        // The time arrives in yyyyMMdd form and is shown as MM/dd. A parse failure
                        // is only printed and leaves the previous date text in place.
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
                        mWeatherTemperature.setText(bean.getMinTemperature() + "℃/" + bean.getMaxTemperature() + "℃");
                    }
                    if (!TextUtils.isEmpty(bean.getWindDegree()) && !TextUtils.isEmpty(bean.getWindSpeed())) {
                        // Wind is shown as the direction text followed directly by the speed text,
                        // with no separator added here.
                        mWeatherWind.setText(bean.getWindDegree() + bean.getWindSpeed());
                    }
                }
            } else {
                mWeatherLinearLayout.setVisibility(View.GONE);
                mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            mWeatherLinearLayout.setVisibility(View.GONE);
            mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
        }
    };

    /**
     * 汇报进度的请求监听，决定汇报进度按钮的显示
     */
    private BaseRequest.Listener<OrderReportNetBean> mOrderReportListener = new BaseRequest.Listener<OrderReportNetBean>() {
        @Override
        public void onResponse(OrderReportNetBean result, boolean isFromCache) {
            // A boss looking at a message type "2" order that someone else took sees only the boss
            // prompt, whatever the response says.
            if ("2".equals(mOrderMsgType) && PlatformPermissionsManagementUtil.getInstance().hasPermissionisBoss() && !AccountInfo.getInstance().getUserId().equals(mReceivingpersonId)) {
                // BOSS汇报进度默认隐藏
                mLinearLayoutReportProgress.setVisibility(View.GONE);
                mBossPromptReportProgress.setVisibility(View.VISIBLE);
            } else {
                mBossPromptReportProgress.setVisibility(View.GONE);
                if (result.getErrno() == 0) {
                    if (result.getData() != null) {
                        // 是否可以汇报进度?
                        if (result.getData().getCanSchedule() == 0) {
                            mLinearLayoutReportProgress.setVisibility(View.GONE);
                        } else if (result.getData().getCanSchedule() == 1) {
                            mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
                        }

                        // 立即汇报进度和短信和电话弹窗确认
                        if (result.getData().getIsShowSchedule() == 0) {
                            mReportProgressUploadNowText.setVisibility(View.GONE);
                        } else if (result.getData().getIsShowSchedule() == 1) {
                            mReportProgressUploadNowText.setVisibility(View.VISIBLE);
                        }

                        // 立即汇报进度の弹窗
                        if (result.getData().getConfirmation() == 0) {
                            mUpLoadNowText.setVisibility(View.VISIBLE);
                        } else if (result.getData().getConfirmation() == 1) {
                            mUpLoadNowText.setVisibility(View.GONE);
                        }
                    } else {
                        // A success without data, or any error code, falls back to showing the
                        // panel and both texts.
                        mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
                        mUpLoadNowText.setVisibility(View.VISIBLE);
                        mReportProgressUploadNowText.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
                    mUpLoadNowText.setVisibility(View.VISIBLE);
                    mReportProgressUploadNowText.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // The boss check on failure does not compare with the taker id, so a boss who took the
            // order also sees only the prompt here.
            if ("2".equals(mOrderMsgType) && PlatformPermissionsManagementUtil.getInstance().hasPermissionisBoss()) {
                mLinearLayoutReportProgress.setVisibility(View.GONE);
                mBossPromptReportProgress.setVisibility(View.VISIBLE);
            } else {
                LogUtil.i("OrderDetailActivity", "汇报进度接口请求失败");
                mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
                mUpLoadNowText.setVisibility(View.VISIBLE);
                mReportProgressUploadNowText.setVisibility(View.VISIBLE);
            }
        }
    };

    /** 跳转到订单投诉页面*/
    private void gotoOrderComplaintActivity() {
        Intent intent = new Intent(mContext, FormActivity.class);
        HashMap<String, String> formData = new HashMap<>();
        formData.put("orderId", mOrderId);
        intent.putExtra("intent_key_submit_extra_info", formData);
        intent.putExtra("intent_key_form_type", FormConstant.FormPageType.INPUT);
        intent.putExtra("intent_key_template_id", "2");
        mContext.startActivity(intent);
    }

    // 查询红包信息
    private BaseRequest.Listener<QueryRedPacketInfoBean> mRedPacketInfoListener = new BaseRequest.Listener<QueryRedPacketInfoBean>() {
        @Override
        public void onResponse(QueryRedPacketInfoBean result, boolean isFromCache) {
            hideLoading();
            if (result.getErrno() == 0) {
                if (result.getData() != null) {
                    boolean redEnvelopeForOrder = AccountInfo.getInstance().getRedEnvelopeForOrder(mOrderId);
                    mGetRedPacketDialog = new GetRedPacketDialog(OrderDetailActivity.this);
                    if (mGetRedPacketDialog != null) {
                        mGetRedPacketDialog.setCancleButton(null);
                        // Opening tears the packet using the order state current at click time,
                        // read from mOrderBean.
                        mGetRedPacketDialog.setOpenButtonClick(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                tearRedPacket(mOrderBean.getState());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        //1 表示可领取
                        //2 已领取
                        //3 无红包
                        switch (result.getData().getRedEnvelopeState()) {
                            case 1:
                                if (!redEnvelopeForOrder) {
                                    //设置标记,本地标记,订单有唯一性id
                                    AccountInfo.getInstance().setRedEnvelopeForOrder(mOrderId);
                                    //展示可领取状态
                                    mGetRedPacketDialog.showGetRedPacketRelativeLayout();
                                    mGetRedPacketDialog.hideTairRedPacketRelativeLayout();
                                    mGetRedPacketDialog.show();
                                }
                                break;
                            case 2:
                                //展示已撕开红包的dialog
                                mGetRedPacketDialog.showTairRedPacketRelativeLayout();
                                mGetRedPacketDialog.hideGetRedPacketRelativeLayout();
                                mGetRedPacketDialog.show();
                                break;
                            case 3:
                                mGetRedPacketDialog.hideRedPacketOverallLayout();
                                mGetRedPacketDialog.dismiss();
                                break;
                            default:
                                mGetRedPacketDialog.hideRedPacketOverallLayout();
                                mGetRedPacketDialog.dismiss();
                        }
                    }
                }
            }
            LogUtil.i("OrderDetailActivity", "后端错误码为:" + result.getErrno());
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            LogUtil.i("OrderDetailActivity", "请求失败错误码为:" + errorCode);
        }
    };

    // 撕开红包
    private BaseRequest.Listener<RedPacketloanBean> mTearRedPacketInfoListener = new BaseRequest.Listener<RedPacketloanBean>() {
        @Override
        public void onResponse(RedPacketloanBean result, boolean isFromCache) {
            if (mGetRedPacketDialog != null) {
                mGetRedPacketDialog.cancleRotateAnimation();
            }
            if (result.getErrno() == 0) {
                if (result.getData() != null) {
                    if (mGetRedPacketDialog != null) {
                        mGetRedPacketDialog.dismiss();
                    }
                    //请求成功以后移除该标记,订单有唯一性id
                    AccountInfo.getInstance().removeRedEnvelopeForOrder(mOrderId);
                    final ShareRedPacketDialog dialog = new ShareRedPacketDialog(OrderDetailActivity.this);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.CENTER);//显示的位置
                    DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                    // Window size is a fraction of the screen: for a 1080 × 1920 pixel screen the
                    // dialog is 864 pixels wide and 1344 pixels high.
                    lp.width = (int) (displayMetrics.widthPixels * 0.8); // 宽度
                    lp.height = (int) (displayMetrics.heightPixels * 0.7); // 高度
                    final double redEnvelopeMoney = result.getData().getRedEnvelopeMoney();
                    dialogWindow.setAttributes(lp);
                    dialog.setCancleButton(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    dialog.setShareButtonClick(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            shareByWx(redEnvelopeMoney);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    dialog.setRedPacketMoneyInfo(redEnvelopeMoney);
                    dialog.show();
                }
            }
            LogUtil.i("OrderDetailActivity", "后端错误码为:" + result.getErrno());
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            if (mGetRedPacketDialog != null) {
                mGetRedPacketDialog.cancleRotateAnimation();
            }
            LogUtil.i("OrderDetailActivity", "请求失败错误码为:" + errorCode);
        }
    };

    /**
     * Copies the six assistance fields and shows the block when at least one is non-empty. Empty
     * fields leave their text views with whatever text they already had.
     */
    private void setmWorkAssistanceInfo() {
        mDispensingInfo = mOrderBean.getWorkAssistDispensing();
        mChargeInfo = mOrderBean.getWorkAssistCharging();
        mTransitionInfo = mOrderBean.getWorkAssistTransitions();
        mCoolieInfo = mOrderBean.getWorkAssistCoolie();
        mEatingProblemInfo = mOrderBean.getWorkAssistMeal();
        mAccommodationProblemInfo = mOrderBean.getWorkAssistAccommodation();
        if (TextUtils.isEmpty(mDispensingInfo)
                && TextUtils.isEmpty(mChargeInfo)
                && TextUtils.isEmpty(mTransitionInfo)
                && TextUtils.isEmpty(mCoolieInfo)
                && TextUtils.isEmpty(mEatingProblemInfo)
                && TextUtils.isEmpty(mAccommodationProblemInfo)) {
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
     * Turns a single code or comma-separated codes into chemical type names through
     * FarmChemicalTypeEnum; an empty input returns an empty string.
     */
    private String getDrugTypeInfo(String drugTypeInfo) {
        String drugInfo = "";
        if (TextUtils.isEmpty(drugTypeInfo)) {
            drugInfo = "";
        } else if (drugTypeInfo.contains(",")) {
            // Codes are joined with commas, and every name but the last gets a trailing comma.
            // "2,5" becomes name(2) + "," + name(5). A code that fails to parse is logged and
            // dropped. split drops trailing empty strings, so "2," is handled as the
            // single code "2".
            String[] drugTypeS = drugTypeInfo.split(",");
            for (int i = 0; i < drugTypeS.length - 1; i++) {
                try {
                    drugInfo = drugInfo
                            + FarmChemicalTypeEnum.getEnum(
                            Integer.parseInt(drugTypeS[i])).getName()
                            + ",";
                } catch (NumberFormatException e) {
                    LogUtil.e("OrderDetailActivity",
                            " drugTypeS[i] :" + drugTypeS[i]);
                }
            }
            try {
                drugInfo = drugInfo
                        + FarmChemicalTypeEnum.getEnum(
                        Integer.parseInt(drugTypeS[drugTypeS.length - 1]))
                        .getName();
            } catch (NumberFormatException e) {
                LogUtil.e("OrderDetailActivity",
                        " drugTypeS[i] :" + drugTypeS[drugTypeS.length - 1]);
            }
        } else {
            // A single non-numeric code is logged and gives an empty string, which hides the drug
            // row in showDrugTypeView.
            try {
                if (!TextUtils.isEmpty(drugTypeInfo)) {
                    drugInfo = FarmChemicalTypeEnum.getEnum(
                            Integer.parseInt(drugTypeInfo)).getName();
                }
            } catch (NumberFormatException e) {
                LogUtil.e("OrderDetailActivity", e.getMessage()
                        + ">> drugTypeS[i] :" + drugTypeInfo);
            }
        }
        return drugInfo;
    }

    /**
     * Hides the drug row when no name could be produced.
     */
    private void showDrugTypeView(String drugType) {
        if (TextUtils.isEmpty(drugType)) {
            mDrugTypeLinearLayout.setVisibility(View.GONE);
        } else {
            mDrugTypeLinearLayout.setVisibility(View.VISIBLE);
            mDrugTypeText.setText(drugType);
        }
    }

    private void isShowSubscribeOrder(boolean isShow) {
        mSubscribeOrderText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        // mContext is set here and read by the listeners and helpers, which use it for colours and
        // to start pages.
        mContext = this;
        mTitleText.setText(getResources().getString(R.string.order_detail));
        mHorizontalLine.setVisibility(View.GONE);
        mWorkAssistanceLinearLayout.setVisibility(View.GONE);
        mAssignedTeamMemberListview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        Bundle bundle = new Bundle();
                        // Position 0 is the taker's own entry when the detail listener inserted
                        // one, because the adapter was given this same list.
                        OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean teamTaskBean = mTeamTaskList.get(position);
                        bundle.putString("TeamID", teamTaskBean.getTeamId());
                        bundle.putString("msgType", mOrderMsgType);
                        bundle.putString("orderNumber",
                                mOrderBean.getOrder_number());
                        bundle.putBoolean("isSelfOperatingOrder",
                                mIsSelfOperatingOrderOrder);
                        bundle.putInt("workType", 1);
                        bundle.putString("memberState", teamTaskBean.getState());
                        Intent intent = new Intent(getContext(),
                                MemberStateActivity.class);
                        intent.putExtras(bundle);
                        // Started for a result so that a RESULT_OK from the member state page
                        // refreshes the detail in onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE_QUIT_COORDINATION);
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
        // Lets the count-down report its end to hadCancle, which stores the finished flag and
        // enables accepting.
        mWaitVerifyText.setCancelCountDownListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Identifiers are read from the link or extras only on a fresh start; on recreation they
        // come from saved state instead. The touch listener is installed only on a fresh start,
        // while the layout listener and the API client are set up in both cases.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {// Deep Links 跳转
                Uri data = intent.getData();
                if (data == null) {
                    finish();
                    return;
                }
                // The order id comes from the link's query. A missing or empty id, or the literal
                // "undefined", opens the main page and finishes this one.
                Map<String, String> UrlQuery = com.jalmetro.common.common.utils.CustomTools.getUrlQuery(data
                        .toString());
                mOrderId = UrlQuery.get("orderId");
                if (TextUtils.isEmpty(mOrderId)
                        || "undefined".equals(mOrderId)) {
                    gotoActivity(MainActivity.class);
                    finish();
                    return;
                }
                // Only "1" marks a self-operated order; any other value, including a missing
                // parameter, means a platform order.
                mIsSelfOperatingOrderOrder = TextUtils.equals("1",
                        UrlQuery.get("isProprietary"));
                // A non-numeric broadcastId is printed and ignored, leaving mBroadcastId at 0,
                // which later means no broadcast.
                String broadcastIdString = UrlQuery.get("broadcastId");
                if (!TextUtils.isEmpty(broadcastIdString)) {
                    try {
                        mBroadcastId = Long.valueOf(broadcastIdString);
                    } catch (NumberFormatException ignore) {
                        ignore.printStackTrace();
                    }
                }
                mMsgType = UrlQuery.get("operationMode");
                mUnionId = UrlQuery.get("unionId");
            } else {
                // Activity 内部跳转
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    mOrderId = bundle.getString("order_id");
                    // isProprietary is mandatory for in-app starts: without the key an
                    // IllegalArgumentException is thrown and the activity fails to start.
                    if (bundle.containsKey("isProprietary")) {
                        mIsSelfOperatingOrderOrder = bundle
                                .getBoolean("isProprietary");
                    } else {
                        throw new IllegalArgumentException(
                                "lacks intent key isProprietary");
                    }
                    mBroadcastId = bundle.getLong("mBroadcastId");
                    mMsgType = bundle.getString("msg_type");
                    mEntranceType = bundle.getString("EntranceType", "");
                    mUnionId = bundle.getString("unionId", "");
                    mUnionMark = bundle.getString("unionMark", "");
                    needGotoAssignPage = bundle
                            .getBoolean("intent_key_need_goto_assign");
                    mIsUnBindFlowmeterId = bundle
                            .getBoolean("intent_key_unbind_flowmeter_id");
                }
            }
            // Without an order id the page is finished with a toast. finish only schedules the
            // close, so the code below still runs.
            if (TextUtils.isEmpty(mOrderId)) {
                finish();
                CustomTools.showToast(getString(R.string.illegalargumentexception),
                        false);
            }
            updateReadState(mBroadcastId);
            // During a move gesture, when the content's bottom is in view the scroll view gets 60
            // dp of bottom padding, otherwise none. For content 2000 px tall, scroll 1200 and
            // height 800, 2000 ≤ 2000 adds the padding. Returning false leaves the touch to the
            // scroll view itself.
            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        int measuredHeight = mScrollView.getChildAt(0)
                                .getMeasuredHeight();
                        int scrollY = mScrollView.getScrollY();
                        int height = mScrollView.getHeight();
                        if (measuredHeight <= scrollY + height) {
                            LogUtil.i("xpoint", "measuredHeight="
                                    + measuredHeight + " scrollY= " + scrollY
                                    + " height= " + height);
                            scrollViewSetPadding(true);
                        } else {
                            scrollViewSetPadding(false);
                        }
                        break;
                    default:
                        break;
                    }
                    return false;
                }
            });

        } else {
            mLastScrollViewPositionOnSaveInstanceState = savedInstanceState.getInt("scrollViewPosition", 0);
            mUnionId = savedInstanceState.getString("unionId");
            mUnionMark = savedInstanceState.getString("unionMark");
            mOrderId = savedInstanceState.getString("order_id");
            mIsSelfOperatingOrderOrder = savedInstanceState
                    .getBoolean("isProprietary");
            mBroadcastId =savedInstanceState.getLong("mBroadcastId");
            // Read without a default, so a value that was never stored comes back as null rather
            // than the empty string the extras path uses.
            mEntranceType = savedInstanceState.getString("EntranceType");
            mMsgType = savedInstanceState.getString("msg_type");
            needGotoAssignPage = savedInstanceState.getBoolean("intent_key_need_goto_assign");
            mIsUnBindFlowmeterId = savedInstanceState.getBoolean("intent_key_unbind_flowmeter_id");
        }
        // Each layout change applies a pending restore once, posted so it runs after the layout
        // pass, and then sets the field to -1 so later layouts do not jump back. The value is
        // copied into yToScroll because the field is reset before the posted runnable runs.
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
                LogUtil.v("OrderDetailActivity", "scroll view on layout change");
                if (mLastScrollViewPositionOnSaveInstanceState >= 0) {
                    int yToScroll = mLastScrollViewPositionOnSaveInstanceState;
                    mScrollView.post(new Runnable() {
                        public void run() {
                            mScrollView.scrollTo(0, yToScroll);
                        }
                    });
                }
                // reset
                mLastScrollViewPositionOnSaveInstanceState = -1;
            }
        });
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }


    /**
     * Posted so the padding is changed outside the touch handling that triggers it.
     */
    private void scrollViewSetPadding(final boolean isSet) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.setPadding(0, 0, 0, isSet ? PhoneUtils.dip2px(60.0F):0);
            }
        });
    }

    /**
     * 标记为已读
     * 
     * @param msgId 广播ID
     */
    private void updateReadState(long msgId) {
        // Only positive broadcast ids are marked as read.
        if (msgId > 0) {
            BroadcastReadState broadcastReadState = new BroadcastReadStateImp();
            broadcastReadState.updateReadState(msgId);
        }
    }

    /**
     * Each coordinate contributes a field shape decoded from WKB when farmlandGeom is present,
     * otherwise a point parsed from its xy text. Entries with neither, or with WKB that fails to
     * decode, are skipped, and all shapes are drawn in one call.
     */
    private void drawMarker() {
        ArrayList<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> coordinates = mOrderBean.getCoordinates();
        List<Geometry> geometries = new ArrayList<>();
        for (int i = 0; i < coordinates.size(); i++) {
            String coordinateXy = coordinates.get(i).getXy();
            String farmlandGeom = coordinates.get(i).getFarmlandGeom();
            Geometry geometry = null;
            if (!TextUtils.isEmpty(farmlandGeom)) { // 有田块
                try {
                    geometry = MapUtil.wkbToGeometry(farmlandGeom);
                    geometries.add(geometry);
                } catch (com.vividsolutions.jts.io.ParseException e) {
                    e.printStackTrace();
                    Log.e("detail", "田块数据异常");
                }
            } else if (!TextUtils.isEmpty(coordinateXy)){ // 无田块但有坐标点
                 // Index 1 and index 0 pick the two parts of the xy text through the map view.
                 double lat = mMapView.getLocation(1, coordinateXy);
                double lng = mMapView.getLocation(0, coordinateXy);
                geometry = new GeometryFactory().createPoint(new Coordinate(lat, lng)); // 经纬度相反
                geometries.add(geometry);
            }
        }
        mMapView.drawFarmland(geometries);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mClient.connect();
        // The user type is requested on each start until one request succeeds and stores a value.
        if (TextUtils.isEmpty(mUserType)) {
            dogetUserJurisdiction();
        }
        AppIndex.AppIndexApi.start(mClient, getIndexApiAction());
    }
    
    private void dogetUserJurisdiction() {
        // Posts userType and type "1", adding order_type for self-operated orders. A success
        // stores the user type, a server error stores its info text for later toasts, and a
        // network failure changes neither field.
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("userType", "1");
            builder.add("type", "1");
            if (mIsSelfOperatingOrderOrder) {
                builder.add("order_type", String.valueOf(OrderEnum.SELF_ORDER.getValue()));
            }
            RequestBody requestBody = builder.build();
            showLoading();
            NetWorkActions.getInstance().getUserJurisdiction(new BaseRequest.Listener<UserJurisdictionBean>() {
                @Override
                public void onResponse(UserJurisdictionBean result, boolean isFromCache) {
                    hindLoading();
                    if (result.getErrorCode() == 0) {
                        mUserType = result.getDatas().getUserType();
                        LogUtil.d("OrderDetailActivity", "mUserType:" + mUserType);
                    } else {
                        mUserJurisdictionInfo = result.getInfo();
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    hindLoading();
                }
            }, "OrderDetailActivity", requestBody);
        } else {
            CustomTools.showToast(getString(R.string.network_err), false);
        }
    }


    @Override
    protected void setContentView() {
        // ButterKnife.bind must follow setContentView so the bound ids exist in the view tree; the
        // map view is then looked up by hand because it is not bound.
        setContentView(R.layout.order_detail_new);
        ButterKnife.bind(this);
        mMapView = (OrderDetailMapView) findViewById(R.id.order_map);
    }

    /**
     * The annotation lists the handled view ids as raw numbers while the switch matches R.id
     * constants, so a view only reaches this method if its id is in that list. Every branch ends
     * with the tracking call at the bottom, except report-progress for message type "2", which
     * tracks and returns early.
     */
    @OnClick({2131690313, 2131691587, 2131691419, 2131691589, 2131690314, 2131691408, 2131691476, 2131690333,
            2131691449, 2131691455, 2131691400, 2131691461, 2131691445, 2131691484, 2131691468, 2131690722, 2131691488,
            2131691403})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
                onBackPressed();
                break;
            case R.id.title_ivMenu:
                // Toggles the menu: a showing popup is dismissed and dropped, otherwise a new
                // popup is built with the current cancel visibility and shown.
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    initPopupWindowView();
                    // Shifts the popup left so its right edge sits 8 dp inside the icon's right
                    // edge: with a 168 dp popup and a 40 dp icon, x is −168 + (40 − 8) = −136 dp,
                    // in pixels.
                    int x = -mPopupWindowWidth + (mIvTitleMenu.getWidth() - PhoneUtils.dip2px(8));
                    mPopupWindow.showAsDropDown(view, x, PhoneUtils.dip2px(5));
                }
                break;
            case R.id.gotoAssembledAddress: {
                // Navigation needs both coordinates and non-empty address text; otherwise a toast
                // reports a bad meeting address and nothing opens.
                if (TextUtils.isEmpty(mAssembledAddressLongitude)
                        || TextUtils.isEmpty(mAssembledAddressLatitude)
                        || TextUtils.isEmpty(mAssembledAddress.getText().toString())) {
                    CustomTools.showToast("集合地址有误", false);
                    break;
                }
                AddressBean bean = new AddressBean(mAssembledAddress.getText().toString(), mAssembledAddressLongitude, mAssembledAddressLatitude);
                List<GuideMapBean> guideMapBeens = initMapInfo(bean);
                GuideMapSelectDialog dialog = new GuideMapSelectDialog(this, guideMapBeens);
                dialog.show();
                break;
            }
            case R.id.mCancleDetailRelativeLayout:
                //退款详情
                Bundle cancelDetailBundle = new Bundle();
                cancelDetailBundle.putString("save_ordernumber", mOrderId);
                gotoActivity(CancleDetailActivity.class, cancelDetailBundle);
                break;
            case R.id.mOperationStandardRelativeLayout:
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_order_detail_work_standard));
                CustomTools.gotoWorkStandard(this);
                break;
            // Opens the receipt-address web page, telling it whether an address has already been
            // submitted.
            case R.id.mRlReceiptAddress:
                //收货地址
                ProtocolAdapter.gotoLinkBroadcastDetailActivity(
                        OrderDetailActivity.this,
                        UrlUtils.getReceiptAddress(mOrderId, isAddReceiveAddress()),
                        getString(R.string.adderss_title));
                break;
            case R.id.fly_trajectory_rl:
                startAircraftPathActivity();
                break;
            case R.id.mLl_report_progress:
                //进度作业上报
                BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_order_report_progress));
                // Message type "2" is read-only, so the click does nothing apart from tracking.
                if ("2".equals(mOrderMsgType)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    if ("1".equals(mOrderMsgType)) {
                        try {
                            // The report page gets its bottom button only when the state bar is
                            // enabled and shows the to-spray text. The area must parse as a
                            // double; otherwise the NumberFormatException is caught and no page
                            // opens.
                            boolean isShowBottomButton = false;
                            if (mOrderStateLayout.isEnabled() &&
                                    getString(R.string.order_state_to_spray_btn_text).equals(mWaitVerifyText.getText().toString())) {
                                isShowBottomButton = true;
                            }
                            OrderTaskDigestBean bean = new OrderTaskDigestBean(
                                    mOrderBean.getOrder_number(),
                                    1, 0, mOrderBean.getTeleAddress(), !"1".equals(mOrderBean.getUserOrderType()), Double.parseDouble(mOrderBean.getArea()),
                                    mOrderBean.getCrops_name(), mOrderBean.getSpraying_time());
                            bean.setFlyUserType(mOrderBean.getCustomerType());
                            Bundle bundleProgress = new Bundle();
                            bundleProgress.putParcelable("intent_resouce", bean);
                            bundleProgress.putBoolean("isShowBottomButton", isShowBottomButton);
                            gotoActivity(ReportingProgressActivity.class, bundleProgress);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.mCoordinationWorkRelativeLayout:
                // Coordination needs a user type; with both union mark and union id it opens the
                // synergy choice, otherwise the team assignment page. Without a user type the
                // stored jurisdiction message is shown.
                if (!TextUtils.isEmpty(mUserType)) {
                    //任务指派
                    if (TextUtils.isEmpty(mUnionMark) || TextUtils.isEmpty(mUnionId)) {
                        gotoAssignedTaskActivity();
                    } else {
                        gotoSynergyWorkChooseActivity();
                    }
                } else {
                    CustomTools.showToast(mUserJurisdictionInfo, false);
                }
                break;
            case R.id.mLl_add_drug_scop:
                //添加农药
                BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_order_report_plot_and_pesticide));
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", mOrderBean.getOrder_number());
                bundle.putBoolean("isSelfOperating", mIsSelfOperatingOrderOrder);
                String state = "1";
                bundle.putString("state", state);
                LogUtil.i("OrderDetailActivity", "mInientList:" + mInientList.size());
                // The member entries, which exclude the dispatch person, are serialized to JSON.
                // With no members, an empty string is sent instead.
                if (mInientList != null && !mInientList.isEmpty()) {
                    Gson gson = new Gson();
                    String assignedTeamMemberInfo = gson.toJson(mInientList);
                    LogUtil.i("OrderDetailActivity", "assignedTeamMemberInfo:" + assignedTeamMemberInfo);
                    bundle.putString("AssignedTeamMemberInfo", assignedTeamMemberInfo);
                } else {
                    bundle.putString("AssignedTeamMemberInfo", "");
                }
                // The drug page may edit only when the message type is not "2".
                bundle.putBoolean("isEnable", TextUtils.isEmpty(mOrderMsgType) || !"2".equals(mOrderMsgType));
                //添加作业农药信息
                gotoActivity(ReportCropDrugInfoActivity.class, bundle);
                break;
            case R.id.mCancleTextView:
                //判断订单是否可以取消
                cancelOrder();
                break;
            case R.id.weatherLinearLayout:
                // The weather calendar opens only with network access and a non-empty order
                // address; a missing address shows the network error toast as well.
                if (NetWorkUtils.isNetworkAvailable()) {
                    if (mOrderBean != null
                            && !TextUtils.isEmpty(mOrderBean.getTeleAddress())) {
                        Bundle bundles = new Bundle();
                        bundles.putInt("type", WeatherCaledarActivity.sOrderDetail);
                        bundles.putString("url", "http://api.agri-service.example/weather/getWeatherInfo/getOrderInfoFutureWeather");
                        bundles.putString("orderId", mOrderId);
                        bundles.putString("isSelfOperatingOrder", mIsSelfOperatingOrderOrder ? String.valueOf(OrderEnum.SELF_ORDER.getValue()) : String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()));
                        bundles.putString("mTitle", mOrderBean.getTeleAddress());
                        bundles.putString("url", "http://api.agri-service.example/weather/getWeatherInfo/getOrderInfoFutureWeather");
                        bundles.putString("orderId", mOrderId);
                        gotoActivity(WeatherCaledarActivity.class, bundles);
                    } else {
                        CustomTools.showToast(getString(R.string.network_err), false);
                    }
                } else {
                    CustomTools.showToast(getString(R.string.network_err), false);
                }
                break;
            case R.id.mHideImageLinearLayout:
                //隐藏添加机手面板
                mFitCaptainRelativeLayout.setVisibility(View.GONE);
                // Hides the captain tip permanently for this order and user;
                // showSubscribeOrderRecommendInfo reads the same flag and keeps it hidden.
                Preferences.build(getApplicationContext(), mOrderId + mPreUserId).putBoolean("order_choose_member_gone", true);
                break;
            case R.id.mTvOrdeRemind:
                Intent intent = new Intent(this, H5EditorActivity.class);
                // The reminder page URL carries the step code chosen by
                // checkOrderStateShowRemindlayout and the guide and BD names and phones from the
                // order.
                intent.putExtra("url", UrlUtils.getOrderRemindUrl(mOrderRemindSteps, mOrderBean.getGuideName(), mOrderBean.getGuidePhone(), mOrderBean.getBdName(), mOrderBean.getBdPhone()));
                intent.putExtra("title","作业提醒");
                startActivity(intent);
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

    /*判断是否可以取消*/
    private void cancelOrder() {
        // Self-operated orders only get a toast. Farmer-type customers get a dialog that offers a
        // phone call; partner, salesman and two other customer types open the cancel page and this
        // page finishes. Any other customer type does nothing.
        if (mIsSelfOperatingOrderOrder) {
            CustomTools.showToast(getString(R.string.order_already_not_cancle),false);
        } else {
            //农民取消
            if (TakerOrderRoleEnum.FARMER_TAKE_ORDER.getName().equals(mOrderBean.getCustomerType())) {
                cancelDialog();
            } else if ((!mIsSelfOperatingOrderOrder && TakerOrderRoleEnum.PARNTER_TAKE_ORDER.getName().equals(mOrderBean.getCustomerType()))
                    || TakerOrderRoleEnum.SALESMAN_TAKE_ORDER.getName().equals(mOrderBean.getCustomerType())
                    || TakerOrderRoleEnum.VX_H5.getName().equals(mOrderBean.getCustomerType())
                    || TakerOrderRoleEnum.VX_STORE.getName().equals(mOrderBean.getCustomerType())
                    ) {
                Intent cancelIntent = new Intent(mContext, CancelOrderActivity.class);
                Bundle cancelBundle = new Bundle();
                cancelBundle.putString("orderNumber", mOrderId);
                cancelIntent.putExtras(cancelBundle);
                mContext.startActivity(cancelIntent);
                finish();
            }
        }
    }

    /*初始化地图选择信息项*/
    private List<GuideMapBean> initMapInfo(AddressBean addressBean) {
        // Adds an entry for each of three navigation apps that is installed, in a fixed order. The
        // third app is also added, marked as not installed, when neither of the first two is, so
        // the list always has at least one entry.
        List<GuideMapBean> list = new ArrayList<>();
        boolean appInstalledBaidu = isAppInstalled(this, "com.baidu.BaiduMap");//百度地图
        boolean appInstalledAmp = isAppInstalled(this, "com.autonavi.minimap");//高德地图
        boolean appInstalledTencent = isAppInstalled(this, "com.tencent.map");//腾讯地图

        if (appInstalledBaidu) {
            GuideMapBean guideMapBean = new GuideMapBean
                    (
                            "百度地图",
                            R.drawable.baidu_icon,
                            "com.baidu.BaiduMap",
                            appInstalledBaidu
                    );
            // Destination is written as latitude then longitude, asking for a driving route in the
            // coordinate type named in the URL.
            guideMapBean.setIntentUrl(
                    "intent://map/direction?destination=latlng:"
                            + addressBean.getAssembledAddressLatitude() + ","
                            + addressBean.getAssembledAddressLongitude() + "|name:11  "
                            + "&mode=driving&coord_type=gcj02#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
            );
            list.add(guideMapBean);
        }
        if (appInstalledTencent) {
            GuideMapBean guideMapBean = new GuideMapBean
                    (
                            "腾讯地图",
                            R.drawable.tencent_icon,
                            "com.tencent.map",
                            appInstalledTencent
                    );
            guideMapBean.setIntentUrl(
                    "qqmap://map/routeplan?type=drive&to="
                            + addressBean.getAssembledAddress()
                            + "&tocoord=" + addressBean.getAssembledAddressLatitude() + ","
                            + addressBean.getAssembledAddressLongitude()
            );
            list.add(guideMapBean);
        }
        if (appInstalledAmp || (!appInstalledBaidu && !appInstalledTencent)) {
            GuideMapBean guideMapBean = new GuideMapBean
                    (
                            "高德地图",
                            R.drawable.amp_icon,
                            "com.autonavi.minimap",
                            appInstalledAmp
                    );
            // Destination latitude, longitude and address name are passed as query parameters of
            // this app's route URL.
            guideMapBean.setIntentUrl(
                    "androidamap://route?sourceApplication=softname"
                            + "&dlat=" + addressBean.getAssembledAddressLatitude()
                            + "&dlon=" + addressBean.getAssembledAddressLongitude()
                            + "&dname=" + addressBean.getAssembledAddress()
                            + "&dev=0&m=0&t=2"
            );
            list.add(guideMapBean);
        }
        return list;
    }

    /**
     * 判断app是否安装
     */
    private boolean isAppInstalled(Context context, String packagename) {
        // An app counts as installed when the package manager returns info for its package;
        // NameNotFoundException is printed and maps to false.
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /*跳转到航迹界面*/
    private void startAircraftPathActivity() {
        // Does nothing before a detail response. Otherwise it passes layout ids, query URLs and
        // the order number, address and time to the trajectory page, along with the class to open
        // from its title's right-hand action.
        if (mOrderBean == null) {
            return;
        }
        Intent intent = new Intent(this, FlightTrajectoryActivity.class);
        String orderNumber = mOrderBean.getOrder_number();
        String operationAddress = mOrderBean.getTeleAddress();
        String operationTime = mOrderBean.getSpraying_time();
        intent.putExtra("title_name", getString(R.string.aircraft_path));
        // 详情标题布局
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleRightIdEnable", true);
        //详情标题名称
        intent.putExtra("titleNameId", R.id.title_text);
        // 详情页返回布局
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        //查询航迹接口
        intent.putExtra("queryUrl", UrlUtils.getAccordingToOrdernumberQueryFlowmeter());

        //订单号
        intent.putExtra("order_number", orderNumber);
        //是否为自营
        intent.putExtra("isSelfOpOrder", isSelfOperatingOrder(mOrderBean));
        //客户端类型
        intent.putExtra("fight_trajectory_type", ClientTypeEnum.FLY.getValue());
        //作业地址
        intent.putExtra("fight_trajectory_work_address", operationAddress);
        //作业时间
        intent.putExtra("fight_trajectory_work_time", operationTime);
        //标题右布局Text
        intent.putExtra("titleRightText;", getString(R.string.binding));
        // Message type "2" also passes false under its own key to the trajectory page.
        if (!TextUtils.isEmpty(mOrderMsgType)) {
            if ("2".equals(mOrderMsgType)) {
                intent.putExtra(" is_blound", false);
            }
        }
        //点击右布局后跳转类
        intent.putExtra("class", SelectionUavListActivity.class);
        //提交按钮背景资源
        intent.putExtra("buttonSubmit", R.drawable.login_btn);
        //反馈链接
        intent.putExtra("feedbackUrl", UrlUtils.feedbackUrl());
        //地图预加载页面
        intent.putExtra("mapLoading", R.drawable.loading_air_path);
        //查询农田设备的网络链接
        intent.putExtra("queryFarmlandUrl", UrlUtils.getFarmlandFormAircraft());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // If the main activity is not in the app's stack, it is started first so going back does
        // not leave the app.
        if (!BaseApplication.getAppContext().isActivityExistent(MainActivity.class)) {
            gotoActivity(MainActivity.class);
        }
        super.onBackPressed();
    }

    private void getOrderDetailDataByBroadcastId() {
        // Each of the three detail fetches shows loading and sends its request only with network
        // access; offline they show a toast and leave the page as it was.
        if (NetWorkUtils.isNetworkAvailable()) {
            showLoading();
            NetWorkActions.getInstance().getOrderDetailByBroadcastId(
                    String.valueOf(mBroadcastId), mOrderId, mEntranceType, mOrderDetailListener, "OrderDetailActivity");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    private void getProprietaryOrderDetail() {
        if (NetWorkUtils.isNetworkAvailable()) {
            showLoading();
            NetWorkActions.getInstance().getProprietaryOrderDetail(
                    mOrderId, mUnionId, mEntranceType, mProprietaryOrderDetaiListener, "OrderDetailActivity");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    private void getOrderDetailDetaByOrderId() {
        if (NetWorkUtils.isNetworkAvailable()) {
            showLoading();
            NetWorkActions.getInstance().getOrderDetailByOrderId(
                    mOrderId, mUnionId, mMsgType, mEntranceType, mOrderDetailListener, "OrderDetailActivity");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    private void getOneDayWeatherByOrderNumber() {
        if (NetWorkUtils.isNetworkAvailable()) {
            // The order type is sent as the SELF_ORDER or PLATFORM_ORDER value according to the
            // self-operated flag.
            NetWorkActions.getInstance().getOneDayWeatherByOrderNumber(
                    mOrderId,
                    mIsSelfOperatingOrderOrder ? String.valueOf(OrderEnum.SELF_ORDER.getValue()) : String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()),
                    mOrderOneDayWeatherListener, "OrderDetailActivity");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    private void getOrderReportByOrderNumber() {
        // Reads the order state from mOrderBean, so it is meant to run only after a detail
        // response has been stored.
        if (NetWorkUtils.isNetworkAvailable()) {
            NetWorkActions.getInstance().getOrderReport(
                    mOrderId,
                    "1",
                    //是否为自营订单
                    mIsSelfOperatingOrderOrder ? "1" : "0",
                    mOrderBean.getState(),
                    mOrderReportListener,
                    "OrderDetailActivity"
            );
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /*初始化界面数据(初始化界面显示数据)*/
    private void setData() {
        // Fills the carousel and basic fields first, then subsidies, income and the deduction row;
        // all four read mOrderBean.
        checkDetermineValue();
        setListSubsidies();
        setEarning();
        setCutPaymentUi();
    }

    /**
     * 判断是否显示减免款并做处理
     */
    private void setCutPaymentUi() {
        if (null != mOrderBean) {
            final double deductMoney = mOrderBean.getDeductMoney();
            // A deduction above 0 shows the row with its amount and makes it open the deduction
            // page with the order number, amount text and reason; otherwise the row is hidden.
            if (deductMoney > 0) {
                mCutPaymentContainer.setVisibility(View.VISIBLE);
                mCutPaymentCount.setText(getString(R.string.yuan_cut, String.valueOf(deductMoney)));
                mCutPaymentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CutPaymentActivity.class);
                        intent.putExtra("intent_order_id", mOrderBean.getOrder_number());
                        intent.putExtra("intent_cut_payment", String.valueOf(deductMoney));
                        intent.putExtra("intent_cut_reason", mOrderBean.getDeductMoneyReason());
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                mCutPaymentContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置执行人列表
     *
     * @param teamMemberList 执行人列表
     */
    private void setAssignedTeamMemberList(ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> teamMemberList) {
        // An empty list hides the section. After the adapter is updated, the list's height is
        // fixed to the sum of its rows so it shows every row inside the scroll view without
        // scrolling on its own.
        if (teamMemberList.isEmpty()) {
            mAssignedTeamMember.setVisibility(View.GONE);
        } else {
            mAssignedTeamMember.setVisibility(View.VISIBLE);
            if (mAssignedTeamMemberAdapter == null) {
                mAssignedTeamMemberAdapter = new AssignedTeamMemberAdapter(getContext());
                mAssignedTeamMemberListview.setAdapter(mAssignedTeamMemberAdapter);
            }
            mAssignedTeamMemberAdapter.setList(teamMemberList);
            mAssignedTeamMemberAdapter.notifyDataSetChanged();
        }
        setListViewHeightBasedOnChildren(mAssignedTeamMemberListview);
    }

    /**
     * 获取订单状态
     *
     * @param orderStateStr 订单状态值
     * @return 执行人状态码，无法识别时为 null
     */
    private String getMemberState(String orderStateStr) {
        try {
            int orderState = Integer.parseInt(orderStateStr);
            OrderStateEnum orderStateEnum = OrderStateEnum.getEnum(orderState);
            ProprietaryOrderStateEnum proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
            // Self-operated: DISPATCHED → "1", TO_SPRAY → "2", ORDER_COMPLETE → "3", CANCELED →
            // "4". Platform: TO_AUDIT and DISPATCHED → "1", TO_SPRAY → "2", the six after-spray
            // audit states → "3", both passed-effect states → "7", CANCELED → "8". Unlisted states
            // and non-numeric text return null.
            if (mIsSelfOperatingOrderOrder) {
                switch (proprietaryOrderStateEnum) {
                    case DISPATCHED: //已调度
                        return "1";
                    case CANCELED: //已取消
                        return "4";
                    case TO_SPRAY: //进行中
                        return "2";
                    case ORDER_COMPLETE: //已完成
                        return "3";
                }
            } else if (!mIsSelfOperatingOrderOrder) {
                switch (orderStateEnum) {
                    case TO_AUDIT:
                    case DISPATCHED: //已调度
                        return "1";
                    case CANCELED: //已取消
                        return "8";
                    case TO_SPRAY: //待喷洒
                        return "2";
                    case TO_AUDIT_COMPLETENESS: //已喷洒
                    case COMPLETENESS_AUDIT_PASS: //工作验收通过
                    case TO_AUDIT_SPRAY_EFFECT: //喷洒效果已审核
                    case TO_RESPRAY: //待补喷
                    case TO_AUDIT_RESPRAY_EFFECT: //已补喷
                    case RESPRAY_EFFECT_AUDIT_FAIL: //补喷未通过
                        return "3";
                    case EFFECT_AUDIT_PASS: //喷洒效果已通过
                    case RESPRAY_EFFECT_AUDIT_PASS: //补喷效果已通过
                        return "7";
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 是否显示执行人列表item
     *
     * @param assignedTeams 执行人列表
     */
    private void showAssignedTeamMember(ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> assignedTeams) {
        String orderState = mOrderBean.getState();
        OrderStateEnum orderStateEnum;
        ProprietaryOrderStateEnum proprietaryOrderStateEnum;
        //订单状态的判断
        try {
            // A non-numeric state leaves the member section as it was.
            int state = Integer.parseInt(orderState);
            orderStateEnum = OrderStateEnum.getEnum(state);
            proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(state);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // States not listed in either switch leave the section's visibility unchanged.
        if (mIsSelfOperatingOrderOrder) {
            switch (proprietaryOrderStateEnum) {
                case DISPATCHED: //已调度
                case CANCELED: //已取消
                    mAssignedTeamMember.setVisibility(View.GONE);
                    break;
                case TO_SPRAY: //进行中
                case ORDER_COMPLETE: //已完成
                    setAssignedTeamMemberList(assignedTeams);
                    break;
            }
        } else if (!mIsSelfOperatingOrderOrder) {
            switch (orderStateEnum) {
                case DISPATCHED: //已调度
                case CANCELED: //已取消
                case TO_AUDIT: //待派单
                case AUDIT_FAIL: //审核未通过
                case SPLIT: //已拆包
                case TO_REPLENISH: //待补充
                    mAssignedTeamMember.setVisibility(View.GONE);
                    break;
                case TO_SPRAY: //待喷洒
                case TO_AUDIT_COMPLETENESS: //已喷洒
                case COMPLETENESS_AUDIT_PASS: //工作验收通过
                case TO_AUDIT_SPRAY_EFFECT: //喷洒效果已审核
                case TO_RESPRAY: //待补喷
                case TO_AUDIT_RESPRAY_EFFECT: //已补喷
                case RESPRAY_EFFECT_AUDIT_FAIL: //补喷未通过
                case EFFECT_AUDIT_PASS: //喷洒效果已通过
                case RESPRAY_EFFECT_AUDIT_PASS: //补喷效果已通过
                    setAssignedTeamMemberList(assignedTeams);
                    break;
            }
        }
    }

    /**
     * 根据抢单状态显示
     */
    private void checkDetermineValue() {
        //轮播图
        try {
            ArrayList<ShufflingImageBean> imageInfos = new ArrayList<ShufflingImageBean>();
            mPhotoList = new ArrayList<>();
            // The picture field is a comma-separated list. replaceAll treats its first argument as
            // a regular expression, so the dots in it match any character when the fixed address
            // is swapped for the large-image base.
            if (!TextUtils.isEmpty(mOrderBean.getPicture_url())) {
                if (TextUtils.isEmpty(mOrderBean.getPlantsLargeUrl())) {
                    // Pictures require a large-image base; without one a NullPointerException is
                    // thrown, which the InflateException catch below does not handle.
                    throw new NullPointerException("mOrderBean.getPlantsLargeUrl() is null");
                }
                String imgUrls = mOrderBean.getPicture_url().replaceAll("http://assets.example/banner.jpg",
                        mOrderBean.getPlantsLargeUrl());
                String[] imageUrls = imgUrls.split(",");
                for (int i = 0; i < imageUrls.length; i++) {
                    ShufflingImageBean shufflingImageBean = new ShufflingImageBean();
                    shufflingImageBean.setUrl(imageUrls[i]);
                    mPhotoList.add(imageUrls[i]);
                    imageInfos.add(shufflingImageBean);
                }
            }
            LogUtil.d("OrderDetailActivity", "imageList:" + imageInfos.size());
            mAdView.setImageResources(imageInfos, mAdCycleViewListener);
        } catch (InflateException e) {
            LogUtil.e("OrderDetailActivity", "", e);
        }

        mOrderIdText.setText(String.format(getString(R.string.orderId), mOrderBean.getOrder_number()));
        mAreaText.setText(CustomTools.checkOrderDetailArea(mOrderBean.getArea()));
        mPriceText.setText(CustomTools.checkPrice(mOrderBean.getUnit_prices()));
        mSceneCropsText.setText(mOrderBean.getCrops_highly()); //作物高度
        mOtherDescText.setText(mOrderBean.getOrderNote());
        mSceneNoteText.setText(mOrderBean.getTransitionsDescribe());
        mCropsText.setText(mOrderBean.getCrops_name());
        mRentTitleText.setText(mContext.getResources().getString(R.string.rent_uav)); //标示的是租用飞机
        //集结地址
        if (!TextUtils.isEmpty(mOrderBean.getAssembledAddress())) {
            mAssembledAddress.setText(mOrderBean.getAssembledAddress());
        }
        if (!TextUtils.isEmpty(mOrderBean.getAssembledAddressLatitude()) && !TextUtils.isEmpty(mOrderBean.getAssembledAddressLongitude())) {
            mAssembledAddressLongitude = mOrderBean.getAssembledAddressLongitude();
            mAssembledAddressLatitude = mOrderBean.getAssembledAddressLatitude();
        }
        // The meeting-point row shows only with both coordinates stored and non-empty address
        // text; an empty address in the response leaves the earlier text in the view.
        if (TextUtils.isEmpty(mAssembledAddressLongitude) || TextUtils.isEmpty(mAssembledAddressLatitude) || TextUtils.isEmpty(mAssembledAddress.getText().toString())) {
            mAssembledAddressLinearLayout.setVisibility(View.GONE);
            mAssembledAddressUpLine.setVisibility(View.GONE);
        } else {
            mAssembledAddressLinearLayout.setVisibility(View.VISIBLE);
            mAssembledAddressUpLine.setVisibility(View.VISIBLE);
        }
        //预约施药时间
        if (mOrderBean.getSprayingTimeStamp() <= 0 && !TextUtils.isEmpty(mOrderBean.getSpraying_time())) {
            mOrderTime.setText(mOrderBean.getSpraying_time());
        } else {
            long time = mOrderBean.getSprayingTimeStamp() * 1000;
            String orderShowTime = DateUtil.formatDateYYYYMMDD(time); //用来显示的时间
            // 作业周期
            if (mOrderBean.getDays() <= 0) {
                mOrderTime.setText(orderShowTime + "开始");
            } else {
                mOrderTime.setText(orderShowTime + "开始" + ",作业周期" + mOrderBean.getDays() + "天");
            }
        }
        // A plane count of 0 or less hides the plane row.
        if (mOrderBean.getPlaneNumber() <= 0) {
            mPlaneRelativeLayout.setVisibility(View.GONE);
        } else {
            mPlaneRelativeLayout.setVisibility(View.VISIBLE);
            mPlaneNumber.setText(mOrderBean.getPlaneNumber() + "");
        }
        //可能收益 与 预计收益
        String earningStr;
        // State "2" uses the expected-earning label and all other states the earning label.
        if (mOrderBean.getState().equals("2")) {
            earningStr = getResources().getString(R.string.expect_earning_text);
        } else {
            earningStr = getResources().getString(R.string.earning_text);
        }
        mEarningText.setText(earningStr);
    }

    /**
     * 根据icon图标的类型，显示 或者 字体
     */
    private void orderChapter() {
        // Stamp types 1 to 4 set the state bar from the stamp: 1 taken by someone else, 2
        // canceled, 3 prepaid with next step, 4 prepaid with pay percentage.
        LogUtil.v("OrderDetailActivity", "orderChapter stampType=" + mOrderBean.getStampType());
        //订单状态
        String stateStr = mOrderBean.getState();
        int orderState = 0;
        OrderStateEnum orderStateEnum = null;
        //订单状态的判断
        try {
            orderState = Integer.parseInt(stateStr);
            orderStateEnum = OrderStateEnum.getEnum(orderState);
            // An empty pay percentage counts as 0 when choosing the next operation name.
            mWaitVerifyText01.setText(PilotOrderStateHelper.getNextOperationName(orderStateEnum,
                    TextUtils.isEmpty(mOrderBean.getOrderPayPercentage()) ? 0 : Double.parseDouble(mOrderBean.getOrderPayPercentage())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        switch (mOrderBean.getStampType()) {
            case 1:
                mWaitVerifyText.setText(getString(R.string.expired));//已抢单
                mIsRobedOrder = true;
                mWorkProgressLayout.setVisibility(View.GONE);
                mAssignedTeamMember.setVisibility(View.GONE);//订单详情隐去执行人列表
                showAccountContactRlRelyOnState();
                hintTitleRightImage(1);//订单详情中更多键的隐去(已抢单订单)
                setAircraftPathGone(1); //  已抢单订单隐去飞行轨迹入口
                break;
            case 2:
                mWaitVerifyText.setText("已取消");//已取消
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);
                break;
            case 3:
                // The prepaid text shows the total price in every state except
                // RESPRAY_EFFECT_AUDIT_FAIL, where the advance payment is shown instead.
                if (OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.compareTo(orderStateEnum) != 0) {
                    mPrepaidText.setText(String.format(getString(R.string.yuan_), CustomTools.checkPrice(mOrderBean.getTotal_price())));
                } else {
                    mPrepaidText.setText(String.format(getString(R.string.yuan_), CustomTools.checkPrice(mOrderBean.getPay_advance())));
                }
                mPrepaidText.setVisibility(View.VISIBLE);//预付款
                mWaitVerifyText01.setVisibility(View.VISIBLE);//下一步

                mWaitVerifyText.setVisibility(View.GONE);//距离验收：:
                mWaitVerifyText01.setText(
                        PilotOrderStateHelper.getNextOperationName(orderStateEnum, TextUtils.isEmpty(mOrderBean.getOrderPayPercentage()) ? 0 : Double.parseDouble(mOrderBean.getOrderPayPercentage())));
                //补喷未通过的异常处理
                if (orderState == OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.getValue()) {
                    // An empty or zero percentage ("0", "0.0" or "0.00") shows the fail text
                    // instead of the next step and prepaid amount; any other value shows it
                    // followed by a percent sign and the pay label, for example "30%".
                    String payPartialPercentage = mOrderBean.getOrderPayPercentage();
                    if (TextUtils.isEmpty(payPartialPercentage) || "0".equals(payPartialPercentage)
                            || "0.00".equals(mOrderBean.getOrderPayPercentage()) || "0.0".equals(mOrderBean.getOrderPayPercentage())) {
                        mWaitVerifyText.setText("补喷未通过");
                        mWaitVerifyText.setVisibility(View.VISIBLE);//补喷未通过
                        mWaitVerifyText01.setVisibility(View.GONE);//下一步
                        mPrepaidText.setVisibility(View.GONE);//预付款
                    } else {
                        mPrepaidText.setVisibility(View.VISIBLE);
                        mWaitVerifyText01.setText(mOrderBean.getOrderPayPercentage() + "%" + getString(R.string.orderPayPercentage));
                    }
                }
                break;
            // Awaiting acceptance: the advance payment is shown, then showOrderPayPercentage
            // decides between the percentage and the audit text.
            case 4://待验收

                mPrepaidText.setText(String.format(getString(R.string.yuan_), CustomTools.checkPrice(mOrderBean.getPay_advance())));
                mPrepaidText.setVisibility(View.VISIBLE);//预付款//待验收订单状态验收百分比处理
                showOrderPayPercentage();
                break;
        }
    }

    /**
     * 待验收 和已验收 订单详情下方联系人的展示
     */
    private void showAccountContactRlRelyOnState() {
        // Hides the whole contact block, including guide and BD rows.
        mAccountContactRl.setVisibility(View.GONE);
    }

    /**
     * 隐去或者侧现title右侧Button图标
     *
     * @param stampType 订单图标类型
     */
    private void hintTitleRightImage(int stampType) {
        // Only stamp type 1 changes anything: the menu stays visible but without cancel items, and
        // coordination is hidden.
        switch (stampType) {
            case 1: //已抢单订单
                mIvTitleMenu.setVisibility(View.VISIBLE);
                setOrderCancelMenuVisible(false);
                mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
                mCoordinationWork.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 已抢单订单隐去飞行轨迹入口
     *
     * @param stampType 订单图标类型
     */
    private void setAircraftPathGone(int stampType) {
        // Only stamp type 1 hides the aircraft path entry; other values leave it as
        // visibleAircraftPath set it.
        switch (stampType) {
            case 1: //已抢单订单
                mAircraftPathEntrance.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 订单详情补贴
     */
    private void setListSubsidies() {
        //每亩奖励,就是实际收益
        double cashSubsidies = -1;
        // -1 marks a missing or unparsable amount for both the per-mu reward and the pool total.
        if (!StringUtil.isEmpty(mOrderBean.getRewardPerMu())) {
            try {
                cashSubsidies = Double.parseDouble(mOrderBean.getRewardPerMu());
            } catch (NumberFormatException e) {
                LogUtil.d("OrderDetailActivity", "setListSubsidies>getRewardPerMu>" + e.getMessage());
            }
        }
        //奖金池总金额
        double cashsubsidiesTotal = -1;
        if (!StringUtil.isEmpty(mOrderBean.getCash_subsidies())) {
            try {
                cashsubsidiesTotal = Double.parseDouble(mOrderBean.getCash_subsidies());
            } catch (NumberFormatException e) {
                LogUtil.d("OrderDetailActivity", "setListSubsidies>getCash_subsidies>" + e.getMessage());
            }
        }
        //资金池总的补贴的金额
        if (cashsubsidiesTotal > 0) {
            String tpl2;
            String cashsubsidiesTotalStr = formatRewardAmount(cashsubsidiesTotal);
            tpl2 = getString(R.string.xianjin_butie_);
            mFundPoolText03.setText(String.format(tpl2, cashsubsidiesTotalStr));
            mRewardRelative.setVisibility(View.VISIBLE);
            //每亩奖励金额
            if (cashSubsidies > 0) {
                String cashSubsidiesStr = formatRewardAmount(cashSubsidies);
                mRealReward.setText(cashSubsidiesStr);
            } else {
                String jiangli = getString(R.string.jiangli);
                mRealReward.setText(String.format(jiangli, cashsubsidiesTotalStr));
            }
        } else {
            //没有补贴的情况
            mCashText.setVisibility(View.GONE);
            mTotalRl.setPadding(0, (int) getResources().getDimension(R.dimen.dimen_20_dip), 0, 0);
            mRewardRelative.setVisibility(View.GONE);
        }
    }

    private String formatRewardAmount(double amount) {
        // Two decimals when the fraction exceeds 0.0001, otherwise none: 12.5 → "12.50", 12.00005
        // → "12". Locale.CHINA keeps the decimal point a dot.
        if (amount - (int) amount > 0.0001) {
            return String.format(Locale.CHINA, "%.2f", amount);
        } else {
            return String.format(Locale.CHINA, "%.0f", amount);
        }
    }
    /**
     * 根据当前的订单状态显示对应的文字
     *
     * @param orderState
     */
    private void checkOrderState(int orderState) {
        // Sets both labels to the next operation name, then adjusts the bar's colour, enabled
        // state and click handler per state. Message type "2" finally greys and disables the bar
        // whatever the state. An unknown state changes nothing.
        OrderStateEnum orderStateEnum = OrderStateEnum.getEnum(orderState);
        if (orderStateEnum != null) {
            LogUtil.v("OrderDetailActivity", "checkOrderState orderState=" + orderState);
            //显示下一步操作
            mWaitVerifyText.setText(PilotOrderStateHelper.getNextOperationName(orderStateEnum, TextUtils.isEmpty(mOrderBean.getOrderPayPercentage()) ? 0.0 : Double.parseDouble(mOrderBean.getOrderPayPercentage())));
            mWaitVerifyText01.setText(PilotOrderStateHelper.getNextOperationName(orderStateEnum, TextUtils.isEmpty(mOrderBean.getOrderPayPercentage()) ? 0.0 : Double.parseDouble(mOrderBean.getOrderPayPercentage())));
            if (OrderStateEnum.DISPATCHED.compareTo(orderStateEnum) == 0) {
                //"待确认"状态 默认弹出提示框
                if (checkIsShowCountDown()) {
                    confirmationPlatformOrder();
                } else {
                    CustomTools.showToast(getString(R.string.orderdetail_show_countdown_toast), true);
                    startTime(mWaitVerifyText, mOrderStateLayout);
                }
            } else if (OrderStateEnum.TO_SPRAY.compareTo(orderStateEnum) == 0) {

                // After a restart from accepting, the assignment page opens instead of wiring the
                // bar. The method returns so the bar gets no click handler this time; returning to
                // this page refetches in onResume with the flag now false.
                if(needGotoAssignPage) {
                    if (!TextUtils.isEmpty(mUserType)) {
                        if (!TextUtils.isEmpty(mUnionMark) && !TextUtils.isEmpty(mUnionId)) {
                            gotoSynergyWorkChooseActivity();
                        } else {
                            gotoAssignedTaskActivity();
                        }
                    } else {
                        CustomTools.showToast(mUserJurisdictionInfo, false);
                    }
                    needGotoAssignPage = false;
                    return;
                }
                //"待作业"状态
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
                mOrderStateLayout.setEnabled(true);
                mOrderStateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing is refused while any member still has the waiting-to-complete
                        // task state, and allowed only for the user recorded as the single taker.
                        boolean canClickFinish = true;
                        if (!mTeamTaskList.isEmpty()) {
                            for (int i = 0; i < mTeamTaskList.size(); i++) {
                                String state = mTeamTaskList.get(i).getState();
                                //有一个状态为待完成，就说明没有完成了，就不给点击完成
                                if (String.valueOf(TaskEnum.WAITING_COMPLETE_TASK.getValue()).equals(state)) {
                                    canClickFinish = false;
                                    break;
                                }
                            }
                        }
                        if (canClickFinish) {
                            String userID = AccountInfo.getInstance().getUserId();
                            if (mOrderBean.getSingleId() != null && mOrderBean.getSingleId().equals(userID)) {
                                gotoAreaConfirmActivity();
                            } else {
                                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                                CustomTools.showToast("您不是接单人,不能进行操作", true);
                            }
                        } else {
                            CustomTools.showToast("还有队员作业未完成,不能进行操作", true);
                        }

                    }
                });
            } else if (OrderStateEnum.TO_AUDIT_COMPLETENESS.compareTo(orderStateEnum) == 0) {
                //"待完工审核"状态
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);


            } else if (OrderStateEnum.COMPLETENESS_AUDIT_PASS.compareTo(orderStateEnum) == 0) {
                //"完工审核通过"状态
                mPrepaidText.setVisibility(View.VISIBLE);
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);
                showOrderPayPercentage();


            } else if (OrderStateEnum.TO_AUDIT_SPRAY_EFFECT.compareTo(orderStateEnum) == 0 || OrderStateEnum.TO_AUDIT_RESPRAY_EFFECT.compareTo(orderStateEnum) == 0 || OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.compareTo(orderStateEnum) == 0) {
                //"待效果审核"状态
                mPrepaidText.setText(String.format(getString(R.string.yuan_), CustomTools.checkPrice(mOrderBean.getPay_advance())));
                mPrepaidText.setVisibility(View.VISIBLE);
                mWaitVerifyText.setVisibility(View.GONE);
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);
                showOrderPayPercentage();
            } else if (OrderStateEnum.EFFECT_AUDIT_PASS.compareTo(orderStateEnum) == 0) {
                //"效果审核通过"状态
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);


            } else if (OrderStateEnum.TO_RESPRAY.compareTo(orderStateEnum) == 0) {
                //"待再作业"状态
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
                // The click opens the re-spray confirmation dialog; the bar's enabled state is not
                // changed here.
                mOrderStateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        repairSprayDialog();
                    }
                });


            } else if (OrderStateEnum.RESPRAY_EFFECT_AUDIT_PASS.compareTo(orderStateEnum) == 0) {
                //"再作业效果审核通过"状态
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);


            } else if (OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.compareTo(orderStateEnum) == 0) {
                //"再作业效果审核未通过"状态
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);
            }
            if ("2".equals(mOrderBean.getMsg_type())) {
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);
            }
        }
    }

    /**
     * 校验自营订单状态
     *
     * @param orderState
     */
    private void checkProprietaryOrderState(int orderState) {
        // Each of the four proprietary states sets its own text and colour. DISPATCHED asks to
        // confirm taking the order, TO_SPRAY opens work confirmation, and the complete and
        // canceled states disable the bar. Unknown states change nothing.
        ProprietaryOrderStateEnum orderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
        if (orderStateEnum != null) {
            if (orderStateEnum.getValue() == ProprietaryOrderStateEnum.DISPATCHED.getValue()) {
                //待确认
                mWaitVerifyText.setText(getString(R.string.order_state_dispatched_btn_text));
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
                mOrderStateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptUserOrderDialog();
                    }
                });
            }else if (orderStateEnum.getValue() == ProprietaryOrderStateEnum.TO_SPRAY.getValue()) {
                //待作业
                mWaitVerifyText.setText(getString(R.string.order_state_to_spray_btn_text));
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
                mOrderStateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoAreaConfirmActivity();
                    }
                });
            } else if (orderStateEnum.getValue() == ProprietaryOrderStateEnum.ORDER_COMPLETE.getValue()) {
                //完成
                mWaitVerifyText.setText(getString(R.string.order_completed));
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);
            } else if (orderStateEnum.getValue() == ProprietaryOrderStateEnum.CANCELED.getValue()) {
                //已取消 ，灰色底
                mWaitVerifyText.setText(getString(R.string.order_state_canceled_btn_text));
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);
            }
        }
    }

    /**
     * 重置订单状态
     *
     * @param resetState
     */
    private void reSetOrderUpdate(int resetState) {
        // Stores the target state for the update listener, increments the idling resource that the
        // listener decrements, and posts the update. The broadcast id is sent as text when
        // positive, otherwise as an empty string.
        String sid = "";
        if (mBroadcastId > 0) {
            sid = mBroadcastId + "";
        }
        mOrderCurrentState = resetState;
        showLoading();
        EspressoIdlingResource.increment();
        NetWorkActions.getInstance().updateOrder(sid, "", "", "0", mOrderBean.getSpraying_time(), mOrderBean.getType(), resetState, AccountInfo.getInstance().getUserId() + "", mOrderId, CustomTools.isCheck(mRentUanIsCheck), CustomTools.isCheck(mIsAssistIsCheck), CustomTools.checkEmpty(mOrderBean.getTakeTime()),
                CustomTools.checkEmpty(mOrderBean.getRepayTime()), checkEmpty(""), CustomTools.checkPrice(""),
                CustomTools.checkPrice(mOrderBean.getTotal_price()), mOrderUpdateResultNetBeanListener, "OrderDetailActivity");
    }

    /**
     * Compares the bean's user order type with the SELF_ORDER value as text; a null bean is not
     * self-operated. It reads the bean, not mIsSelfOperatingOrderOrder.
     */
    private boolean isSelfOperatingOrder(OrderDetailNetBean.DatasBean.OrderBean innerOrderBean) {
        if (null != innerOrderBean) {
            return String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(innerOrderBean.getUserOrderType());
        }
        return false;
    }

    /**
     * 跳转到作业确认页面
     */
    private void gotoAreaConfirmActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("reportType", WorkConfirmActivity.MISSION_COMPLETENESS_REPORT_TYPE_ORDER);
        bundle.putString("orderId", mOrderBean.getOrder_number());
        bundle.putBoolean("selfOperatingOrder", isSelfOperatingOrder(mOrderBean));
        // The order area must parse as a double or NumberFormatException propagates from here.
        bundle.putDouble("orderArea", Double.parseDouble(mOrderBean.getArea()));
        bundle.putString("workDuration", mOrderBean.getSpraying_time());
        bundle.putString("workAddress", mOrderBean.getTeleAddress());
        bundle.putString("customerType", mOrderBean.getCustomerType());
        if (mBroadcastId > 0) {
            bundle.putString("broadcastId", String.valueOf(mBroadcastId));
        }
        gotoActivity(WorkConfirmActivity.class, bundle);
    }

    private String checkEmpty(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }


    /**
     * 添加服务费金额 或补贴金额
     */
    private void setEarning() {
        double serviceCharge = 0.0;

        if (!TextUtils.isEmpty(mOrderBean.getCash_subsidies())) {
            try {
                serviceCharge = Double.parseDouble(mOrderBean.getCash_subsidies());
            } catch (NumberFormatException e) {
                LogUtil.e("OrderDetailActivity", "setEarning malformat combinedValue " + mOrderBean.getCash_subsidies());
            }
        }
        mOrderPriceText.setText(String.format(getString(R.string.yuan), CustomTools.checkPrice(mOrderBean.getOrder_amount())));
        if (serviceCharge < 0.000001 && serviceCharge > -0.000001) {
            mCashSubsidilesRl.setVisibility(View.GONE);
        } else {
            mCashSubsidilesRl.setVisibility(View.VISIBLE);
            mCashSubsidilesText.setText(String.format(getString(R.string.yuan), CustomTools.checkPrice(mOrderBean.getCash_subsidies())));
        }
        mTotalPriceText.setText(String.format(getString(R.string.symbol_yuan), CustomTools.checkPrice(mOrderBean.getTotal_price())));
        mTotalPriceText02.setText(String.format(getString(R.string.symbol_yuan), CustomTools.checkPrice(mOrderBean.getTotal_price())));
    }

    /**
     * 进入到领取订单的dialog提示
     */
    private void promptUser2TakeOrder() {
        final CustomDialog customDialog = new CustomDialog(this);
        // 单价
        String subsidyMoney = mOrderBean.getUnit_prices();
        String rewardPerMu = mOrderBean.getRewardPerMu();
        // The message shows the unit price plus the per-mu reward with one decimal, for example 25
        // + 3.5 → "28.5". If either value fails to parse, the unit price text is used as is.
        if (!TextUtils.isEmpty(rewardPerMu)) {
            try {
                subsidyMoney = String.format(Locale.CHINA, "%.1f", Double.parseDouble(rewardPerMu) + Double.parseDouble(subsidyMoney));
            } catch (NumberFormatException e) {
                e.printStackTrace();

            }
        }
        String submitHind = getString(R.string.order_submit_hind_, mOrderBean.getCrops_name(), mOrderBean.getArea(), subsidyMoney, mOrderBean.getPlaneNumber(), mOrderBean.getTeleAddress());
        // Bolds the text between the first pair of full-width parentheses in the message, so the
        // template must contain both characters; without them the span indices would be invalid.
        int start = submitHind.indexOf("（") + 1;
        int end = submitHind.indexOf("）");
        SpannableString spannableString = new SpannableString(submitHind);
        // 括号内的文字加粗
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        customDialog.setMessage(spannableString);
        customDialog.setNegativeButton(R.drawable.order_look_ico, getResources().getString(R.string.order_submit_negative_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setPositiveButton(R.drawable.order_quren_ico, getString(R.string.order_submit_positive_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the accept state 3, which the update listener handles.
                reSetOrderUpdate(3);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 提示选择成员的dialog
     */
    private void promptUser2SelectMember() {
        // Starts with the check box cleared and the confirm button grey and not clickable;
        // confirming sends the accept state 3.
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessages(getString(R.string.order_select_member));
        customDialog.setNegativeButton(R.drawable.order_look_ico, getResources().getString(R.string.disagree), null);
        customDialog.setPositiveButton(R.drawable.order_quren_ico, getString(R.string.orders), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSetOrderUpdate(3);
            }
        });
        customDialog.setCheckBox(false);
        customDialog.setRule(getString(R.string.order_select_member_prompt));
        customDialog.setPositiveButtonColor(R.color.dialog_tv_gray);
        customDialog.setPositiveButtonClickable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }


    /**
     * 弹出提示订单信息框
     */
    private void promptUserOrderDialog() {
        // Self-operated accept: confirming moves the order to TO_SPRAY through
        // updateProprietaryOrderState.
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getResources().getString(R.string.order_submit_hind));
        customDialog.setNegativeButton(R.drawable.order_look_ico, getResources().getString(R.string.order_submit_negative_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setPositiveButton(R.drawable.order_quren_ico, getResources().getString(R.string.order_submit_positive_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProprietaryOrderState(ProprietaryOrderStateEnum.TO_SPRAY.getValue());
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }


    private void repairSprayDialog() {
        // Confirming sends state 9, which the update listener turns into the
        // waiting-for-re-spray-audit look.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage("\u8bf7\u786e\u8ba4\u662f\u5426\u5df2\u5b8c\u6210\u8865\u55b7");
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico,getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico,getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                reSetOrderUpdate(9);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.resume();
        // Data is fetched again on every resume. A known platform order with customer type "1" is
        // fetched after a two-second delay with loading shown; every other case fetches at once.
        if(null != mOrderBean && !isSelfOperatingOrder(mOrderBean) && mOrderBean.getCustomerType().equals("1")){
            showLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOrderDetail();
                }
            },2000);
        }else{
            getOrderDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.pause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("unionId", mUnionId);
        // Saves the pending restore position when one has not been applied yet, otherwise the
        // current scroll.
        outState.putInt("scrollViewPosition", -1 == mLastScrollViewPositionOnSaveInstanceState ? mScrollView.getScrollY() : mLastScrollViewPositionOnSaveInstanceState);
        outState.putString("unionMark", mUnionMark);
        outState.putString("order_id", mOrderId);
        outState.putBoolean("isProprietary", mIsSelfOperatingOrderOrder);
        outState.putLong("mBroadcastId", mBroadcastId);
        outState.putString("EntranceType", mEntranceType);
        outState.putString("msg_type", mMsgType);
        outState.putBoolean("intent_key_need_goto_assign", needGotoAssignPage);
        outState.putBoolean("intent_key_unbind_flowmeter_id", mIsUnBindFlowmeterId);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed first, then the scroll view's children are removed, before the
        // base class cleanup.
        mMapView.destroy();
        mScrollView.removeAllViews();
        System.gc();
        super.onDestroy();
    }

    /**
     * Opens the order map with the order id, the map query URL and the map type to offer.
     */
    private void gotoOrderMapActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrderId);
        bundle.putString("queryUrl", UrlUtils.getOrderMap());
        ArrayList<MapTypeEnum>  optionalMapTypes = new ArrayList<MapTypeEnum>();
        optionalMapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes",optionalMapTypes);
        gotoActivity(OrderMapActivity.class, bundle);
    }

    private void accountShow() {
        int orderState;
        String orderBeanState = mOrderBean.getState();
        OrderStateEnum orderStateEnum;
        ProprietaryOrderStateEnum proprietaryOrderStateEnum;
        try {
            orderState = Integer.parseInt(orderBeanState);
            orderStateEnum = OrderStateEnum.getEnum(orderState);
            proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // The contact block is hidden while the order is DISPATCHED, whichever enum applies;
        // otherwise showAccountInfo decides per row.
        if (!mIsSelfOperatingOrderOrder && OrderStateEnum.DISPATCHED.compareTo(orderStateEnum) == 0) {
            mAccountContactRl.setVisibility(View.GONE);
        } else if (mIsSelfOperatingOrderOrder && ProprietaryOrderStateEnum.DISPATCHED.compareTo(proprietaryOrderStateEnum) == 0) {
            mAccountContactRl.setVisibility(View.GONE);
        } else {
            showAccountInfo();
        }
    }

    private void showSubscribeOrderRecommendInfo() {
        // Only platform orders viewed by a boss get the captain tip; the per-order preference flag
        // keeps it hidden once closed.
        if(this.mIsSelfOperatingOrderOrder){
            return;
        }
        if(!PlatformPermissionsManagementUtil.getInstance().hasPermissionisBoss()){
            return;
        }
        boolean isShowRecommendInfo = Preferences.build(this.getApplicationContext(),this.mOrderId+this.mPreUserId).getBoolean("order_choose_member_gone", false);
        if(isShowRecommendInfo){
            mFitCaptainRelativeLayout.setVisibility(View.GONE);
        }else{
            List<OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean> reserveInfoBeanList = mOrderBean.getReserveInfoBeanList();
            if(reserveInfoBeanList == null|| reserveInfoBeanList.isEmpty()){
                mFitCaptainRelativeLayout.setVisibility(View.GONE);
                return;
            }
            // A single reservation is shown only when fleet name, captain name, a drone count
            // above 0 and a distance above 1e-9 are all present.
            if(reserveInfoBeanList.size() == 1){
                OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean reserveInfoBean = reserveInfoBeanList.get(0);
                OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean.FlyReserveQueryBean flyReserveQueryBean = reserveInfoBean.getFlyReserveQueryBean();
                String carNumberPlate =reserveInfoBean.getFleetName();
                int subscribeUavNumber = flyReserveQueryBean.getSubscribeUavNumber();
                double subscribeDistance = mOrderBean.getSubscribeDistance();
                String carCaptain = reserveInfoBean.getFleetCaptainName();
                try {
                    // Hide the tip unless fleet, captain, drone count and a positive distance are all present
                    if (TextUtils.isEmpty(carNumberPlate)
                            || TextUtils.isEmpty(carCaptain)
                            || subscribeUavNumber<=0
                            || (subscribeDistance-0)<=1e-9){
                        mFitCaptainRelativeLayout.setVisibility(View.GONE);
                    }else{
                        mFitCaptainRelativeLayout.setVisibility(View.VISIBLE);
                        mFitCaptain.setText(this.getString(R.string.orderdetail_show_countdown_new, carNumberPlate,subscribeUavNumber+"",carCaptain,carNumberPlate));
                    }
                }catch (Exception e){
                    // Any exception while building the text hides the tip.
                    e.fillInStackTrace();
                    mFitCaptainRelativeLayout.setVisibility(View.GONE);
                }
            }else{
                StringBuilder carNumberPlates = new StringBuilder();
                StringBuilder carCaptains = new StringBuilder();
                for (OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean reserveInfoBean : reserveInfoBeanList) {
                    carNumberPlates.append(reserveInfoBean.getFleetName());
                    carNumberPlates.append(",");
                    carCaptains.append( reserveInfoBean.getFleetCaptainName());
                    carCaptains.append(",");
                }
                // Removing the last character drops the trailing comma: "A,B," becomes "A,B".
                String carNumberPlatesString = carNumberPlates.toString().substring(0, carNumberPlates.toString().length() - 1);
                String carCaptainsString = carCaptains.toString().substring(0, carCaptains.toString().length() - 1);
                mFitCaptainRelativeLayout.setVisibility(View.VISIBLE);
                mFitCaptain.setText(this.getString(R.string.orderdetail_show_reservation_multi_car_tips,carNumberPlatesString,carCaptainsString));
            }
        }
    }

    private void showAccountInfo() {
        // The block shows when the BD or the guide has both name and phone. Each row then shows
        // only with its own complete pair, and its phone icon opens the system dialer with that
        // number.
        if ((!TextUtils.isEmpty(mOrderBean.getBdName()) && !TextUtils.isEmpty(mOrderBean.getBdPhone()))
                || ((!TextUtils.isEmpty(mOrderBean.getGuideName()) && !TextUtils.isEmpty(mOrderBean.getGuidePhone())))) {
            mAccountContactRl.setVisibility(View.VISIBLE);
        } else {
            mAccountContactRl.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mOrderBean.getGuideName()) && !TextUtils.isEmpty(mOrderBean.getGuidePhone())) {
            mLeadTheWayRl.setVisibility(View.VISIBLE);
            mLeadTheWayRlUpLine.setVisibility(View.VISIBLE);
            mLeadTheWayPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    CustomTools.openSystemPhone(OrderDetailActivity.this, mOrderBean.getGuidePhone());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mLeadTheWayText.setText(CustomTools.isEmpty(mOrderBean.getGuideName()));
        } else {
            mLeadTheWayRl.setVisibility(View.GONE);
            mLeadTheWayRlUpLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mOrderBean.getBdName()) && !TextUtils.isEmpty(mOrderBean.getBdPhone())) {
            mBdRelativeLayout.setVisibility(View.VISIBLE);
            mBdInfoRelativeLayouBottomLine.setVisibility(View.VISIBLE);
            mAccountName.setText(CustomTools.isEmpty(mOrderBean.getBdName()));
            mOrderPersonPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    CustomTools.openSystemPhone(OrderDetailActivity.this, mOrderBean.getBdPhone());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            mBdRelativeLayout.setVisibility(View.GONE);
            mBdInfoRelativeLayouBottomLine.setVisibility(View.GONE);
        }
    }

    private void initPopupWindowView() {
        // Height depends on the cancel tag: 140 dp with cancel and change-time items, 55 dp with
        // the complaint item only. Each item click dismisses the popup after its action.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mPopupWindowWidth = CustomTools.dip2px(168);
        View customView = getLayoutInflater().inflate(R.layout.order_detail_menu, null, false);
        View cancelOrderMenuView = customView.findViewById(R.id.tv_order_detail_cancel_order);
        View complaintOrderMenuView = customView.findViewById(R.id.tv_order_detail_complaint);
        View mTvUpdateWorkTime = customView.findViewById(R.id.mTvUpdateWorkTime);
        int popupWindowHeight;
        if (getOrderCancelMenuVisibility()) {
            popupWindowHeight = CustomTools.dip2px(140);
            cancelOrderMenuView.setVisibility(View.VISIBLE);
            mTvUpdateWorkTime.setVisibility(View.VISIBLE);
        } else {
            popupWindowHeight = CustomTools.dip2px(55);
            cancelOrderMenuView.setVisibility(View.GONE);
            mTvUpdateWorkTime.setVisibility(View.GONE);
        }
        mPopupWindow = new PopupWindow(mPopupWindowWidth, popupWindowHeight);
        mPopupWindow.setContentView(customView);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        // With a background set, touches outside dismiss the popup.
        mPopupWindow.setOutsideTouchable(true);
        mTvUpdateWorkTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Bundle orderBundle = new Bundle();
                orderBundle.putString("orderNumber", mOrderId);
                orderBundle.putString("expectWorkTime", mOrderBean.getSpraying_time());
                // A work cycle of 0 is passed as -1.
                orderBundle.putInt("WorkCycle", mOrderBean.getDays() == 0 ? -1 : mOrderBean.getDays());
                orderBundle.putString("longitude", mOrderBean.getAssembledAddressLongitude());
                orderBundle.putString("latitude", mOrderBean.getAssembledAddressLatitude());
                orderBundle.putString("address", mOrderBean.getTeleAddress());
                gotoActivity(ChangeWorkTimeActivity.class, orderBundle);
                setPopupWindowDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelOrderMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                cancelOrder();
                setPopupWindowDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        complaintOrderMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                gotoOrderComplaintActivity();
                setPopupWindowDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setPopupWindowDismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * The flowmeter flag is passed once and then cleared. The result comes back through
     * onActivityResult.
     */
    private void gotoAssignedTaskActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", mOrderId);
        bundle.putString("orderType", mIsSelfOperatingOrderOrder ? String.valueOf(OrderEnum.SELF_ORDER.getValue()) : String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()));
        bundle.putBoolean("unbind_flowmeter_id", mIsUnBindFlowmeterId);
        Intent intent = new Intent(getContext(), AssignedTaskActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_ASSIGNMENT);
        mIsUnBindFlowmeterId = false;
    }
    /**
     * Started without a result, so returning from it refreshes only through onResume.
     */
    private void gotoSynergyWorkChooseActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", mOrderId);
        bundle.putString("orderType", mIsSelfOperatingOrderOrder ? String.valueOf(OrderEnum.SELF_ORDER.getValue()) : String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()));
        bundle.putString("unionId",mUnionId);
        Intent intent = new Intent(getContext(), SynergyWorkChooseActivity.class);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    private void checkOrderStateToShowmIvTitleMenu(final String state) {
        OrderStateEnum orderStateEnum = null;
        // An empty state changes nothing.
        if (!TextUtils.isEmpty(state)) {
            try {
                int orderState = Integer.parseInt(state);
                orderStateEnum = OrderStateEnum.getEnum(orderState);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Cancel menu and coordinated work are only offered while the order waits to be sprayed
            if (OrderStateEnum.TO_SPRAY.compareTo(orderStateEnum) == 0) {
                mIvTitleMenu.setVisibility(View.VISIBLE);
                setOrderCancelMenuVisible(true);
                mCoordinationWorkRelativeLayout.setVisibility(View.VISIBLE);
                mCoordinationWork.setVisibility(View.VISIBLE);
            } else {
                mIvTitleMenu.setVisibility(View.VISIBLE);
                setOrderCancelMenuVisible(false);
                mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
                mCoordinationWork.setVisibility(View.GONE);
            }
        }
    }

    private void cancelDialog() {
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(mContext.getResources().getString(R.string.cancel_order_dialog_msg));
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, mContext.getResources().getString(R.string.cancel_order_dialog_cancel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, mContext.getResources().getString(R.string.cancel_order_dialog_confirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                customDialog.dismiss();
                CustomTools.openSystemPhone(mContext, getResources().getString(R.string.contact_number));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 设置listview高度至内容高度
     * setListViewHeightBasedOnChildren
     *
     * @param listView 设置高度的listview
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // Without an adapter the height is left alone.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        // Each row is measured unconstrained and the dividers between rows are added: three rows
        // of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both started pages lead to a refresh on RESULT_OK; other results change nothing.
        if (requestCode == REQUEST_CODE_ASSIGNMENT && resultCode == RESULT_OK) {
            getOrderDetail();
        } else if (requestCode == REQUEST_CODE_QUIT_COORDINATION && resultCode == RESULT_OK) {
            getOrderDetail();
        }

    }

    /**
     * 获取订单详情
     * getOrderDetail
     */
    private void getOrderDetail() {
        // Self-operated orders always use the proprietary request. Platform orders use the
        // broadcast request when a broadcast id is present, otherwise the order-id request. An
        // empty order id throws in both branches.
        if (mBroadcastId <= 0L) {
            if (!TextUtils.isEmpty(mOrderId)) {
                if (mIsSelfOperatingOrderOrder) {
                    getProprietaryOrderDetail();
                } else {
                    getOrderDetailDetaByOrderId();
                }
            } else {
                throw new IllegalArgumentException("lacks parameter mOrderId and broadcastId");
            }
        } else {
            if (!TextUtils.isEmpty(mOrderId)) {
                if (mIsSelfOperatingOrderOrder) {
                    getProprietaryOrderDetail();
                } else {
                    getOrderDetailDataByBroadcastId();
                }
            } else {
                throw new IllegalArgumentException("lacks parameter mOrderId and broadcastId");
            }
        }
    }

    /**
     * 更新自营订单状态
     * updateProprietaryOrderState
     *
     * @param needModifyState 替换后的状态
     */
    private void updateProprietaryOrderState(final int needModifyState) {
        showLoading();
        // Only a success for a needModifyState of 2 is acted on: this activity restarts for the
        // same order and finishes, after posting the sticky event. The caller passes TO_SPRAY's
        // value.
        NetWorkActions.getInstance().updatePilotTeamInternalOrder(mOrderBean.getOrder_number(), String.valueOf(needModifyState), new BaseRequest.Listener<OrderUpdateResultNetBean>() {
            @Override
            public void onResponse(OrderUpdateResultNetBean result, boolean isFromCache) {
                hideLoading();
                if (result.getErrorCode() == 0) {
                    switch (needModifyState) {
                        case 2: {
                            CustomTools.showToast("接单成功!", false);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", "" + mOrderId);
                            bundle.putBoolean("isProprietary", mIsSelfOperatingOrderOrder);
                            bundle.getLong("mBroadcastId", mBroadcastId);
                            gotoActivity(OrderDetailActivity.class, bundle);
                            EventBusUtil.sendStickyEvent(new Event<>(65542));
                            finish();
                            break;

                        }

                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                CustomTools.showToast(OrderDetailActivity.this.getString(R.string.network_err), false);
                hideLoading();
            }
        }, "OrderDetailActivity");
    }

    /**
     * 查询红包信息
     *
     */
    private void getRedPacketInfo(final String orderState) {
        // Offline, the red-packet query is skipped without a message.
        if (NetWorkUtils.isNetworkAvailable()) {
            NetWorkActions.getInstance().getRedPacketInfobyOrderNumber(mOrderId, orderState, mRedPacketInfoListener, "OrderDetailActivity");
        }
    }

    /**
     * 拆红包 产生动画
     *
     */
    private void tearRedPacket(final String orderState) {
        // The rotation starts on the calling thread; a new thread then waits about a second before
        // sending the tear request, so the animation runs at least that long.
        if (NetWorkUtils.isNetworkAvailable()) {
            mGetRedPacketDialog.doRotateAnimation();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    NetWorkActions.getInstance().tearRedPacket(mOrderId, orderState, mTearRedPacketInfoListener, "OrderDetailActivity");
                }
            };
            new Thread(runnable).start();
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    private void shareByWx(double redEnvelopeMoney) {
        // The title shows the amount with two decimals, while the share URL uses Java's default
        // double text, so 5 becomes "key=5.0".
        String red_packet_share_title = String.format(getString(R.string.red_packet_share_title), String.format(Locale.CHINA, "%.2f", redEnvelopeMoney));
        IShare webShare = new WXShare(OrderDetailActivity.this, "YOUR_WX_APP_ID");
        String shareWXUrl = UrlUtils.getShareRedPacket() + "key=" + redEnvelopeMoney;
        LogUtil.i("shareWXUrl", "shareWXUrl:" + shareWXUrl);
        webShare.shareWebPageMessage(
                shareWXUrl, red_packet_share_title
                , getString(R.string.red_packet_share_desc)
                , ""
        );
    }

    /**
     * 显示预付比例，无预付时显示审核状态
     */
    private void showOrderPayPercentage() {
        // A percentage of at least 1e-6 shows it followed by a percent sign and the pay label,
        // along with the prepaid amount. An empty, zero or unparsable value shows the effect-audit
        // text and the state name, and hides the prepaid amount.
        mWaitVerifyText01.setVisibility(View.VISIBLE);
        String payPartialPercentage = mOrderBean.getOrderPayPercentage();
        double payPartialPercentageValue = 0;
        try {
            payPartialPercentageValue = Double.parseDouble(payPartialPercentage);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(payPartialPercentage) && !(payPartialPercentageValue < 1e-06)) {
            mPrepaidText.setVisibility(View.VISIBLE);
            mWaitVerifyText.setVisibility(View.GONE);
            mWaitVerifyText01.setText(mOrderBean.getOrderPayPercentage() + "%" + getString(R.string.orderPayPercentage));
        } else {
            mWaitVerifyText01.setText(getString(R.string.effect_audit));
            int orderState = Integer.parseInt(mOrderBean.getState());
            try {
                String orderStateStr = mOrderBean.getState();
                mWaitVerifyText.setText(OrderStateHelper.getNameFromPilotPerspetive(OrderStateEnum.getEnum(Integer.parseInt(orderStateStr))));
                if (OrderStateEnum.TO_AUDIT_SPRAY_EFFECT.equals(OrderStateEnum.getEnum(Integer.parseInt(orderStateStr)))) {
                    mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                    mOrderStateLayout.setEnabled(false);
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // For TO_AUDIT_RESPRAY_EFFECT the state name is replaced by the re-spray audit text.
            if (orderState == OrderStateEnum.TO_AUDIT_RESPRAY_EFFECT.getValue()) {
                mWaitVerifyText.setText(getString(R.string.to_audit_respray_effect));
            }
            mWaitVerifyText.setVisibility(View.VISIBLE);
            mWaitVerifyText01.setVisibility(View.GONE);
            mPrepaidText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示工作进度
     * showWorkProgress
     *
     */
    private void showWorkProgress() {
        // A non-numeric state leaves the progress section as it was.
        String orderBeanState = mOrderBean.getState();
        int orderState;
        OrderStateEnum orderStateEnum;
        ProprietaryOrderStateEnum proprietaryOrderStateEnum;
        try {
            orderState = Integer.parseInt(orderBeanState);
            orderStateEnum = OrderStateEnum.getEnum(orderState);
            proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // Self-operated: ORDER_COMPLETE shows full progress with the submitted area; TO_SPRAY
        // computes progress from the team's worked area; DISPATCHED and CANCELED hide the section.
        if (mIsSelfOperatingOrderOrder) {
            switch (proprietaryOrderStateEnum) {
                case ORDER_COMPLETE://作业已完成
                    mWorkProgressLayout.setVisibility(View.VISIBLE);
                    mAfterConfirmWorkLayout.setVisibility(View.VISIBLE);
                    mBeforerConfirmWorkLayout.setVisibility(View.GONE);
                    mSettlementWorkLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mOrderBean.getArea())) {
                        if (!TextUtils.isEmpty(mOrderBean.getTotalUavCount()) && (!TextUtils.isEmpty(mOrderBean.getTotalSprayedDays()))) {

                            mAfterConfirmWorkInfo.setText(mOrderBean.getTotalUavCount() + "飞机,作业周期" + mOrderBean.getTotalSprayedDays() + "天,提交作业亩数:" + CustomTools.checkOrderDetailArea(mOrderBean.getArea()));
                        } else {
                            mAfterConfirmWorkInfo.setText("提交作业亩数:" + CustomTools.checkOrderDetailArea(mOrderBean.getArea()));
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mOrderWorkAreaProgressbar.setProgress(100);
                        }
                    });
                    if (!TextUtils.isEmpty(mOrderBean.getArea())) {
                        mTotalArea.setText("总计" + CustomTools.checkOrderDetailArea(mOrderBean.getArea()) + "亩");
                    }
                    break;
                case TO_SPRAY://已接单、待作业
                    mWorkProgressLayout.setVisibility(View.VISIBLE);
                    mBeforerConfirmWorkLayout.setVisibility(View.VISIBLE);
                    mAfterConfirmWorkLayout.setVisibility(View.GONE);
                    mSettlementWorkLayout.setVisibility(View.GONE);
                    try {
                        if (!TextUtils.isEmpty(mOrderBean.getArea()) && !TextUtils.isEmpty(mOrderBean.getTeamWorkArea())) {
                            double totalArea = Double.parseDouble(mOrderBean.getArea());
                            double finishArea = Double.parseDouble(mOrderBean.getTeamWorkArea());//已作业亩数
                            // Remaining area never goes below 0.
                            double notFinishArea = totalArea - finishArea;//未作业亩数
                            if (notFinishArea <= 0) {
                                notFinishArea = 0;
                            }
                            // Rounded to a whole percent with half-even rounding: total 100 and
                            // worked 37.5 give 38, finished "37.50" and remaining "62.50". A total
                            // of 0 yields an infinite or NaN ratio whose text fails parseInt, and
                            // the catch leaves the views unchanged.
                            int indexProgress = Integer.parseInt(String.valueOf(new DecimalFormat("0").format((finishArea / totalArea) * 100)));
                            LogUtil.i("notFinishArea", "notFinishArea:" + notFinishArea);
                            LogUtil.i("totalArea", "totalArea:" + totalArea);
                            LogUtil.i("indexProgress", "indexProgress:" + indexProgress);
                            String notFinishAreaInfo = String.format(Locale.CHINA, "%.2f", notFinishArea);
                            String finishiAreaInfo = String.format(Locale.CHINA, "%.2f", finishArea);
                            if (!TextUtils.isEmpty(finishiAreaInfo)) {
                                mFinishWorkArea.setText("已完成" + finishiAreaInfo + "亩");
                            }
                            if (!TextUtils.isEmpty(notFinishAreaInfo)) {
                                mNotFinishWorkArea.setText("剩余" + notFinishAreaInfo + "亩");
                            }
                            mOrderWorkAreaProgressbar.setProgress(indexProgress);
                            if (!TextUtils.isEmpty(mOrderBean.getArea())) {
                                mTotalArea.setText("总计" + CustomTools.checkOrderDetailArea(mOrderBean.getArea()) + "亩");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case DISPATCHED://已抢单状态时不显示工作进度
                case CANCELED://已作废时不显示工作进度
                    mWorkProgressLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else if (!mIsSelfOperatingOrderOrder) {
            // Platform: states before work hide the section, TO_SPRAY computes progress as above,
            // after-spray audit states show full progress with the submitted area, and passed
            // states show the settled area.
            switch (orderStateEnum) {

                case TO_AUDIT://提交订单待审核
                case DISPATCHED://飞防队已抢单
                case CANCELED://已作废
                case TO_REPLENISH://审核待补充
                case AUDIT_FAIL://审核未通过
                case SPLIT://已拆分
                    mWorkProgressLayout.setVisibility(View.GONE);
                    break;
                case TO_SPRAY://已接单、待作业
                    mWorkProgressLayout.setVisibility(View.VISIBLE);
                    mBeforerConfirmWorkLayout.setVisibility(View.VISIBLE);
                    mAfterConfirmWorkLayout.setVisibility(View.GONE);
                    mSettlementWorkLayout.setVisibility(View.GONE);
                    try {
                        if (!TextUtils.isEmpty(mOrderBean.getArea()) && !TextUtils.isEmpty(mOrderBean.getTeamWorkArea())) {
                            double totalArea = Double.parseDouble(mOrderBean.getArea());
                            double finishArea = Double.parseDouble(mOrderBean.getTeamWorkArea());//已作业亩数
                            double notFinishArea = totalArea - finishArea;//未作业亩数
                            if (notFinishArea <= 0) {
                                notFinishArea = 0;
                            }
                            int indexProgress = Integer.parseInt(String.valueOf(new DecimalFormat("0").format((finishArea / totalArea) * 100)));
                            LogUtil.i("notFinishArea", "notFinishArea:" + notFinishArea);
                            LogUtil.i("totalArea", "totalArea:" + totalArea);
                            LogUtil.i("indexProgress", "indexProgress:" + indexProgress);
                            String notFinishAreaInfo = String.format(Locale.CHINA, "%.2f", notFinishArea);
                            String finishiAreaInfo = String.format(Locale.CHINA, "%.2f", finishArea);
                            if (!TextUtils.isEmpty(finishiAreaInfo)) {
                                mFinishWorkArea.setText("已完成" + finishiAreaInfo + "亩");
                            }
                            if (!TextUtils.isEmpty(notFinishAreaInfo)) {
                                mNotFinishWorkArea.setText("剩余" + notFinishAreaInfo + "亩");
                            }
                            mOrderWorkAreaProgressbar.setProgress(indexProgress);
                            if (!TextUtils.isEmpty(mOrderBean.getArea())) {
                                // The platform path shows the raw area text here, while the
                                // self-operated path passes it through checkOrderDetailArea.
                                mTotalArea.setText("总计" + mOrderBean.getArea() + "亩");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TO_AUDIT_SPRAY_EFFECT://待审核喷粉施药效果
                case TO_AUDIT_COMPLETENESS:
                case COMPLETENESS_AUDIT_PASS:
                case TO_RESPRAY://待复喷
                case TO_AUDIT_RESPRAY_EFFECT://待审核复喷效果
                case RESPRAY_EFFECT_AUDIT_FAIL://复喷施药效果审核未通过
                    mWorkProgressLayout.setVisibility(View.VISIBLE);
                    mAfterConfirmWorkLayout.setVisibility(View.VISIBLE);
                    mBeforerConfirmWorkLayout.setVisibility(View.GONE);
                    mSettlementWorkLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mOrderBean.getArea())) {
                        if (!TextUtils.isEmpty(mOrderBean.getTotalUavCount()) && (!TextUtils.isEmpty(mOrderBean.getTotalSprayedDays()))) {

                            mAfterConfirmWorkInfo.setText(mOrderBean.getTotalUavCount() + "飞机,作业周期" + mOrderBean.getTotalSprayedDays() + "天,提交作业亩数:" + mOrderBean.getArea());
                        } else {
                            mAfterConfirmWorkInfo.setText("提交作业亩数:" + mOrderBean.getArea());
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mOrderWorkAreaProgressbar.setProgress(100);
                        }
                    });
                    if (!TextUtils.isEmpty(mOrderBean.getArea())) {
                        mTotalArea.setText("总计" + mOrderBean.getArea() + "亩");
                    }
                    break;
                case EFFECT_AUDIT_PASS://喷粉施药效果审核通过
                case RESPRAY_EFFECT_AUDIT_PASS://复喷效果审核通过
                    mWorkProgressLayout.setVisibility(View.VISIBLE);
                    mSettlementWorkLayout.setVisibility(View.VISIBLE);
                    mAfterConfirmWorkLayout.setVisibility(View.GONE);
                    mBeforerConfirmWorkLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mOrderBean.getArea())) {
                        mSettlementWorkInfo.setText("结算作业亩数:" + mOrderBean.getArea());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mOrderWorkAreaProgressbar.setProgress(100);
                        }
                    });
                    if (!TextUtils.isEmpty(mOrderBean.getArea())) {
                        mTotalArea.setText("总计" + mOrderBean.getArea() + "亩");
                    }
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * 验证成员是否有接订单权限
     */
    private void checkUserReceiveOrderPermission() {
        // 广播ID无效时提示并关闭页面
        if (mBroadcastId <= 0) {
            CustomTools.showToast(getString(R.string.network_other_err), false);
            finish();
            return;
        }

        showLoading();
        EspressoIdlingResource.increment();
        // The permission answer decides the dialog: prompt code 10 marks the flowmeter flag and
        // asks to select members, 0 asks to confirm taking the order, any other code opens the
        // error dialog. An error code or a missing prompt shows the server info.
        NetWorkActions.getInstance().checkOrderReceivingPermission(mBroadcastId, mOrderId, new BaseRequest.Listener<OrderReceivingPermissionNetBean>() {
            @Override
            public void onResponse(OrderReceivingPermissionNetBean response, boolean isFromCache) {
                hideLoading();
                EspressoIdlingResource.decrement();
                if (response.getErrorCode() == 0 && response.getDatas() != null && response.getDatas().getPrompt() != null && response.getDatas().getPrompt().getPromptCode() == 10) {
                    mIsUnBindFlowmeterId = true;
                    promptUser2SelectMember();
                } else if (response.getErrorCode() == 0 && response.getDatas() != null && response.getDatas().getPrompt() != null && response.getDatas().getPrompt().getPromptCode() != 0) {
                    OrderReceivingPermissionNetBean.DatasBean.PromptBean promptBean = response.getDatas().getPrompt();
                    showOrderReceivingErrorDialog(promptBean.getPromptCode(), promptBean.getPrompt());
                } else if (response.getErrorCode() == 0 && response.getDatas() != null && response.getDatas().getPrompt() != null && response.getDatas().getPrompt().getPromptCode() == 0) {
                    promptUser2TakeOrder();
                } else {
                    CustomTools.showToast(response.getInfo(), false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                EspressoIdlingResource.decrement();
                hideLoading();
                CustomTools.showToast(getString(R.string.result_err), false);
            }
        }, this);
    }

    /**
     * 显示接单错误提示对话框
     *
     * @param msgCode
     */
    private void showOrderReceivingErrorDialog(int msgCode, String msg) {
        // Three codes get only a confirm button; every other code gets a dismiss button. The
        // positive action depends on the code: verification, team invite, adding drones or team
        // management. An unknown code gets only the dismiss button.
        final OrderReceivingErrorCodeEnum errorCode = OrderReceivingErrorCodeEnum.getEnum(msgCode);
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        // 取消按钮
        if (errorCode != OrderReceivingErrorCodeEnum.TEAM_MEMBER && errorCode != OrderReceivingErrorCodeEnum.AUTHENTICATION_AUDIT &&
                errorCode != OrderReceivingErrorCodeEnum.PLATFORM_PROHIBITED) {
            dialog.setNegativeButton(-1, getString(R.string.dismiss), null);
        }
        // 确定按钮
        if (errorCode == OrderReceivingErrorCodeEnum.UNAUTHENTICATED_AUTHENTICATION || errorCode == OrderReceivingErrorCodeEnum.AUTHENTICATION_FAIL) {
            dialog.setPositiveButton(-1, getString(R.string.goto_cerification_text), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    startActivity(new Intent(OrderDetailActivity.this, AuthenticationIndexActivity.class));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (errorCode == OrderReceivingErrorCodeEnum.AUTHENTICATION_AUDIT || errorCode == OrderReceivingErrorCodeEnum.PLATFORM_PROHIBITED ||
                errorCode == OrderReceivingErrorCodeEnum.TEAM_MEMBER) {
            dialog.setPositiveButton(-1, getString(R.string.confirm), null);
        } else if (errorCode == OrderReceivingErrorCodeEnum.TEAM_MEMBER_COUNT_SMALL) {
            dialog.setPositiveButton(-1, getString(R.string.invitat), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    inviteMemberToJoinTeam();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (errorCode == OrderReceivingErrorCodeEnum.INDIVIDUAL_UAV_COUNT_SMALL) {
            dialog.setPositiveButton(-1, getString(R.string.add), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Opens the drone list in the show mode passed as 18.
                    bundle.putInt("defaultShowMode", 18);
                    gotoActivity(UavListContainerActivity.class, bundle);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (errorCode == OrderReceivingErrorCodeEnum.TEAM_UAV_COUNT_SMALL) {
            dialog.setPositiveButton(-1, getString(R.string.invitat), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    inviteMemberToAddUav();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (errorCode == OrderReceivingErrorCodeEnum.INDIVIDUAL) {
            dialog.setPositiveButton(-1, getString(R.string.order_receiving_error_code_individual), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    gotoActivity(TeamManagementListActivity.class);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        dialog.show();
    }

    /**
     * 邀请队员添加飞机
     */
    private void inviteMemberToAddUav() {
        // Loading is hidden on both outcomes; success or failure shows a matching toast.
        showLoading();
        NetWorkActions.getInstance().inviteMemberToAddUav(new BaseRequest.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response, boolean isFromCache) {
                hideLoading();
                if (response.getErrorCode() == 0) {
                    CustomTools.showToast(R.string.invite_member_add_uav_success, false);
                } else {
                    CustomTools.showToast(R.string.invite_member_add_uav_fail, false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                hideLoading();
                CustomTools.showToast(R.string.invite_member_add_uav_fail, false);
            }
        }, this);
    }

    /**
     * 邀请队员加入团队
     */
    private void inviteMemberToJoinTeam() {
        showLoading();
        // Fetches the current user's team info and shares an invitation on success; on failure the
        // server message is shown, or a text mapped from the error code when there is none.
        TeamManagementReposition repo = new TeamManagementReposition();
        repo.getTeamInfoAsyn(AccountInfo.getInstance().getUserId(), new ITeamManagementRepositiory.TeamManagementDataListener<TeamInfoBean>() {
            @Override
            public void onSuccess(TeamInfoBean data) {
                hideLoading();
                showWxShare(data);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                hideLoading();
                if (!TextUtils.isEmpty(message)) {
                    CustomTools.showToast(message, false);
                } else {
                    CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                }
            }
        });
    }

    /**
     * 分享团队数据至微信，邀请好友加入团队
     */
    private void showWxShare(TeamInfoBean data) {
        // Null data does nothing. The creator's phone, team name and user name are URL-encoded
        // into the invitation link.
        if (data != null) {
            String title = String.format(getString(R.string.share_title), CustomTools.isEmpty(AccountInfo.getInstance().getUserName()), CustomTools.isEmpty(data.getTeamName()));
            IShare shareUtil = new WXShare(this, "YOUR_WX_APP_ID");
            String url = "http://api.company.example//front/h5utilpages/#/invite-players?phone=" + Uri.encode(data.getTeamCreatorPhone()) + "&teamName=" + Uri.encode(data.getTeamName()) + "&liableName=" + Uri.encode(AccountInfo.getInstance().getUserName());
            LogUtil.i("shareWXUrl","shareWXUrl:"+url);
            shareUtil.shareWebPageMessage(url, title, getString(R.string.share_desc), "");
        }
    }


    /**
     * A completed view action with a fixed name and URL, used both to start indexing in onStart
     * and to end it in onStop.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("OrderDetail Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(mClient, getIndexApiAction());
        mClient.disconnect();

        // A running count-down stops here; if it had not finished, returning later refetches in
        // onResume and checkOrderState starts it again.
        mWaitVerifyText.cancelCountDown();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }


    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // Event type 65543 scrolls to the bottom, posted so it runs after pending layout.
        if (event != null) {
            switch (event.getEventType()) {
                case 65543:
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    break;
            }
        }
    }


    private void startTime(CountDownTextView waitVerifyText, RelativeLayout orderStateLayout) {
        // Makes the text white and the bar grey, disables both views, then starts the count-down.
        waitVerifyText.setTextColor(getResources().getColor(R.color.white));
        mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
        waitVerifyText.setEnabled(false);
        orderStateLayout.setEnabled(false);
        waitVerifyText.startCountDown();
    }

    private void confirmationPlatformOrder() {
        mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
        // The bar gets a tracking tag only when real-name authentication has passed. A click
        // checks the accept permission only for message type "1".
        RealNameAuthenticationStateEnum stateEnum = AccountInfo.getInstance().getRealNameAuthenticationState();
        if (RealNameAuthenticationStateEnum.PASSED == stateEnum) {
            mOrderStateLayout.setTag("track_tag_accept_order");
        } else {
            mOrderStateLayout.setTag(null);
        }
        mOrderStateLayout.setEnabled(true);
        mOrderStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if ("1".equals(mOrderBean.getMsg_type())) {
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_order_accept_confirmation));
                    checkUserReceiveOrderPermission();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    //倒计时结束时调用
    @Override
    public void hadCancle() {
        // 记录该订单倒计时已结束
        Preferences preferences = Preferences.build(getApplicationContext(), mOrderId + mPreUserId);
        // Because the flag persists, reopening this order skips the count-down and enables
        // accepting directly.
        preferences.putBoolean("orderIsShowCountDown", true);
        confirmationPlatformOrder();
    }

    //倒计时中停止时调用
    @Override
    public void halfwayCancle() {

    }


    /**
     * 检查是否显示倒计时布局
     */
    private boolean checkIsShowCountDown() {
        // Returns true once the count-down has finished for this order and user, meaning no
        // count-down is shown.
        Preferences preferences = Preferences.build(getApplicationContext(), mOrderId + mPreUserId);
        return preferences.getBoolean("orderIsShowCountDown", false);
    }

    /**
     * 查看订单状态
     */
    private void checkOrderStateShowRemindlayout() {
        int state;
        String orderState = mOrderBean.getState();
        OrderStateEnum stateEnum;
        try {
            state = Integer.parseInt(orderState);
            stateEnum = OrderStateEnum.getEnum(state);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
            return;
        }
        // Four state groups show a reminder with step codes 3, 4, 5, or 1 and 2. TO_SPRAY compares
        // the spray time in seconds with now: before it gives step 1, at or after it step 2. Other
        // states hide the reminder.
        switch (stateEnum) {
            case TO_AUDIT_SPRAY_EFFECT:
                setOrderRemindValue(getString(R.string.effect));
                mOrderRemindSteps = "4";
                break;
            case EFFECT_AUDIT_PASS:
            case RESPRAY_EFFECT_AUDIT_PASS:
                setOrderRemindValue(getString(R.string.order_complete));
                mOrderRemindSteps = "5";
                break;
            case TO_AUDIT_COMPLETENESS:
                setOrderRemindValue(getString(R.string.report_work_confirm));
                mOrderRemindSteps = "3";
                break;
            case TO_SPRAY:
                StringBuffer mStringBuffer = new StringBuffer();
                if (mOrderBean.getSprayingTimeStamp() >= System.currentTimeMillis() / 1000) {
                    mOrderRemindSteps = "1";
                    mStringBuffer.append(getString(R.string.order_remind_work_before));
                } else {
                    mOrderRemindSteps = "2";
                    mStringBuffer.append(getString(R.string.order_remind_working));
                }
                setOrderRemindValue(mStringBuffer.toString());
                break;
            default:
                mLlOrdeRemind.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 设置订单提示内容
     *
     * @param remindValue
     */
    private void setOrderRemindValue(String remindValue) {
        mLlOrdeRemind.setVisibility(View.VISIBLE);
        // A null or empty reminder shows as an empty line.
        TvOrdeRemind.setText(TextUtils.isEmpty(remindValue) ? "" : remindValue);
    }

    /**
     * 当前登录人是否是最终接单人
     *
     * @return
     */
    private boolean isOrderRecipient() {
        //getSingleId的user id是否等于当前登录的user id
        return mOrderBean.getSingleId() != null && mOrderBean.getSingleId().equals(AccountInfo.getInstance().getUserId());
    }


    /**
     * 是否有添加收货地址
     *
     * @return
     */
    private boolean isAddReceiveAddress() {
        // Null or "1" means no address yet, matching the prompt text set in the detail listener.
        return mOrderBean.getHasReceiveAddress() != null && !"1".equals(mOrderBean.getHasReceiveAddress());
    }
}
