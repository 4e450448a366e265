package com.alnelio.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.flight_trajectory.FlightTrajectoryActivity;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.jalmetro.common.common.weather.weather.view.WeatherCaledarActivity;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.GuideMapBean;
import com.alnelio.bean.OrderEnum;
import com.alnelio.bean.TakerOrderRoleEnum;
import com.alnelio.management.reportingprogress.ReportingProgressActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.cancelorder.view.CancelOrderActivity;
import com.alnelio.order.cancledetail.view.CancleDetailActivity;
import com.alnelio.order.reportdruginfo.view.ReportCropDrugInfoActivity;
import com.alnelio.personal.uav.selection.view.SelectionUavListActivity;
import com.alnelio.plantprotection.bean.AddressBean;
import com.alnelio.protocol.ProtocolAdapter;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.GuideMapSelectDialog;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情界面
 */
@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant,CountDownTextView.CancelCountDownListener{
    private Context mContext;
    /**更多的popupwindow的view**/
    private PopupWindow mPopupWindow;
    /**存储合作式填写农药用量的成员信息 */
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mInientList =new ArrayList<>();
    /**
     * popupwindow的宽
     */
    private int mPopupWindowWidth;
    /**
     * 消息类型
     */
    private String mMsgType;
    /**用户权限提示信息**/
    private String mUserJurisdictionInfo;
    /**用户信息的判断 区分 联盟成员 非联盟成员 */
    private String mUserType;
    /**联盟标识*/
    private String mUnionMark;
    /**联盟id**/
    private String mUnionId;
    /**
     * 作业提醒步骤
     */
    private String mOrderRemindSteps;
    /**
     * 订单号 id
     */
    private String mOrderId;
    /**
     * 订单类型
     */
    private String mOrderMsgType;

    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;

    /**
     * 当前用户id
     **/
    String mPreUserId = AccountInfo.getInstance().getUserId();
    /**
     * 入口类型
     */
    private String mEntranceType = "";
    /**
     * 订单信息
     */
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;
    /**
     * 广播Id
     */
    private long mBroadcastId;
    //是否为自营订单
    private boolean mIsSelfOperatingOrderOrder;
    /**
     * 集合地址
     */
    @BindView(R.id.order_assembled_address)
    protected TextView mAssembledAddress;
    /**
     * The coordinates are kept as strings, and both must be non-empty before navigation is
     * offered.
     */
    private String mAssembledAddressLatitude;
    private String mAssembledAddressLongitude;
    /**
     * 添加机手面板
     */
    @BindView(R.id.mFitCaptainRelativeLayout)
    protected RelativeLayout mFitCaptainRelativeLayout;
    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    @BindView(R.id.wait_verify_text)
    protected CountDownTextView mWaitVerifyText;

    @OnClick({2131690313, 2131691587, 2131691419, 2131691589, 2131690314, 2131691408, 2131691476, 2131690333,
            2131691449, 2131691455, 2131691400, 2131691461, 2131691445, 2131691484, 2131691468, 2131690722, 2131691488,
            2131691403})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Dispatches on the clicked view id. Unknown ids fall to default and are still tracked.
        switch (view.getId()) {
            case R.id.title_left_image:
                onBackPressed();
                break;
            case R.id.title_ivMenu:
                // A second tap closes the showing popup and drops it, so the next tap builds a new
                // one through initPopupWindowView.
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    initPopupWindowView();
                    // Offsets the popup left by its own width so that its right edge sits 8dp
                    // inside the menu icon's right edge. For example, with a 300px popup, a 96px
                    // icon and 8dp = 24px, x = -300 + 72 = -228. It reads mPopupWindowWidth as it
                    // stands after initPopupWindowView.
                    int x = -mPopupWindowWidth + (mIvTitleMenu.getWidth() - PhoneUtils.dip2px(8));
                    mPopupWindow.showAsDropDown(view, x, PhoneUtils.dip2px(5));
                }
                break;
            case R.id.gotoAssembledAddress: {
                // Navigation needs the longitude, the latitude and the displayed address all
                // non-empty; otherwise only a toast is shown and no dialog opens.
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
                Bundle bundle1 = new Bundle();
                bundle1.putString("save_ordernumber", mOrderId);
                gotoActivity(CancleDetailActivity.class, bundle1);
                break;
            case R.id.mOperationStandardRelativeLayout:
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_order_detail_work_standard));
                CustomTools.gotoWorkStandard(this);
                break;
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
                // Message type "2" leaves without opening the progress page, and it sends the
                // click-tracking event itself because the early return skips the shared tracking
                // call at the end of onClick.
                if ("2".equals(mOrderMsgType)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    if ("1".equals(mOrderMsgType)) {
                        try {
                            boolean isShowBottomButton = false;
                            // The bottom button is passed as shown only when the state layout is
                            // enabled and the waiting text reads exactly as the to-spray button
                            // label.
                            if (mOrderStateLayout.isEnabled() &&
                                    getString(R.string.order_state_to_spray_btn_text).equals(mWaitVerifyText.getText().toString())) {
                                isShowBottomButton = true;
                            }
                            // The area string goes through Double.parseDouble; if it is not a
                            // number, the NumberFormatException is caught below and the progress
                            // page is not opened.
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
                // An empty user type means the user lacks permission, and the stored permission
                // message is shown instead.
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
                // Needs mOrderBean loaded, because the order number is read from it here.
                bundle.putString("orderNumber", mOrderBean.getOrder_number());
                bundle.putBoolean("isSelfOperating", mIsSelfOperatingOrderOrder);
                String state = "1";
                bundle.putString("state", state);
                LogUtil.i("OrderDetailActivity", "mInientList:" + mInientList.size());
                // The first member entry is removed before the rest is serialized to JSON. With no
                // members, an empty string is sent instead.
                if (mInientList != null && !mInientList.isEmpty()) {
                    mInientList.remove(0);
                    Gson gson = new Gson();
                    String assignedTeamMemberInfo = gson.toJson(mInientList);
                    LogUtil.i("OrderDetailActivity", "assignedTeamMemberInfo:" + assignedTeamMemberInfo);
                    bundle.putString("AssignedTeamMemberInfo", assignedTeamMemberInfo);
                } else {
                    bundle.putString("AssignedTeamMemberInfo", "");
                }
                // Editing stays enabled for every message type except "2", including an empty
                // type.
                bundle.putBoolean("isEnable", TextUtils.isEmpty(mOrderMsgType) || !"2".equals(mOrderMsgType));
                //添加作业农药信息
                gotoActivity(ReportCropDrugInfoActivity.class, bundle);
                break;
            case R.id.mCancleTextView:
                //判断订单是否可以取消
                cancelOrder();
                break;
            case R.id.weatherLinearLayout:
                // The same network error toast is shown when the order is not loaded yet or has no
                // address, not only when the network is down.
                if (NetWorkUtils.isNetworkAvailable()) {
                    if (mOrderBean != null
                            && !TextUtils.isEmpty(mOrderBean.getTeleAddress())) {
                        Bundle bundles = new Bundle();
                        bundles.putInt("type", WeatherCaledarActivity.sOrderDetail);
                        bundles.putString("url", "http://api.agri-service.example/weather/getWeatherInfo/getOrderInfoFutureWeather");
                        bundles.putString("orderId", mOrderId);
                        // Self-operated orders send the SELF_ORDER value and all others send the
                        // PLATFORM_ORDER value, both as strings.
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
                // The hidden flag is stored in a preference file named by order id followed by
                // user id, so hiding the panel is remembered per order and per user. For example,
                // order "A100" and user "7" use the file "A1007".
                Preferences.build(getApplicationContext(), mOrderId + mPreUserId).putBoolean("order_choose_member_gone", true);
                break;
            case R.id.mTvOrdeRemind:
                Intent intent = new Intent(this, H5EditorActivity.class);
                // Needs mOrderBean loaded. The page URL combines the remind steps with the guide
                // and bd names and phones.
                intent.putExtra("url", UrlUtils.getOrderRemindUrl(mOrderRemindSteps, mOrderBean.getGuideName(), mOrderBean.getGuidePhone(), mOrderBean.getBdName(), mOrderBean.getBdPhone()));
                intent.putExtra("title","作业提醒");
                startActivity(intent);
                break;
            // The map layout and the map frame layout both open the same order map screen.
            case R.id.order_detail_map_layout:
                gotoOrderMapActivity();
                break;
            case R.id.order_map_framelayout:
                gotoOrderMapActivity();
                break;
            default:
                break;
        }
        // This runs after every branch that breaks, so it stays the last step for each handled
        // click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*判断是否可以取消*/
    private void cancelOrder() {
        // Self-operated orders are never cancellable from this screen and only show a toast.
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
    private List<GuideMapBean> initMapInfo(AddressBean orderMapBean) {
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
            // The destination is given as latitude then longitude and is declared to be in GCJ-02
            // coordinates.
            guideMapBean.setIntentUrl(
                    "intent://map/direction?destination=latlng:"
                            + orderMapBean.getAssembledAddressLatitude() + ","
                            + orderMapBean.getAssembledAddressLongitude() + "|name:11  "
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
            // The destination name is the raw address text, followed by latitude then longitude.
            guideMapBean.setIntentUrl(
                    "qqmap://map/routeplan?type=drive&to="
                            + orderMapBean.getAssembledAddress()
                            + "&tocoord=" + orderMapBean.getAssembledAddressLatitude() + ","
                            + orderMapBean.getAssembledAddressLongitude()
            );
            list.add(guideMapBean);
        }
        // The third map entry is added when its own app is installed or when neither of the other
        // two is, so the choice list handed to the dialog is never empty; in the fallback case the
        // entry is built with its installed flag false.
        if (appInstalledAmp || (!appInstalledBaidu && !appInstalledTencent)) {
            GuideMapBean guideMapBean = new GuideMapBean
                    (
                            "高德地图",
                            R.drawable.amp_icon,
                            "com.autonavi.minimap",
                            appInstalledAmp
                    );
            // dlat and dlon carry the stored latitude and longitude strings as they are.
            guideMapBean.setIntentUrl(
                    "androidamap://route?sourceApplication=softname"
                            + "&dlat=" + orderMapBean.getAssembledAddressLatitude()
                            + "&dlon=" + orderMapBean.getAssembledAddressLongitude()
                            + "&dname=" + orderMapBean.getAssembledAddress()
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
        // Returns silently when the order detail has not loaded.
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
        // The extra is added only for message type "2"; for other types it is left unset.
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
        // When MainActivity is not in the stack, it is started before this screen closes, so going
        // back does not leave the app.
        if (!BaseApplication.getAppContext().isActivityExistent(MainActivity.class)) {
            gotoActivity(MainActivity.class);
        }
        super.onBackPressed();
    }

    /**
     * Each detail load shows the loading view and sends a request only while the network is
     * available; offline, only a toast is shown. This one passes the broadcast id as a string.
     */
    private void getOrderDetailDataByBroadcastId() {
        if (NetWorkUtils.isNetworkAvailable()) {
            showLoading();
            NetWorkActions.getInstance().getOrderDetailByBroadcastId(
                    String.valueOf(mBroadcastId), mOrderId, mEntranceType, mOrderDetailListener, "OrderDetailActivity");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * Self-operated detail load, keyed by order id and union id. It uses its own listener.
     */
    private void getProprietaryOrderDetail() {
        if (NetWorkUtils.isNetworkAvailable()) {
            showLoading();
            NetWorkActions.getInstance().getProprietaryOrderDetail(
                    mOrderId, mUnionId, mEntranceType, mProprietaryOrderDetaiListener, "OrderDetailActivity");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * Loads the detail by order id. Unlike the broadcast load, it also sends the message type and
     * union id, and it shares mOrderDetailListener with that load.
     */
    private void getOrderDetailDetaByOrderId() {
        if (NetWorkUtils.isNetworkAvailable()) {
            showLoading();
            NetWorkActions.getInstance().getOrderDetailByOrderId(
                    mOrderId, mUnionId, mMsgType, mEntranceType, mOrderDetailListener, "OrderDetailActivity");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * Unlike the detail loads, this request shows no loading view.
     */
    private void getOneDayWeatherByOrderNumber() {
        if (NetWorkUtils.isNetworkAvailable()) {
            NetWorkActions.getInstance().getOneDayWeatherByOrderNumber(
                    mOrderId,
                    mIsSelfOperatingOrderOrder ? String.valueOf(OrderEnum.SELF_ORDER.getValue()) : String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()),
                    mOrderOneDayWeatherListener, "OrderDetailActivity");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * mOrderBean must be set before this runs, since the order state is read from it.
     */
    private void getOrderReportByOrderNumber() {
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
        checkDetermineValue();
        setListSubsidies();
        setEarning();
        setCutPaymentUi();
    }

}
