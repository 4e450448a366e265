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

@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {

    private static final String TAG = "OrderDetailActivity";
    /**
     * These strings are the Intent extra names shared with the code that starts this activity.
     * Changing a value breaks any sender still using the old key.
     */
    public static final String INTENT_PASS_KEY_MSG_TYPE = "msg_type";
    public static final String INTENT_PASS_KEY_ORDER_ID = "order_id";
    public static final String INTENT_PASS_KEY_UNIONMARK = "unionMark";
    public static final String INTENT_KEY_BROADCAST_ID = "mBroadcastId";
    public static final String INTENT_PASS_KEY_UNION_ID = "unionId";
    public static final String INTENT_PASS_KEY_ENTRANCE_TYPE = "EntranceType";
    public static final String INTENT_PASS_KEY_IS_PROPRIETARY = "isProprietary";
    public static final String INTENT_KEY_UNBIND_FLOWMETER_ID = "intent_key_unbind_flowmeter_id";

    public static final String INTENT_KEY_NEED_GOTO_ASSIGN = "intent_key_need_goto_assign";
    /**
     * Defaults to false until set otherwise.
     */
    private boolean needGotoAssignPage = false;


    private GetRedPacketDialog mGetRedPacketDialog;

     /**
      * TYPE, USERTYPE, ORDERTYPE and ORDER_OPERATION all hold "1" but are separate constants.
      * Changing one does not change the others.
      */
     public static final String TYPE = "1";
    public static final String USERTYPE = "1";
    private static final String ORDERTYPE = "1";
    public static final String ORDER_OPERATION = "1";
    public static final String ORDER_NOT_OPERATION = "2";
    private static final int IS_SUBSCRIBE_ORDER  = 0;
    private static final  String NOT_FLOW_METER = "1";
    private static final String NOT_ADDRESS_DETIAL = "1";
    /**
     * The literal text "undefined" is matched as a string, not as null.
     */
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
    @BindView(R.id.mTvOrderState)
    protected TextView mTvOrderState;

    @BindView(R.id.title_rl)
    protected RelativeLayout mTitleRl;
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;
    @BindView(R.id.horizontalLine)
    protected View mHorizontalLine;
    /**
     * wait_verify_text is a CountDownTextView and wait_verifyText is a plain TextView. The two ids
     * differ only by an underscore, so check which one a change is meant for.
     */
    @BindView(R.id.wait_verify_text)
    protected CountDownTextView mWaitVerifyText;
    @BindView(R.id.wait_verifyText)
    protected TextView mWaitVerifyText01;

    /**
     * The layout ids spell "Cancle" while the fields spell "Cancel". The id in the annotation must
     * match the layout exactly, so do not correct its spelling here alone.
     */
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
    @BindView(R.id.mWeatherTemperature)
    protected TextView mWeatherTemperature;
    @BindView(R.id.mWeatherWind)
    protected TextView mWeatherWind;
    @BindView(R.id.mWeatherClimate)
    protected TextView mWeatherClimate;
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

    @BindView(R.id.mLl_report_progress)
    protected LinearLayout mLinearLayoutReportProgress;
    @BindView(R.id.mUpLoadNowText)
    protected TextView mUpLoadNowText;
    protected OrderDetailMapView mMapView;

    /*上报进度*/
    @BindView(R.id.mReportProgressUploadNowText)
    protected TextView mReportProgressUploadNowText;
    /**
     * Starts at 0 until a state is assigned.
     */
    private int mOrderCurrentState;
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
    private boolean mIsAssistIsCheck;
    @BindView(R.id.rent_cost_rl)
    protected LinearLayout mRentAssistRl;
    @BindView(R.id.mWorkAssistanceLinearLayout)
    protected LinearLayout mWorkAssistanceLinearLayout;
    @BindView(R.id.mWorkAssistanceLinearLayoutUpLine)
    protected View mWorkAssistanceLinearLayoutUpLine;

    @BindView(R.id.order_uva_rent_switch)
    protected SwitchView mRentUvaSwitch;
    private boolean mRentUanIsCheck;
    @BindView(R.id.hind_view_rl)
    protected LinearLayout mRentUanRl;
    @BindView(R.id.rent_cost_text)
    TextView mRentCostText;
    @BindView(R.id.rent_uav_desc_text)
    protected TextView mRentUavDescText;
    @BindView(R.id.order_detail_map_layout)
    protected RelativeLayout mDetailMapLayout;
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
    private String mOrderMsgType;
    /**
     * Both task lists start empty rather than null, so they can be iterated before any data
     * arrives.
     */
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mTeamTaskList = new ArrayList<>();
    //订单详情数据
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;

    private static final int ORDER_ID_LEGNTH = 7;
    private String mOrderId;
    private ArrayList<String> mPhotoList;
    private String mUserType;
    /**
     * Both request codes must differ from each other and from any other request code this activity
     * uses. Otherwise results returned to the activity cannot be told apart.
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
    /**
     * These texts start as "" rather than null.
     */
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
    private String mEntranceType = "";

    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mInientList = new ArrayList<>();
    private boolean mIsUnBindFlowmeterId;

    private Context mContext;

    @BindView(R.id.mOrderPersonPhone)
    protected ImageView mOrderPersonPhone;
    private String mReceivingpersonId;
    private boolean mIsRobedOrder = false;

    /**
     * This is read once, when the activity object is constructed. It keeps that user id even if
     * the account changes later, unless it is reassigned.
     */
    String mPreUserId = AccountInfo.getInstance().getUserId();
    private int mPopupWindowWidth;
    private PopupWindow mPopupWindow;
    private String mOrderRemindSteps;
    private String mMsgType;

    /**
     * The bundle key for the saved scroll position. Saving and restoring must use this same key,
     * or the position is lost.
     */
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
    @BindView(R.id.order_assembled_address)
    protected TextView mAssembledAddress;

    @BindView(R.id.gotoAssembledAddressBottomLine)
    protected View mAssembledAddressUpLine;

    @BindView(R.id.mLlReceiptAddressParent)
    protected LinearLayout mLlReceiptAddressParent;
    @BindView(R.id.mTvIsAddress)
    protected TextView mTvIsAddress;

    @BindView(R.id.mLlTotalRevenue)
    protected LinearLayout mLlTotalRevenue;
    @BindView(R.id.mRealReward)
    protected TextView mRealReward;
    @BindView(R.id.weatherLinearLayout)
    protected LinearLayout mWeatherLinearLayout;
    @BindView(R.id.mHideImageLinearLayout)
    protected LinearLayout mHideImageLinearLayout;
    @BindView(R.id.weatherLinearLayoutUpLine)
    protected View mWeatherLinearLayoutUpLine;

    @BindView(R.id.mSubscribeOrderText)
    protected TextView mSubscribeOrderText;

    //队员分配
    @BindView(R.id.mAssignedTeamMember)
    protected LinearLayout mAssignedTeamMember;
    @BindView(R.id.mAssignedTeamMemberListview)
    protected ListView mAssignedTeamMemberListview;
    private AssignedTeamMemberAdapter mAssignedTeamMemberAdapter;


    private GoogleApiClient mClient;
    /**
     * This is static, so all instances share one value and a reassignment affects every open
     * detail screen. The trailing lowercase l makes the literal a long.
     */
    private static long mStempTimeStamp = 1529510400l;


    private long mOrderCreateTempStamp;

    private String mUnionId;
    private long mBroadcastId;

    private String mUnionMark;
    private String mUserJurisdictionInfo;

    private boolean mIsSelfOperatingOrderOrder;


}
