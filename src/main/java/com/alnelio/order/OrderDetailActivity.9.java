package com.alnelio.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.agis.cmap.map.OrderDetailMapView;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderEnum;
import com.alnelio.management.AssignedTaskActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.synergyworkchoose.view.SynergyWorkChooseActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.changeworktime.view.ChangeWorkTimeActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.OrderDetailScrollView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.util.ArrayList;
import java.util.List;

@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {

    private Context mContext;
    private String mUnionId;
    /**
     * -1 means no stored position. See onSaveInstanceState.
     */
    private int mLastScrollViewPositionOnSaveInstanceState;
    private String mOrderId;
    private String mUnionMark;
    private long mBroadcastId;
    private boolean mIsSelfOperatingOrderOrder;
    private PopupWindow mPopupWindow;
    private int mPopupWindowWidth;
    private String mEntranceType = "";
    private String mMsgType;
    /**
     * Captured once when the activity is constructed. It does not follow later account changes.
     */
    String mPreUserId = AccountInfo.getInstance().getUserId();

    @BindView(R.id.scrollView)
    protected OrderDetailScrollView mScrollView;
    protected OrderDetailMapView mMapView;
    @BindView(R.id.contact_rl)
    protected LinearLayout mAccountContactRl;
    @BindView(R.id.account_contact_rl)
    protected RelativeLayout mLeadTheWayRl;
    @BindView(R.id.account_contact_rl_upline)
    protected View mLeadTheWayRlUpLine;
    @BindView(R.id.mLeadTheWayText)
    protected TextView mLeadTheWayText;
    @BindView(R.id.mLeadTheWayPhone)
    protected ImageView mLeadTheWayPhone;

    @BindView(R.id.mBdRelativeLayout)
    protected RelativeLayout mBdRelativeLayout;
    @BindView(R.id.account_id_text)
    protected TextView mAccountName;
    @BindView(R.id.mOrderPersonPhone)
    protected ImageView mOrderPersonPhone;
    @BindView(R.id.mBdInfoRelativeLayouBottomLine)
    protected View mBdInfoRelativeLayouBottomLine;
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;

    @BindView(R.id.mFitCaptain)
    protected TextView mFitCaptain;
    @BindView(R.id.mCoordinationWork)
    protected TextView mCoordinationWork;
    @BindView(R.id.mFitCaptainRelativeLayout)
    protected RelativeLayout mFitCaptainRelativeLayout;
    @BindView(R.id.mCoordinationWorkRelativeLayout)
    protected RelativeLayout mCoordinationWorkRelativeLayout;

    private boolean needGotoAssignPage = false;
    private boolean mIsUnBindFlowmeterId;


    /**
     * The dialog cannot be dismissed by Back or by an outside touch. Only the confirm button calls
     * reSetOrderUpdate(9), and the other button just records the click.
     */
    private void repairSprayDialog() {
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
        // Non-self-operating orders whose customer type is "1" show the loading view and reload
        // after a 2000 ms delay. All other cases reload at once. On the first resume mOrderBean is
        // still null, so the reload is immediate.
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
        // A value of -1 in mLastScrollViewPositionOnSaveInstanceState means no position was kept,
        // so the live scroll offset is saved instead. Any other value, including the default 0, is
        // saved as is.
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
        // The map view is released and the scroll view emptied before the superclass teardown
        // runs.
        mMapView.destroy();
        mScrollView.removeAllViews();
        System.gc();
        super.onDestroy();
    }

    /**
     * Only the MAP_TYPE_CMAP map type is offered to the map screen.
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

    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;

    private void accountShow() {
        int orderState;
        String orderBeanState = mOrderBean.getState();
        OrderStateEnum orderStateEnum;
        ProprietaryOrderStateEnum proprietaryOrderStateEnum;
        try {
            // A non-numeric state returns here and leaves the contact row as it was.
            orderState = Integer.parseInt(orderBeanState);
            orderStateEnum = OrderStateEnum.getEnum(orderState);
            proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // The order state is mapped through both enums. The one that matches the order type
        // decides whether a dispatched order hides the contact row.
        if (!mIsSelfOperatingOrderOrder && OrderStateEnum.DISPATCHED.compareTo(orderStateEnum) == 0) {
            mAccountContactRl.setVisibility(View.GONE);
        } else if (mIsSelfOperatingOrderOrder && ProprietaryOrderStateEnum.DISPATCHED.compareTo(proprietaryOrderStateEnum) == 0) {
            mAccountContactRl.setVisibility(View.GONE);
        } else {
            showAccountInfo();
        }
    }

    /**
     * Self-operating orders and users without boss permission return at once, leaving the tip's
     * visibility unchanged.
     */
    private void showSubscribeOrderRecommendInfo() {
        if(this.mIsSelfOperatingOrderOrder){
            return;
        }
        if(!PlatformPermissionsManagementUtil.getInstance().hasPermissionisBoss()){
            return;
        }
        // The preferences file name joins the order id and the user id captured at construction,
        // so the dismissal flag is kept per order and per user. For example, order "A12" and user
        // "u7" give "A12u7". A stored true hides the tip.
        boolean isShowRecommendInfo = Preferences.build(this.getApplicationContext(),this.mOrderId+this.mPreUserId).getBoolean("order_choose_member_gone", false);
        if(isShowRecommendInfo){
            mFitCaptainRelativeLayout.setVisibility(View.GONE);
        }else{
            List<OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean> reserveInfoBeanList = mOrderBean.getReserveInfoBeanList();
            if(reserveInfoBeanList == null|| reserveInfoBeanList.isEmpty()){
                mFitCaptainRelativeLayout.setVisibility(View.GONE);
                return;
            }
            // A single reservation shows the detailed text only when every field is present.
            // Several reservations are listed by name and captain with no field checks.
            if(reserveInfoBeanList.size() == 1){
                OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean reserveInfoBean = reserveInfoBeanList.get(0);
                OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean.FlyReserveQueryBean flyReserveQueryBean = reserveInfoBean.getFlyReserveQueryBean();
                String carNumberPlate =reserveInfoBean.getFleetName();
                int mUnionnum = flyReserveQueryBean.getSubscribeUavNumber();
                double unionWorkArea = mOrderBean.getSubscribeDistance();
                String carCaptain = reserveInfoBean.getFleetCaptainName();
                // Any exception while building the text hides the tip instead of propagating.
                try {
                    // Hide the tip unless fleet, captain, drone count and a positive distance are all present
                    if (TextUtils.isEmpty(carNumberPlate)
                            || TextUtils.isEmpty(carCaptain)
                            || mUnionnum<=0
                            || (unionWorkArea-0)<=1e-9){
                        mFitCaptainRelativeLayout.setVisibility(View.GONE);
                    }else{
                        mFitCaptainRelativeLayout.setVisibility(View.VISIBLE);
                        mFitCaptain.setText(this.getString(R.string.orderdetail_show_countdown_new, carNumberPlate,mUnionnum+"",carCaptain,carNumberPlate));
                    }
                }catch (Exception e){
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
                // Each name was followed by a comma, so dropping the last character removes only
                // the trailing one. For example, "F1,F2," becomes "F1,F2". The list is known to be
                // non-empty here, so the length is at least 1.
                String carNumberPlatesString = carNumberPlates.toString().substring(0, carNumberPlates.toString().length() - 1);
                String carCaptainsString = carCaptains.toString().substring(0, carCaptains.toString().length() - 1);
                mFitCaptainRelativeLayout.setVisibility(View.VISIBLE);
                mFitCaptain.setText(this.getString(R.string.orderdetail_show_reservation_multi_car_tips,carNumberPlatesString,carCaptainsString));
            }
        }
    }

    private void showAccountInfo() {
        // The container is shown when at least one of the BD or guide entries has both a name and
        // a phone. Each row is then shown or hidden on its own.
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
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mPopupWindowWidth = CustomTools.dip2px(168);
        View customView = getLayoutInflater().inflate(R.layout.order_detail_menu, null, false);
        View cancelOrderMenuView = customView.findViewById(R.id.tv_order_detail_cancel_order);
        View complaintOrderMenuView = customView.findViewById(R.id.tv_order_detail_complaint);
        View mTvUpdateWorkTime = customView.findViewById(R.id.mTvUpdateWorkTime);
        int popupWindowHeight;
        // The height is fixed rather than measured. Use 140dp when the cancel and work-time
        // entries are shown and 55dp when only the complaint entry remains. Both entries are
        // always toggled together.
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
        // With a background drawable set, touches outside the window dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        mTvUpdateWorkTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Bundle orderBundle = new Bundle();
                orderBundle.putString("orderNumber", mOrderId);
                orderBundle.putString("expectWorkTime", mOrderBean.getSpraying_time());
                // A cycle of 0 days is sent as -1.
                orderBundle.putInt("WorkCycle", mOrderBean.getDays() == 0 ? -1 : mOrderBean.getDays());
                orderBundle.putString("longitude", mOrderBean.getAssembledAddressLongitude());
                orderBundle.putString("latitude", mOrderBean.getAssembledAddressLatitude());
                orderBundle.putString("address", mOrderBean.getTeleAddress());
                gotoActivity(ChangeWorkTimeActivity.class, orderBundle);
                // Dismissing also drops the reference, so the menu must be rebuilt through
                // initPopupWindowView before it is shown again.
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

    /**
     * Safe to call repeatedly. After the first call the reference is null and later calls do
     * nothing.
     */
    private void setPopupWindowDismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    private void gotoAssignedTaskActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", mOrderId);
        bundle.putString("orderType", mIsSelfOperatingOrderOrder ? String.valueOf(OrderEnum.SELF_ORDER.getValue()) : String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()));
        bundle.putBoolean("unbind_flowmeter_id", mIsUnBindFlowmeterId);
        Intent intent = new Intent(getContext(), AssignedTaskActivity.class);
        intent.putExtras(bundle);
        // The result for request code 2088 comes back through onActivityResult.
        startActivityForResult(intent, 2088);
        // The unbind flag is passed once and then cleared, so later openings send false unless the
        // flag is set again. It is also saved with the instance state.
        mIsUnBindFlowmeterId = false;
    }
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
        // A null or empty state leaves the menu and the coordination area as they were. For a
        // non-empty state the menu icon is shown in both branches. Only the cancel entry and the
        // coordination area depend on the state.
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

    /**
     * Confirming does not cancel the order here. It closes the dialog and opens the phone dialer
     * with the contact_number string. The dialog can only be closed through its buttons.
     */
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
}
