/*
 * Shows one plant-protection demand. It reads an order id, an optional broadcast id and an
 * internal-demand flag from the saved state or the launching intent, then fetches the details in
 * onStart and fills the views from the reply. Normal demands first ask the server which payment
 * methods apply, then load the order by order id or by broadcast id. Internal demands load a
 * separate bean that is converted into the same order bean, so one set of fill methods serves
 * both. The network callbacks write the payment method list, the cancel-dialog flag and the
 * assembly coordinates into fields that click handlers read later. The title menu opens a popup
 * whose single action picks one of three cancel flows.
 */
package com.alnelio.plantprotection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.jalmetro.common.common.agis.cmap.map.OrderDetailMapView;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.constants.FarmChemicalTypeEnum;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.PaymentStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.GuideMapBean;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.management.demand.list.view.DemandAdapter;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.AssignedTeamMemberAdapter;
import com.alnelio.order.OrderMapActivity;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.workconfirm.data.bean.OrderUpdateResultNetBean;
import com.alnelio.payment.OrderSettlementActivity;
import com.alnelio.payment.PaymentSuccessfulActivity;
import com.alnelio.plantprotection.bean.AddDemandSucceedBean;
import com.alnelio.plantprotection.bean.AddressBean;
import com.alnelio.plantprotection.bean.InternalDemandDetailNetBean;
import com.alnelio.plantprotection.bean.PaymentMethodNetBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CancelDialog;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.GuideMapSelectDialog;
import com.alnelio.widget.MyGridView;
import com.alnelio.widget.OrderDetailScrollView;
import com.alnelio.widget.ShufflingImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 植保需求详情
 */
@BindEventBus
public class PlantProtectionRequirementsDetails extends BaseActivity implements ScreenTrackerAssistant, View.OnClickListener {

    /**
     * Key for the broadcast id. A value above zero makes onStart load the details by broadcast id
     * instead of by order id.
     */
    public static final String INTENT_KEY_BROADCAST_ID = "mBroadcastId";
    /**
     * Key for the order id. checkInputParameter throws when this value is empty, so every later
     * request can rely on it.
     */
    public static final String INTENT_PASS_KEY_ORDER_ID = "order_id";
    private static final String TAG = "PlantProtectionRequirementsDetails";
    /**
     * Every match of this value in the picture list is replaced with the large-image URL before
     * the list is split.
     */
    private static final String PLANT_URL = "http://cdn.example/banner.jpg";
    /**
     * Key for the internal-demand flag. When it is absent, false is used, which selects the normal
     * demand flow.
     */
    public static final String INTETN_KEY_IS_PROPRIETARY_DEMAND = "isProprietary_demand";
    /**
     * 订单状态
     */
    @BindView(R.id.mDemandState)
    TextView mDemandState;
    /**
     * 订单id
     */
    @BindView(R.id.order_id_text)
    TextView mDemandIdText;
    /**
     * 工作时间
     */
    @BindView(R.id.order_item_time)
    TextView mDemandWorkTime;
    /**
     * 作业面积
     */
    @BindView(R.id.area_text)
    TextView mAreaText;
    /**
     * 农药类型
     */
    @BindView(R.id.crops_text)
    TextView mCropsText;
    @BindView(R.id.crops)
    TextView mCrops;
    /**
     * 标题栏菜单
     */
    @BindView(R.id.title_ivMenu)
    ImageView mTitleIvMenu;
    /**
     * Picture carousel. Its tag holds the current URL list, so an image tap can open all photos at
     * the tapped position.
     */
    @BindView(R.id.ad_view)
    ShufflingImageView mAdView;
    /**
     * Filled by setCropsImage with a rounded image, or left as it is when the URL is empty.
     */
    @BindView(R.id.mIvCropsImageUrl)
    protected ImageView mIvCropsImageUrl;
    /**
     * Entrance type sent with the broadcast-id request. Nothing in this class changes it from
     * empty.
     */
    private String mEntranceType = "";
    /**
     * Map view that is looked up by hand in setContentView instead of being bound. It is resumed,
     * paused and destroyed along with the activity.
     */
    OrderDetailMapView mDemandMap;
    /**
     * 获取订单详情的无人机数量
     */
    @BindView(R.id.plane_text)
    protected TextView mPlaneNumber;
    @BindView(R.id.rl_plane)
    protected RelativeLayout mPlaneRelativeLayout;
    @BindView(R.id.mAssignedTeamMemberListview)
    protected ListView mAssignedTeamMemberListView;
    /**
     * Team block. It is visible only when the loaded demand has at least one team task.
     */
    @BindView(R.id.mAssignedTeamMember)
    protected LinearLayout mLlAssignedTeamMember;
    /**
     * Created on the first non-empty team list and reused after that, so later loads only swap its
     * data.
     */
    private AssignedTeamMemberAdapter mAssignedTeamMemberAdapter;
    @BindView(R.id.mBdRelativeLayout)
    protected RelativeLayout mBdInfoRelativeLayout;
    @BindView(R.id.account_id_text)
    protected TextView mBdNameText;
    @BindView(R.id.mOrderPersonPhone)
    protected ImageView mOrderPersonPhone;
    @BindView(R.id.account_contact_rl)
    protected RelativeLayout mLeadTheWayRl;
    @BindView(R.id.account_contact_rl_upline)
    protected View mLeadTheWayRlUpLine;
    @BindView(R.id.mBdInfoRelativeLayouBottomLine)
    protected View mBdInfoRelativeLayouBottomLine;
    @BindView(R.id.mLeadTheWayText)
    protected   TextView  mLeadTheWayText;
    @BindView(R.id.mLeadTheWayPhone)
    protected ImageView mLeadTheWayPhone;
    @BindView(R.id.contact_rl)
    protected  LinearLayout  mBusinessContactLinearLayout;
    @BindView(R.id.order_assembled_address)
    protected TextView mAssembledAddress;
    @BindView(R.id.gotoAssembledAddress)
    protected ImageView mGotoAssembledAddress;
    @BindView(R.id.assembled_address_LinearLayout)
    protected LinearLayout mAssembledAddressLinearLayout;
    /**
     * Assembly-point coordinates as strings. They are set only when the loaded order carries both
     * values, and both the navigation button and the row visibility check them.
     */
    private String mAssembledAddressLatitude;
    private String mAssembledAddressLongitude;
    /**
     * Order id of the demand on screen. Every detail, payment and cancel request uses it, and
     * child screens receive it.
     */
    private String mOrderId;
    /**
     * The activity itself, set in initView. Dialogs, colors and the photo-screen start all use it.
     */
    private Context mContext;
    /**
     * Zero or less means there is no broadcast id; onStart branches on this.
     */
    private long mBroadcastId;
    @BindView(R.id.horizontalLine)
    protected View mHorizontalLine;
    /**
     * Shows the partial-payment state name. showDemandPaymentText hides it for every other payment
     * state it handles.
     */
    @BindView(R.id.wait_verifyText)
    protected TextView mTvPaymentState;
    @BindView(R.id.price_text)
    TextView mPriceText;
    @BindView(R.id.scrollView)
    OrderDetailScrollView mScrollView;
    @BindView(R.id.ll_totalRevenue)
    protected LinearLayout mRlTotalRevenue;
    @BindView(R.id.order_rob_image)
    ImageView mDemandRobImage;
    /**
     * Single payment text used for the unpaid, paid and refunded states.
     */
    @BindView(R.id.wait_verify_text)
    TextView mWaitVerifyText;
    @BindView(R.id.scene_crops_text)
    TextView mSceneCropsText;
    @BindView(R.id.other_desc_text)
    TextView mOtherDescText;
    @BindView(R.id.scene_note_text)
    TextView mSceneNoteText;
    @BindView(R.id.main_item_rl3)
    LinearLayout mMainItemRl3;
    @BindView(R.id.mDrugTypeText)
    protected TextView mDrugTypeText;
    @BindView(R.id.mDrugTypeLinearLayout)
    protected LinearLayout mDrugTypeLinearLayout;
    @BindView(R.id.order_tag_gridView)
    MyGridView mDemandTagGridView;
    /**
     * Bottom bar, hidden for internal demands, which have no payment step.
     */
    @BindView(R.id.complete_buttom_layout)
    protected LinearLayout mLlButtomBar;
    /**
     * 取消的Dialog
     */
    private CancelDialog mCustomDialog;
    /**
     * Half the screen width. initPopupWindowView computes it, and onClick reuses it to line up the
     * popup's right edge with the menu icon.
     */
    private int mPopupWindowWidth;
    /**
     * Last internal detail received from the server.
     */
    InternalDemandDetailNetBean.DataBean.InsideDemandBean mInsideDemandBean;
    /**
     * Set once from the input bundle. It decides which detail request, which state enum and which
     * cancel flow are used.
     */
    private boolean mIsProprietaryDemand;//是否是内部需求
    @BindView(R.id.title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.total_price_text)
    TextView mTotalPriceText;
    @BindView(R.id.order_item_address)
    TextView mDemandWorkAddress;
    @BindView(R.id.order_price_text)
    TextView mDemandPriceText;
    /**
     * Status strip whose background color and click listener change with the payment state and the
     * payment method list.
     */
    @BindView(R.id.orderState_layout)
    RelativeLayout mDemandStateLayout;
    @BindView(R.id.total_price_text_02)
    TextView mTotalPriceText02;
    @BindView(R.id.fund_pool_text_03)
    TextView mFundPoolText03;
    /**
     * A new popup is built on each open, and the field is cleared when a second tap closes it.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.rl_price)
    protected RelativeLayout mRlPrice;
    @BindView(R.id.order_detail_map_layout)
    RelativeLayout mDemandDetailMapLayout;
    @BindView(R.id.earnings_text)
    TextView mEarningsText;
    @BindView(R.id.total_rl)
    RelativeLayout mTotalRl;
    @BindView(R.id.cash_subsidiles_rl_top_line)
    View mCashSubsidilesRlTopLine;
    @BindView(R.id.xianjin_text)
    TextView mCashText;
    @BindView(R.id.order_map_framelayout)
    FrameLayout mDemandMapFramelayout;
    @BindView(R.id.total)
    TextView mTotal;

    /**
     * Sets the title, hides the divider under the title bar and shows the menu icon. Loading the
     * demand state may hide the icon again.
     */
    @Override
    protected void initView() {
        this.mContext = this;
        mTitleText.setText(getResources().getString(R.string.plant_protection_title));
        mHorizontalLine.setVisibility(View.GONE);
        mTitleIvMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the saved bundle when the activity is recreated and the intent extras otherwise. It
     * validates the order id and copies the three inputs into fields before anything is fetched.
     * The assembly-point button is wired here and only becomes useful once an order fills the
     * coordinates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start has no saved state, so the caller's extras are used as the input bundle.
        if (null == savedInstanceState) {
            Intent intent = getIntent();
            if (null != intent) {
                savedInstanceState = intent.getExtras();
            }
        }
        // checkInputParameter throws instead of returning false, so a missing bundle or order id
        // stops creation here.
        if (checkInputParameter(savedInstanceState)) {
            mOrderId = savedInstanceState.getString(INTENT_PASS_KEY_ORDER_ID);
            mBroadcastId = savedInstanceState.getLong(INTENT_KEY_BROADCAST_ID);
            mIsProprietaryDemand = savedInstanceState.getBoolean(INTETN_KEY_IS_PROPRIETARY_DEMAND, false);
        }
        // Internal demands hide the payment bar and the total before any data arrives.
        if (mIsProprietaryDemand) {
            showInternalOrderView();
        }

        mGotoAssembledAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // All three values must be present. The coordinates come from setDetermineValue
                // and the address from the text on screen.
                if (!TextUtils.isEmpty(mAssembledAddressLongitude) && !TextUtils.isEmpty(mAssembledAddressLatitude) && !TextUtils.isEmpty(mAssembledAddress.getText().toString())) {
                    AddressBean orderMapBean = new AddressBean(mAssembledAddress.getText().toString(), mAssembledAddressLongitude, mAssembledAddressLatitude);
                    // The dialog lists the navigation apps from initMapInfo, and each entry
                    // carries its own route URL.
                    List<GuideMapBean> guideMapBeens = initMapInfo(orderMapBean);
                    GuideMapSelectDialog dialog = new GuideMapSelectDialog(PlantProtectionRequirementsDetails.this, guideMapBeens);
                    dialog.show();
                } else {
                    CustomTools.showToast("集合地址有误",false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the navigation choices in a fixed order from three package checks. The first two
     * entries appear only when their app is installed. The third appears when its app is installed
     * or when neither of the first two is, so the list always holds at least one entry. In that
     * fallback case the third entry is built with its installed flag false. Example: if only the
     * second app is installed, the list holds just that entry.
     */
    private List<GuideMapBean> initMapInfo(AddressBean orderMapBean) {
        List<GuideMapBean> list = new ArrayList<>();
        boolean appInstalledBaidu = isAppInstalled(this, "com.baidu.BaiduMap");
        boolean appInstalledAmp= isAppInstalled(this, "com.autonavi.minimap");
        boolean appInstalledTencent = isAppInstalled(this, "com.tencent.map");
        if (appInstalledBaidu) {
            GuideMapBean guideMapBean = new GuideMapBean("百度地图", R.drawable.baidu_icon, "com.baidu.BaiduMap", appInstalledBaidu);
            // The destination is written latitude first, then longitude, the same order the other
            // two URLs use.
            guideMapBean.setIntentUrl("intent://map/direction?destination=latlng:" +orderMapBean.getAssembledAddressLatitude() + "," + orderMapBean.getAssembledAddressLongitude() + "|name:" + "11  &mode=driving&coord_type=gcj02#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            list.add(guideMapBean);
        }
        if (appInstalledTencent) {
            GuideMapBean guideMapBean = new GuideMapBean("腾讯地图", R.drawable.tencent_icon, "com.tencent.map", appInstalledTencent);
            // The address name is URL-encoded so spaces and non-ASCII characters survive in the
            // query string.
            guideMapBean.setIntentUrl("qqmap://map/routeplan?type=drive&to=" + Uri.encode(orderMapBean.getAssembledAddress()) + "&tocoord=" + orderMapBean.getAssembledAddressLatitude() + "," + orderMapBean.getAssembledAddressLongitude());
            list.add(guideMapBean);
        }
        if (appInstalledAmp || (!appInstalledBaidu && !appInstalledTencent)) {
            GuideMapBean guideMapBean = new GuideMapBean("高德地图", R.drawable.amp_icon, "com.autonavi.minimap", appInstalledAmp);
            guideMapBean.setIntentUrl("androidamap://route?sourceApplication=softname&" + "dlat=" + orderMapBean.getAssembledAddressLatitude() + "&dlon=" + orderMapBean.getAssembledAddressLongitude() + "&dname=" + Uri.encode(orderMapBean.getAssembledAddress()) + "&dev=0&m=0&t=2");
            list.add(guideMapBean);
        }

        return list;
    }

    /**
     * Asks the package manager for the package. The not-found exception is the only sign that the
     * app is missing, so it maps to false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null ? true : false;
    }

    /**
     * Internal demands have no payment step, so the bottom bar and the total row are hidden and
     * the scroll view's padding is set to zero.
     */
    private void showInternalOrderView() {
        mLlButtomBar.setVisibility(View.GONE);
        findViewById(R.id.rl_total_money).setVisibility(View.GONE);//内部服务隐藏支付价格
        mScrollView.setPadding(0,0,0,0);
    }


    /**
     * Fetches the internal detail for mOrderId behind a loading indicator that both callbacks
     * hide. Code 0 with a non-null inside demand fills the screen. Code 0 without one leaves the
     * views unchanged. Any other code shows the server's message, and no network shows a toast
     * without sending a request.
     */
    private void getInternalDemandDetail() {
        if (NetWorkUtils.isNetworkAvailable()) {
            showLoading();
            NetWorkActions.getInstance().getInternalDemandDetail(mOrderId, new BaseRequest.Listener<InternalDemandDetailNetBean>() {
                @Override
                public void onResponse(InternalDemandDetailNetBean result, boolean isFromCache) {
                    hideLoading();
                    if (result.getErrorCode() == 0) {
                        if (result.getData() != null && result.getData().getInsideDemand() != null) {
                            mInsideDemandBean = result.getData().getInsideDemand();
                            showInternalOrder(mInsideDemandBean);
                        }
                    } else {
                        CustomTools.showToast(result.getInfo(), false);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    hideLoading();
                    CustomTools.showToast(getString(R.string.result_err), false);
                }
            }, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * Fills the screen from an internal bean by running the normal-order fill methods on a
     * converted order bean. The payment-strip step of the normal flow is not run. The earnings
     * views receive the order money as both the amount and the total.
     */
    private void showInternalOrder(InternalDemandDetailNetBean.DataBean.InsideDemandBean insideDemand) {
        if (insideDemand != null) {
            showDemandStateText(String.valueOf(insideDemand.getState()), insideDemand.getOrderPayPercentage());
            drawMarker(insideDemand.getCoordinates());
            setDetermineValue(convertPartInternalDemand2OrderBean(insideDemand));
            showmBusinessContactLinearLayout(convertPartInternalDemand2OrderBean(insideDemand));
            showAssignMember(insideDemand.getTeamTask());
            setEarningMoney(insideDemand.getOrderMoney(), insideDemand.getOrderMoney());
            showDrugTypeView(getDrugTypeInfo(insideDemand.getDrugType()));
        }
    }

    /**
     * Returns true or throws. A null bundle gives IllegalArgumentException and an empty order id
     * gives NullPointerException, so callers can read the order id without another check.
     */
    private boolean checkInputParameter(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        } else {
            if (TextUtils.isEmpty(savedInstanceState.getString(INTENT_PASS_KEY_ORDER_ID))) {
                throw new NullPointerException("INTENT_PASS_KEY_ORDER_ID must not be empty");
            }

        }
        return true;
    }

    /**
     * Loads the details every time the activity is started, so coming back after the activity was
     * stopped shows fresh data. A broadcast id above zero selects the broadcast request. Otherwise
     * internal demands load directly and normal demands check payment methods first. An empty
     * order id loads nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mBroadcastId <= 0L) {
            if (!TextUtils.isEmpty(mOrderId)) {
                if (mIsProprietaryDemand) {
                    getInternalDemandDetail();
                } else {
                    getIsPayableAndOrderDetailByOrderId();
                }
            }
        } else {
            if (!TextUtils.isEmpty(mOrderId)) {
                getIsPayableAndOrderDetailByBroadcastId();
            }
        }
    }

    /**
     * The map view is resumed together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mDemandMap.resume();
    }

    /**
     * The map view is paused together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mDemandMap.pause();

    }

    /**
     * Destroys the map, clears the scroll view's children and requests a garbage collection, all
     * before the base class teardown.
     */
    @Override
    protected void onDestroy() {
        mDemandMap.destroy();
        mScrollView.removeAllViews();
        System.gc();
        super.onDestroy();
    }

    /**
     * 根据广播id获取订单详情
     */
    private void getOrderDetailDataByBroadcastId() {
        // The broadcast id is sent as a decimal string together with the order id and the entrance
        // type. The shared detail listener handles the reply.
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            showLoading();
            NetWorkActions.getInstance().getOrderDetailByBroadcastId(mBroadcastId + "", mOrderId, mEntranceType, mDemandDetaiListener, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * 根据订单id获取订单详情
     */
    private void getOrderDetailDetaByOrderId() {
        // Uses the same shared listener as the broadcast path, so both requests end in
        // showNormalDemand, the expiry dialog or a message.
        if (NetWorkUtils.isNetworkAvailable()) {
            showLoading();
            NetWorkActions.getInstance().getDemandDetailByOrderId(mOrderId, mDemandDetaiListener, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * Requests the payable methods and then the details, whether the first call succeeds or fails,
     * so a payment failure never blocks the detail view. On success the detail request is sent
     * before the method list is stored, and the list is read later when the detail reply binds the
     * strip's click listener. On failure the list keeps its earlier value, which is null on a
     * first load and makes the order unpayable. The cancel flows also call this method to reload.
     */
    private void getIsPayableAndOrderDetailByOrderId() {
        NetWorkActions.getInstance().getIsPayable(mOrderId, new BaseRequest.Listener<PaymentMethodNetBean>() {
            @Override
            public void onResponse(PaymentMethodNetBean result, boolean isFromCache) {
                // This branch serves the reload after an internal cancel, where the internal
                // detail call takes the place of the normal one.
                if (mIsProprietaryDemand) {
                    getInternalDemandDetail();
                } else {
                    getOrderDetailDetaByOrderId();
                }
                // A null result or null data leaves the earlier method list in place.
                if (result != null && result.getData() != null) {
                    mPaymentMethodList = result.getData().getPayMethodList();
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (mIsProprietaryDemand) {
                    getInternalDemandDetail();
                } else {
                    getOrderDetailDetaByOrderId();
                }
            }
        }, TAG);
    }

    /**
     * Broadcast version of the same sequence. The detail call is always made, and the method list
     * is stored only from a non-null reply with data.
     */
    private void getIsPayableAndOrderDetailByBroadcastId() {
        NetWorkActions.getInstance().getIsPayable(mOrderId, new BaseRequest.Listener<PaymentMethodNetBean>() {
            @Override
            public void onResponse(PaymentMethodNetBean result, boolean isFromCache) {
                getOrderDetailDataByBroadcastId();
                if (result != null && result.getData() != null) {
                    mPaymentMethodList = result.getData().getPayMethodList();
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                getOrderDetailDataByBroadcastId();
            }
        }, TAG);
    }

    /**
     * 获取订单详情
     */
    private BaseRequest.Listener<OrderDetailNetBean> mDemandDetaiListener = new BaseRequest.Listener<OrderDetailNetBean>() {
        // Code 0 fills the normal demand. Code 600102 opens a dialog that closes this screen with
        // RESULT_OK. Any other code shows and logs the server message.
        @Override
        public void onResponse(OrderDetailNetBean result, boolean isFromCache) {
            hindLoading();
            if (result.getErrorCode() == 0) {
                // The data and order objects are read without a null check whenever the code is 0.
                OrderDetailNetBean.DatasBean.OrderBean orderBean = result.getDatas().getOrder();
                showNormalDemand(orderBean);
            } else if (600102 == result.getErrorCode()) {
                // Back press is allowed and outside taps are ignored. Both the confirm button and
                // cancelling set RESULT_OK and finish.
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
                CustomTools.showToast(result.getInfo(), false);
                LogUtil.d(TAG, "result.getInfo():" + result.getInfo());
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // Hides the indicator and shows a generic result error. Nothing on screen changes.
            hideLoading();
            CustomTools.showToast(getString(R.string.result_err), false);
        }
    };

    /**
     * 显示需求状态
     *
     * @param state
     */
    private void showDemandStateText(String state, String payPercentage) {
        // An empty state leaves both the label and the menu icon unchanged.
        if (!TextUtils.isEmpty(state)) {
            // Internal demands use their own state enum. An unparsable state leaves the enum null
            // and the label unchanged.
            if (mIsProprietaryDemand) {
                ProprietaryOrderStateEnum demandStateEnum = null;
                try {
                    demandStateEnum = ProprietaryOrderStateEnum.getEnum(Integer.parseInt(state));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (demandStateEnum != null) {
                    mDemandState.setText(demandStateEnum.getName());
                }
                // 内部服务订单状态分享按钮的控制
                if (ProprietaryOrderStateEnum.ORDER_COMPLETE == demandStateEnum || ProprietaryOrderStateEnum.CANCELED == demandStateEnum) {
                    // The menu's only action is cancel. It is hidden for completed or canceled
                    // internal demands, shown for dispatched or to-spray ones, and left as it is
                    // in any other state.
                    mTitleIvMenu.setVisibility(View.GONE);
                } else if (ProprietaryOrderStateEnum.DISPATCHED == demandStateEnum || ProprietaryOrderStateEnum.TO_SPRAY == demandStateEnum) {
                    mTitleIvMenu.setVisibility(View.VISIBLE);
                }
            } else {
                // Normal demands map the same numeric state through OrderStateEnum instead.
                OrderStateEnum demandStateEnum = null;
                try {
                    demandStateEnum = OrderStateEnum.getEnum(Integer.parseInt(state));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // These four review-related states show the paid-percentage text built by
                // DemandAdapter. Every other state shows the creator-side name from
                // OrderStateHelper.
                if (OrderStateEnum.COMPLETENESS_AUDIT_PASS.compareTo(demandStateEnum) == 0  || OrderStateEnum.TO_AUDIT_SPRAY_EFFECT.compareTo(demandStateEnum) == 0
                        || OrderStateEnum.TO_AUDIT_RESPRAY_EFFECT.compareTo(demandStateEnum) == 0 || OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.compareTo(demandStateEnum) == 0) {
                    mDemandState.setText(DemandAdapter.orderPayPercentage(payPercentage, demandStateEnum));
                } else {
                    mDemandState.setText(OrderStateHelper.getNameFromCreatorPerspetive(demandStateEnum));
                }
                // 待审核状态下取消需求的时候要弹提示框
                mIsShowNomalCancleDialog = OrderStateEnum.TO_AUDIT.compareTo(demandStateEnum) == 0 ? true : false;
                // The flag set just above is true only in the review state, and it makes the popup
                // open the reason dialog. The menu is shown for the review, split, dispatched and
                // to-spray states and hidden for every other state.
                if (OrderStateEnum.TO_AUDIT.compareTo(demandStateEnum) == 0 || OrderStateEnum.SPLIT.compareTo(demandStateEnum) == 0
                        || OrderStateEnum.DISPATCHED.compareTo(demandStateEnum) == 0 || OrderStateEnum.TO_SPRAY.compareTo(demandStateEnum) == 0) {
                    mTitleIvMenu.setVisibility(View.VISIBLE);
                } else {
                    mTitleIvMenu.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Sets the payment strip from the payment state. Unpaid, paid and refunded each hide the
     * partial views and show one text. Partial payment shows the prepaid amount and the state name
     * instead. Unpaid and partial use the button color; paid and refunded use the other color. An
     * unparsable or unknown state changes none of these views but still gets a click handler.
     */
    private void showDemandPaymentText(String orderPayPercentage, String orderState, String currentIsPayState, String partMoney) {
        if (!TextUtils.isEmpty(currentIsPayState)) {
            PaymentStateEnum paymentStateEnum = null;
            try {
                paymentStateEnum = PaymentStateEnum.getEnum(Integer.parseInt(currentIsPayState));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (PaymentStateEnum.UNPAID == paymentStateEnum) {
                mTvPaymentState.setVisibility(View.GONE);
                mTvPrepaidMoney.setVisibility(View.GONE);
                mWaitVerifyText.setVisibility(View.VISIBLE);
                mWaitVerifyText.setText(getString(R.string.payment_state_fail));
                mWaitVerifyText.setEnabled(true);
                mDemandStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
            } else if (PaymentStateEnum.PAID == paymentStateEnum) {
                mTvPaymentState.setVisibility(View.GONE);
                mTvPrepaidMoney.setVisibility(View.GONE);
                mWaitVerifyText.setVisibility(View.VISIBLE);
                mWaitVerifyText.setText(getString(R.string.payment_state_success));
                mWaitVerifyText.setEnabled(true);
                mDemandStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
            } else if (PaymentStateEnum.REFUNDED == paymentStateEnum) {
                mTvPaymentState.setVisibility(View.GONE);
                mTvPrepaidMoney.setVisibility(View.GONE);
                mWaitVerifyText.setVisibility(View.VISIBLE);
                mWaitVerifyText.setText(getString(R.string.order_state_refund));
                mWaitVerifyText.setEnabled(true);
                mDemandStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
            } else if (PaymentStateEnum.PARTIAL_PAYMENT.equals(paymentStateEnum)) {
                mTvPaymentState.setVisibility(View.VISIBLE);
                mTvPrepaidMoney.setVisibility(View.VISIBLE);
                mWaitVerifyText.setVisibility(View.GONE);
                // The partial amount is shown through the yuan_ format string.
                mTvPrepaidMoney.setText(getString(R.string.yuan_, partMoney));
                mTvPaymentState.setText(PaymentStateEnum.PARTIAL_PAYMENT.getName());
                mDemandStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
            }
            if (!TextUtils.isEmpty(currentIsPayState)) {
                // The click behavior depends on both the payment state and the stored payment
                // method list.
                setPaymentLinearLayoutOnClickListener(orderState, currentIsPayState);
            }

        }
    }

    /**
     * Fills a normal order in this order: payment strip, state label and menu, map shapes, field
     * values, contacts, earnings and drug types. The state step also sets the cancel-dialog flag
     * that the popup reads.
     */
    private void showNormalDemand(OrderDetailNetBean.DatasBean.OrderBean orderBean) {
        showDemandPaymentText(orderBean.getOrderPayPercentage(), orderBean.getState(), orderBean.getIsPay(), orderBean.getPartialPaymentMoney());
        showDemandStateText(orderBean.getState(), orderBean.getOrderPayPercentage());
        drawMarker(orderBean.getCoordinates());
        setDetermineValue(orderBean);
        showmBusinessContactLinearLayout(orderBean);
        setEarningMoney(orderBean.getOrder_amount(), orderBean.getTotal_price());
        showDrugTypeView(getDrugTypeInfo(orderBean.getDrugType()));
    }

    /**
     * 显示引导电话和业务经理
     */
    private void showmBusinessContactLinearLayout(final OrderDetailNetBean.DatasBean.OrderBean orderBean) {
        // The guide row and its divider show only when both the guide's name and phone are
        // present. The phone icon dials that number.
        if (!TextUtils.isEmpty(orderBean.getGuideName()) && !TextUtils.isEmpty(orderBean.getGuidePhone())) {
            mLeadTheWayRl.setVisibility(View.VISIBLE);
            mLeadTheWayRlUpLine.setVisibility(View.VISIBLE);
            mLeadTheWayPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    CustomTools.openSystemPhone(PlantProtectionRequirementsDetails.this, orderBean.getGuidePhone());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mLeadTheWayText.setText(CustomTools.isEmpty(orderBean.getGuideName()));
        } else {
            mLeadTheWayRl.setVisibility(View.GONE);
            mLeadTheWayRlUpLine.setVisibility(View.GONE);
        }

        // The business-manager row follows the same rule: both name and phone are required, and
        // the icon dials the phone.
        if (!TextUtils.isEmpty(orderBean.getBdName()) && !TextUtils.isEmpty(orderBean.getBdPhone())) {
            mBdInfoRelativeLayout.setVisibility(View.VISIBLE);
            mBdInfoRelativeLayouBottomLine.setVisibility(View.VISIBLE);
            mBdNameText.setText(orderBean.getBdName());
            mOrderPersonPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    CustomTools.openSystemPhone(PlantProtectionRequirementsDetails.this, orderBean.getBdPhone());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            mBdInfoRelativeLayout.setVisibility(View.GONE);
            mBdInfoRelativeLayouBottomLine.setVisibility(View.GONE);
        }
        // The container shows when at least one of the two rows is visible and hides when neither
        // is.
        if ((!TextUtils.isEmpty(orderBean.getBdName() ) && !TextUtils.isEmpty(orderBean.getBdPhone())) || (!TextUtils.isEmpty(orderBean.getGuidePhone()) && !TextUtils.isEmpty(orderBean.getGuideName()))) {
            mBusinessContactLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mBusinessContactLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Payment method value checked in the settlement click. A payable order whose list lacks this
     * value opens settlement in installment mode.
     */
    private static final int PAYMENT_METHOD_ALIPAY = 2;
    /**
     * 当前订单状态是否可以支付
     */
    private void setPaymentLinearLayoutOnClickListener(String orderState, String isPay) {
        try {
            OrderStateEnum.getEnum(Integer.parseInt(orderState));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // A paid order opens the success screen. Otherwise a non-empty method list makes the strip
        // open settlement for a result, and an empty or missing list makes it show a cannot-pay
        // toast. Each call replaces the earlier click listener.
        if (String.valueOf(PaymentStateEnum.PAID.getValue()).equals(isPay)) {
            mDemandStateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Bundle paymentSuccessBundle = new Bundle();
                    paymentSuccessBundle.putString("orderId", mOrderId);
                    gotoActivity(PaymentSuccessfulActivity.class, paymentSuccessBundle);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (isPayable()) {
            mDemandStateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Bundle mPaymentBundle = new Bundle();
                    mPaymentBundle.putString("orderId", mOrderId);
                    // isPayable is checked again at tap time. Example: methods [1, 3] lack 2, so
                    // isInstallment is set to true; methods [2] leave the extra out.
                    if (isPayable() && !mPaymentMethodList.contains(PAYMENT_METHOD_ALIPAY)) {
                        mPaymentBundle.putBoolean("isInstallment", true);
                    }
                    Intent intent = new Intent(getContext(), OrderSettlementActivity.class);
                    intent.putExtras(mPaymentBundle);
                    // The request code lets onActivityResult recognize the settlement reply.
                    startActivityForResult(intent, REQUEST_CODE_ORDER_SETTLEMENT);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Payable orders get the button color, which overrides the color showDemandPaymentText
            // set.
            mDemandStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
        } else {
            mDemandStateLayout.setOnClickListener(mCannotPaymentListener);
            mDemandStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
        }
    }

    /**
     * Payable means the server returned at least one method. Null covers both a failed method
     * request and one that has not been answered yet.
     */
    private boolean isPayable() {
        return mPaymentMethodList != null && !mPaymentMethodList.isEmpty();
    }

    /**
     * Request code for settlement. onActivityResult pairs it with the payment-succeeded result
     * code.
     */
    private static final int REQUEST_CODE_ORDER_SETTLEMENT = 2017;

    /**
     * Copies the internal fields that the shared fill methods read into a new order bean, and
     * returns null for null input. The area is reformatted to one decimal place; for example,
     * "12.36" becomes "12.4".
     */
    private OrderDetailNetBean.DatasBean.OrderBean convertPartInternalDemand2OrderBean(InternalDemandDetailNetBean.DataBean.InsideDemandBean internalBean) {
        OrderDetailNetBean.DatasBean.OrderBean orderBean = null;
        if (internalBean != null) {
            orderBean = new OrderDetailNetBean.DatasBean.OrderBean();
            orderBean.setOrder_number(internalBean.getOrderNumber());//订单编号
            orderBean.setPicture_url(internalBean.getFarmlandUrl());//田块图片
            // Locale.CHINA keeps a dot as the decimal separator. A non-numeric area makes
            // Float.valueOf throw.
            orderBean.setArea(String.format(Locale.CHINA, "%.1f", Float.valueOf(internalBean.getArea())));//作业面积
            orderBean.setCrops_highly(internalBean.getCropsHighly());//农作物长势
            orderBean.setOrderNote(internalBean.getOrderNote());//其他情况说明
            orderBean.setTransitionsDescribe(internalBean.getTransitionsDescribe());//转场说明
            orderBean.setCrops_name(internalBean.getCropName());//作业类型（农药类型）
            orderBean.setSpraying_time(internalBean.getSprayingTime());//期望作业时间
            orderBean.setTeleAddress(internalBean.getTeleAddress());//变电箱号
            orderBean.setUnit_prices(internalBean.getUnitPrice());//单价
            orderBean.setOrder_amount(internalBean.getOrderMoney());//应付金额
            // The transition count is stored as a string in the order bean.
            orderBean.setTransitionsNumber(String.valueOf(internalBean.getTransitionsNumber()));//转场次数
            orderBean.setPlaneNumber(internalBean.getPlaneNumber());//所需无人机数量
            orderBean.setAssembledAddress(internalBean.getAssembledAddress());//集合地址
            orderBean.setAssembledAddressLatitude(internalBean.getAssembledAddressLatitude());//集合地址纬度
            orderBean.setAssembledAddressLongitude(internalBean.getAssembledAddressLongitude());//集合地址经度
            orderBean.setDays(internalBean.getDays());//作业周期
            orderBean.setSprayingTimeStamp(internalBean.getSprayingTimeStamp());//作业时间戳
            orderBean.setBdPhone(internalBean.getBdPhone());
            orderBean.setBdName(internalBean.getBdName());
            orderBean.setGuideName(internalBean.getGuideName());
            orderBean.setGuidePhone(internalBean.getGuidePhone());
            orderBean.setPlantsLargeUrl(internalBean.getPlantsLargeUrl());
            orderBean.setCropsImageUrl(internalBean.getCropsImageUrl());
        }
        return orderBean;
    }

    /**
     * 填充订单数据
     */
    private void setDetermineValue(OrderDetailNetBean.DatasBean.OrderBean orderBean) {
        // The carousel is filled first. Its failures are caught inside showShufflingPhoto, so the
        // remaining fields still fill.
        showShufflingPhoto(orderBean.getPicture_url(), orderBean.getPlantsLargeUrl());
        mDemandIdText.setText(String.format(getString(R.string.demandId), orderBean.getOrder_number()));
        mAreaText.setText(CustomTools.checkArea(orderBean.getArea()));
        LogUtil.d(TAG, "单价:" + orderBean.getUnit_prices());
        // A unit price is written only when present. The last setText decides what the view shows.
        if (!TextUtils.isEmpty(orderBean.getUnit_prices())) {
            mPriceText.setText(String.format(getString(R.string.yuan_mu_null_), CustomTools.checkPrice(orderBean.getUnit_prices())));
            mPriceText.setText(CustomTools.checkPrice(orderBean.getUnit_prices()));
        }

        mSceneCropsText.setText(orderBean.getCrops_highly());//农作物长势
        mOtherDescText.setText(orderBean.getOrderNote());//其他情况说明
        mSceneNoteText.setText(orderBean.getTransitionsDescribe());//转场场景备注
        mCropsText.setText(orderBean.getCrops_name());//农药类型
        setCropsImage(mIvCropsImageUrl,orderBean.getCropsImageUrl());
        String assembledAddress = orderBean.getAssembledAddress();
        if (!TextUtils.isEmpty(assembledAddress)) {
            mAssembledAddress.setText(assembledAddress);
        }
        // The coordinates are overwritten only when both arrive, so a later load without them
        // keeps the earlier pair.
        if (!TextUtils.isEmpty(orderBean.getAssembledAddressLatitude()) && !TextUtils.isEmpty(orderBean.getAssembledAddressLongitude())) {
            mAssembledAddressLongitude = orderBean.getAssembledAddressLongitude();
            mAssembledAddressLatitude = orderBean.getAssembledAddressLatitude();
        }
        // The row appears only when both coordinates and some address text are present, the same
        // check the navigation click makes.
        if (!TextUtils.isEmpty(mAssembledAddressLongitude) && !TextUtils.isEmpty(mAssembledAddressLatitude) && !TextUtils.isEmpty(mAssembledAddress.getText().toString())) {
            mAssembledAddressLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mAssembledAddressLinearLayout.setVisibility(View.GONE);
        }

        LogUtil.i(TAG, "orderBean.getSprayingTimeStamp():" + orderBean.getSprayingTimeStamp());//秒时间戳
        LogUtil.i(TAG, "orderBean.getDays():" + orderBean.getDays());//作业周期
        // The timestamp is in seconds. It is used when it is positive or when there is no text
        // time; otherwise the server's text is shown as it is. Example: a stamp of 1000 with 3
        // days formats 1,000,000 ms and appends a three-day period.
        if (orderBean.getSprayingTimeStamp() > 0 || TextUtils.isEmpty(orderBean.getSpraying_time())) {
            long sprayingTimeMillis = 1000L * orderBean.getSprayingTimeStamp();
            String yymmdd = DateUtil.formatDateYYYYMMDD(sprayingTimeMillis);
            LogUtil.i(TAG, "timeStamp:" + sprayingTimeMillis);
            LogUtil.i(TAG, "yyyymmdd:" + yymmdd);
            // A period of zero or less is shown as one day.
            if (orderBean.getDays() <= 0) {
                mDemandWorkTime.setText(yymmdd + "开始,作业周期1天");
            } else {
                mDemandWorkTime.setText(yymmdd + "开始,作业周期" + orderBean.getDays() + "天");
            }
        } else {
            mDemandWorkTime.setText(orderBean.getSpraying_time());
        }
        String earningStr;
        // State "2" selects the expected-earnings label. Every other state, including null,
        // selects the plain earnings label.
        if ("2".equals(orderBean.getState())) {
            earningStr = getResources().getString(R.string.expect_earning_text);
        } else {
            earningStr = getResources().getString(R.string.earning_text);
        }

        mEarningsText.setText(earningStr);//收益
        // A drone count of zero or less hides the row.
        if (orderBean.getPlaneNumber() <= 0) {
            mPlaneRelativeLayout.setVisibility(View.GONE);
        } else {
            mPlaneRelativeLayout.setVisibility(View.VISIBLE);
            mPlaneNumber.setText(orderBean.getPlaneNumber() + "");
        }
    }

    /**
     * Loads a crop image with rounded corners, memory and disk caching and RGB_565 decoding. The
     * default crop drawable appears for an empty URI or a failed load. An empty URL loads nothing
     * and leaves the view as it was.
     */
    private void setCropsImage(ImageView  imageView, String imageUrlStr){
        if(!TextUtils.isEmpty(imageUrlStr)){
            ImageLoader.getInstance().displayImage(imageUrlStr,imageView,new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.crop_image_default).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).showImageOnFail(R.drawable.crop_image_default).cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                    .displayer(new RoundedBitmapDisplayer(90)).build(),null);
        }
    }


    /**
     * Carousel callbacks. A tap opens the photo viewer on the full list at the tapped position,
     * and each slide loads its URL through the shared image loader.
     */
    private ShufflingImageView.ImageCycleViewListener mAdCycleViewListener = new ShufflingImageView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ShufflingImageBean info, int position,
                                 View imageView) {
            Intent intent = new Intent(mContext, PhotoDetailActivity.class);
            //getCurrentShowShufflingPhotoList返回数据结构必须为ArrayList<String>
            intent.putStringArrayListExtra("photoList", getCurrentShowShufflingPhotoList());

            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Uses the loader's default options, unlike the rounded crop image.
            ImageLoader.getInstance().displayImage(imageURL, imageView);

        }

    };

    /**
     * 轮播显示田块图片
     *
     * @param pictureUrl 图片地址，多个使用逗号隔开
     * @param plantLargeImage 替换默认图片的大图地址
     */
    private void showShufflingPhoto(String pictureUrl, String plantLargeImage) {

        // Splits the comma list into carousel beans and a parallel URL list. A non-empty list with
        // no large-image URL throws a NullPointerException that the catch below logs, so the
        // carousel keeps its old images. Example: "a,b" gives two beans and the photo list [a, b];
        // an empty string sets zero images.
        try {
            ArrayList<ShufflingImageBean> imageList = new ArrayList<ShufflingImageBean>();
            ArrayList<String> photoList = new ArrayList<String>();
            if (!TextUtils.isEmpty(pictureUrl)) {
                if(TextUtils.isEmpty(plantLargeImage)){
                    throw  new NullPointerException("plantLargeImage is null");
                }
                // replaceAll swaps every occurrence of the placeholder before the split, so each
                // part already holds the substituted address.
                pictureUrl=pictureUrl.replaceAll(PLANT_URL,plantLargeImage);
                String[] imageUrls = pictureUrl.split(",");
                for (int i = 0; i < imageUrls.length; i++) {
                    ShufflingImageBean info = new ShufflingImageBean();
                    info.setUrl(imageUrls[i]);
                    photoList.add(imageUrls[i]);
                    imageList.add(info);
                }
            }
            LogUtil.d(TAG, "imageList:" + imageList.size());
            mAdView.setImageResources(imageList, mAdCycleViewListener);
            // The tag keeps the plain URL list for getCurrentShowShufflingPhotoList, which the
            // image click passes to the photo viewer.
            mAdView.setTag(photoList);
        } catch (InflateException | NullPointerException e) {
            LogUtil.e(TAG, "", e);
        }

    }

    /**
     * Never returns null. It returns the tag when that is an ArrayList and a new empty list
     * otherwise, such as before any pictures are set.
     */
    @NonNull
    private ArrayList<String> getCurrentShowShufflingPhotoList() {
        Object tag = mAdView.getTag();
        if (tag instanceof ArrayList) {
            return (ArrayList<String>) tag;
        }
        return new ArrayList<>();
    }

    /**
     * 显示预计收益
     */
    private void setEarningMoney(String orderAmountMoney, String totalPrice) {
        // The order amount goes into the demand price text, and the total goes into both total
        // views. Both values pass through CustomTools.checkPrice first.
        mDemandPriceText.setText(String.format(getString(R.string.yuan), CustomTools.checkPrice(orderAmountMoney)));
        mTotalPriceText.setText(String.format(getString(R.string.symbol_yuan), CustomTools.checkPrice(totalPrice)));
        mTotalPriceText02.setText(String.format(getString(R.string.symbol_yuan), CustomTools.checkPrice(totalPrice)));
    }


    /**
     * 地图上画田块
     */
    private void drawMarker(ArrayList<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> coordinateList) {
        // A null list draws nothing and leaves the map as it is. Otherwise each entry adds at most
        // one geometry, and the whole list, possibly empty, is drawn in one call.
        if (null != coordinateList) {
            final List<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> coordinates = coordinateList;
            List<Geometry> geometries = new ArrayList<>();
            for (int i = 0; i < coordinates.size(); i++) {
                String coordinateXy = coordinates.get(i).getXy();
                String farmlandGeom = coordinates.get(i).getFarmlandGeom();
                Geometry geometry;
                // A WKB farmland shape takes priority over the xy string. A parse failure is
                // logged and that entry is skipped.
                if (!TextUtils.isEmpty(farmlandGeom)) {
                    try {
                        geometry = MapUtil.wkbToGeometry(farmlandGeom);
                        geometries.add(geometry);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("detail", "田块数据异常");
                    }

                } else if (!TextUtils.isEmpty(coordinateXy)) {
                    // The xy string gives two values through getLocation with index 1 and index 0.
                    // The index-1 value becomes the point's first coordinate.
                    double locationY = mDemandMap.getLocation(1, coordinateXy);
                    double locationX = mDemandMap.getLocation(0, coordinateXy);
                    geometry = new GeometryFactory().createPoint(new Coordinate(locationY, locationX));
                    geometries.add(geometry);
                }
            }
            mDemandMap.drawFarmland(geometries);
        }
    }


    /**
     * Set by showDemandStateText. It is true only for a normal demand in the review state, and
     * then the popup opens the reason dialog.
     */
    private boolean mIsShowNomalCancleDialog = false;// 待审核状态下取消弹框(联系客服弹框)标识

    /**
     * Payment method values from the payable request. It stays null until a reply with data
     * arrives.
     */
    private List<Integer> mPaymentMethodList;

    /**
     * 不能支付的提示
     */
    private View.OnClickListener mCannotPaymentListener = new View.OnClickListener() {
        // Shared listener for orders with no payment method. It shows a toast and records the
        // click.
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            CustomTools.showToast(R.string.order_state_cannot_pay, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 显示popupwindow菜单
     */
    private void initPopupWindowView() {
        // Builds a new popup sized from the screen: half the width and 7.5 percent of the height.
        // Example: a 1080 by 1920 pixel screen gives a 540 by 144 popup. mPopupWindowWidth is kept
        // for the offset in onClick.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mPopupWindowWidth = (int) (dm.widthPixels * 0.5);
        int height = (int) (dm.heightPixels * 0.075);
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_goto_native_browser, null, false);
        mPopupWindow = new PopupWindow(contentView, mPopupWindowWidth, height);
        // The background drawable together with outside-touchable lets a tap outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        mPopupWindow.setOutsideTouchable(true);
        ImageView shareImageView = (ImageView) contentView.findViewById(R.id.iv);
        shareImageView.setImageResource(R.drawable.quxiaoxuqiu);
        TextView shareTextView = (TextView) contentView.findViewById(R.id.tv_browser);
        shareTextView.setText(R.string.cancel_protection);
        // The whole content view is the single action, relabeled as cancel demand.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The three conditions exclude each other, so each tap opens exactly one dialog:
                // the internal confirm, the reason dialog in review, or the call-customer-service
                // dialog.
                if(mIsProprietaryDemand) {
                    cancelInternalDemandDialog();
                }
                if (!mIsProprietaryDemand && mIsShowNomalCancleDialog) {
                    cancelDialog();
                }
                if (!mIsProprietaryDemand && !mIsShowNomalCancleDialog) {
                    cancelNomalDemandDialog();
                }
                // The popup closes after the choice but stays non-null. The next menu tap sees it
                // not showing and builds a new one.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 处于待审核状态下取消需求弹框
     */
    private void cancelDialog() {
        // Opens the reason dialog. Its cancel button passes state "12" and the order id to
        // doCancleDemand, which keeps the dialog open until a reason is typed.
        mCustomDialog = new CancelDialog(mContext);
        mCustomDialog.setBackOnclickListener(getResources().getString(R.string.back), new CancelDialog.OnBackOnclickListener() {
            @Override
            public void onBackClick() {
                mCustomDialog.dismiss();
            }
        });
        // 设置点击确定按钮的监听
        mCustomDialog.setCancelOnclickListener(getResources().getString(R.string.cancel_protection), new CancelDialog.OnCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                // 取消需求按钮点击监听
                doCancleDemand(String.valueOf(12), mOrderId);
            }
        });
        mCustomDialog.show();
    }

    /**
     * 取消需求
     */
    private void doCancleDemand(String state, String orderNumber) {
        // The reason is read from mCustomDialog, so it must be the dialog built by cancelDialog.
        // An empty reason only shows a toast and leaves the dialog open.
        String note = mCustomDialog.getText();
        if (TextUtils.isEmpty(note)) {
            CustomTools.showToast("请填写取消原因", false);
        } else {
            mCustomDialog.dismiss();
            // On success this indicator is hidden by the reloaded detail reply. On error the
            // cancel listener hides it, and with no network it is hidden just below.
            showLoading(getString(R.string.loading), false, null);
            if (NetWorkUtils.isNetworkAvailable(getContext())) {
                // Form body with the state, orderNumber and note fields.
                RequestBody requestBody = new FormBody.Builder()
                        .add("state", state)
                        .add("orderNumber", orderNumber)
                        .add("note", note)
                        .build();
                NetWorkActions.getInstance().cancleDemand(mCancleDemandLinstener, TAG, requestBody);
            } else {
                hideLoading();
                CustomTools.showToast(getResources().getString(R.string.network_err), false);
            }
        }
    }

    /**
     * Cancel reply. Code 0 reloads the details and posts a sticky bus event with code 65554. Any
     * other code, or a failure, hides the loading indicator and shows a message.
     */
    private BaseRequest.Listener<AddDemandSucceedBean> mCancleDemandLinstener = new BaseRequest.Listener<AddDemandSucceedBean>() {
        @Override
        public void onResponse(AddDemandSucceedBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                getIsPayableAndOrderDetailByOrderId();
                EventBusUtil.sendStickyEvent(new Event<>(65554));
            } else {
                hindLoading();
                CustomTools.showToast(result.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    };

    /**
     * Shows the team list when it is non-empty and hides the block otherwise. The list height is
     * then recomputed in both cases so every row shows without the list scrolling on its own.
     */
    private void showAssignMember(ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> teamTask) {
        if (teamTask != null && !teamTask.isEmpty()) {
            mLlAssignedTeamMember.setVisibility(View.VISIBLE);
            if (mAssignedTeamMemberAdapter == null) {
                mAssignedTeamMemberAdapter = new AssignedTeamMemberAdapter(getContext());
                mAssignedTeamMemberListView.setAdapter(mAssignedTeamMemberAdapter);
            }
            mAssignedTeamMemberAdapter.setList(teamTask);
            mAssignedTeamMemberAdapter.notifyDataSetChanged();
        } else {
            mLlAssignedTeamMember.setVisibility(View.GONE);
        }
        setListViewHeightBasedOnChildren(mAssignedTeamMemberListView);
    }

    /**
     * Adds up each row's measured height plus the dividers between rows and sets that as the list
     * height. Example: three rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364. A list
     * with no adapter is left alone.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh from the adapter. measure(0, 0) passes an unspecified spec
            // on both axes, so each row reports its natural size.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Inflates the layout and binds views, then looks up the map view. Every bound field and
     * mDemandMap can be used only after this runs.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_plant_protection_requirements_details);
        ButterKnife.bind(this);
        mDemandMap = (OrderDetailMapView) findViewById(R.id.order_map);// 地图

    }

    /**
     * Handles the title back arrow, the menu toggle and both map areas, which open the full map
     * screen. Each path records the click once.
     */
    @Override
    @OnClick({R.id.title_left_image, R.id.title_ivMenu, R.id.order_detail_map_layout, R.id.order_map_framelayout})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_image://退出
                onBackPressed();
                break;
            case R.id.title_ivMenu://取消需求
                // A second tap while the popup is showing closes it and drops it. Returning here
                // keeps the tracking call below from running twice.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;//再次刷新 PopupWindow
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    initPopupWindowView();
                    // x offset = -popup width + (icon width - 12 dp), y offset = 6 dp. Example:
                    // width 540, a 48 px icon and 12 dp = 36 px give -528, which places the
                    // popup's right edge 36 px left of the icon's right edge.
                    mPopupWindow.showAsDropDown(v, -mPopupWindowWidth + (mTitleIvMenu.getWidth() - PhoneUtils.dip2px(12)), PhoneUtils.dip2px(6));
                }
                break;

            case R.id.order_detail_map_layout://点击地图布局进入大地图展示模式
                gotoOrderMapActivity();
                break;
            case R.id.order_map_framelayout://点击地图布局进入大地图展示模式
                gotoOrderMapActivity();
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the full map with the order id, the farmland query URL and a single allowed map type.
     */
    private void gotoOrderMapActivity() {
        // 地图上标注面板
        Bundle orderMapBundle = new Bundle();
        orderMapBundle.putString("order_id", mOrderId);
        orderMapBundle.putString("queryUrl", UrlUtils.getCustomerFarmlandMap());
        ArrayList<MapTypeEnum> mapTypeEnums = new ArrayList<>();
        mapTypeEnums.add(MapTypeEnum.MAP_TYPE_CMAP);
        orderMapBundle.putSerializable("optionalMapTypes", mapTypeEnums);

        gotoActivity(OrderMapActivity.class, orderMapBundle);
    }

    /**
     * Writes the order id under both "demandId" and the input key, plus the broadcast id and the
     * flag, so the checks in onCreate pass when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("demandId", mOrderId);
        outState.putString(INTENT_PASS_KEY_ORDER_ID, mOrderId);
        outState.putLong(INTENT_KEY_BROADCAST_ID, mBroadcastId);
        outState.putBoolean(INTETN_KEY_IS_PROPRIETARY_DEMAND, mIsProprietaryDemand);
    }

    /**
     * Supplies no extra tracking properties.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }

    /**
     * Only logs a successful settlement. The refreshed state comes from the reload in onStart when
     * this screen is started again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_ORDER_SETTLEMENT == requestCode && OrderSettlementActivity.RESULT_CODE_PAYMENT_SUCCEED == resultCode) {
            LogUtil.d(TAG, "pay succeed");
        }
    }

    /**
     * Prepaid amount text, shown only for partial payment.
     */
    @BindView(R.id.prepaid_text)
    protected TextView mTvPrepaidMoney;

    /**
     * Sends the canceled state value for the internal order. The loading indicator is shown before
     * the network check, so the offline branch must hide it. The server message is shown for any
     * reply, and code 0 also reloads the details and posts the sticky event.
     */
    private void cancelInternalDemand() {
        showLoading(getString(R.string.loading));
        if (NetWorkUtils.isNetworkAvailable()) {
            NetWorkActions.getInstance().updatePilotTeamInternalOrder(mOrderId, String.valueOf(ProprietaryOrderStateEnum.CANCELED.getValue()), new BaseRequest.Listener<OrderUpdateResultNetBean>() {
                @Override
                public void onResponse(OrderUpdateResultNetBean result, boolean isFromCache) {
                    hideLoading();
                    CustomTools.showToast(result.getInfo(), false);
                    if (result.getErrorCode() == 0) {
                        getIsPayableAndOrderDetailByOrderId();
                        EventBusUtil.sendStickyEvent(new Event<>(65554));
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    hideLoading();
                    CustomTools.showToast(getResources().getString(R.string.network_err), false);
                }
            }, TAG);
        } else {
            hideLoading();
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * Confirm dialog for internal demands. Neither back press nor outside taps close it, and only
     * the confirm button calls cancelInternalDemand.
     */
    private void cancelInternalDemandDialog() {
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(mContext.getResources().getString(R.string.cancle_title));
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, mContext.getResources().getString(R.string.cancle_back), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, mContext.getResources().getString(R.string.cancle_demand), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                cancelInternalDemand();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * For normal demands outside the review state, no cancel request is sent. The confirm button
     * dials the contact_number resource instead, and the dialog cannot be dismissed by back press
     * or outside taps.
     */
    private void cancelNomalDemandDialog() {
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(mContext.getResources().getString(R.string.cancle_nomal_demand_title));
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, mContext.getResources().getString(R.string.cancle_back), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, mContext.getResources().getString(R.string.cancle_demand_call_customer_service), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                CustomTools.openSystemPhone(PlantProtectionRequirementsDetails.this, getResources().getString(R.string.contact_number));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Empty text hides the drug-type row.
     */
    private void showDrugTypeView(String drugType) {
        if (TextUtils.isEmpty(drugType)) {
            mDrugTypeLinearLayout.setVisibility(View.GONE);
        } else {
            mDrugTypeLinearLayout.setVisibility(View.VISIBLE);
            mDrugTypeText.setText(drugType);
        }
    }

    /**
     * number 转换成农药文本
     *
     * @param drugTypeInfo 多种农药使用逗号隔开
     */
    private String getDrugTypeInfo(String drugTypeInfo) {
        // Turns a comma-separated list of numeric codes into names joined by commas through
        // FarmChemicalTypeEnum. Example: "1,3" gives name(1) + "," + name(3), "5" gives name(5),
        // and empty or null gives "". An entry that is not a number is logged and left out of the
        // text.
        String drugInfo = "";
        if (TextUtils.isEmpty(drugTypeInfo)) {
            drugInfo = "";
        } else if (drugTypeInfo.contains(",")) {
            String[] drugTypeS = drugTypeInfo.split(",");
            // Every entry except the last gets a trailing comma; the last one is appended alone
            // below.
            for (int i = 0; i < drugTypeS.length - 1; i++) {
                try {
                    drugInfo = drugInfo + (FarmChemicalTypeEnum.getEnum(Integer.parseInt(drugTypeS[i])).getName() + ",");
                } catch (NumberFormatException e) {
                    LogUtil.d(TAG, "getDrugTypeInfo>> drugTypeS[i] :" + drugTypeS[i]);
                }

            }
            try {
                drugInfo = drugInfo + (FarmChemicalTypeEnum.getEnum(Integer.parseInt(drugTypeS[drugTypeS.length - 1])).getName());
            } catch (NumberFormatException e) {
                LogUtil.d(TAG, "getDrugTypeInfo>> drugTypeS[i] :" + drugTypeS[drugTypeS.length - 1]);
            }
        } else {
            try {
                if (!TextUtils.isEmpty(drugTypeInfo)) {
                    drugInfo = FarmChemicalTypeEnum.getEnum(Integer.parseInt(drugTypeInfo)).getName();
                }
            } catch (NumberFormatException e) {
                LogUtil.d(TAG, "getDrugTypeInfo>>> drugTypeS[i] :" + drugTypeInfo);
            }
        }
        return drugInfo;
    }
}
