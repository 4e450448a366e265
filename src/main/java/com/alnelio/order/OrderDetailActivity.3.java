package com.alnelio.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.bean.OrderDetailConverter;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.bean.OrderReceivingPermissionNetBean;
import com.alnelio.order.bean.ProprietaryOrderDetailNetBean;
import com.alnelio.order.workconfirm.data.bean.OrderUpdateResultNetBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.EspressoIdlingResource;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.ShufflingImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.util.ArrayList;
import okhttp3.Request;

@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {
    @BindView(R.id.mAssignedTeamMember)
    protected LinearLayout mAssignedTeamMember;
    @BindView(R.id.mLl_report_progress_boss_prompt)
    protected LinearLayout mBossPromptReportProgress;
    private long mBroadcastId;
    @BindView(R.id.mCancleDetailWholeLinearLayout)
    protected LinearLayout mCancelDetailWholeLinearLayout;
    @BindView(R.id.mCancleTextView)
    protected TextView mCancelTextView;
    private Context mContext;
    @BindView(R.id.mCoordinationWork)
    protected TextView mCoordinationWork;
    @BindView(R.id.mCoordinationWorkRelativeLayout)
    protected RelativeLayout mCoordinationWorkRelativeLayout;
    @BindView(R.id.fund_pool_text_03)
    protected TextView mFundPoolText03;
    private boolean mIsSelfOperatingOrderOrder;
    private boolean mIsUnBindFlowmeterId;
    @BindView(R.id.mIvCropsImageUrl)
    protected ImageView mIvCropsImage;
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;
    @BindView(R.id.mLl_report_progress)
    protected LinearLayout mLinearLayoutReportProgress;
    @BindView(R.id.mLlReceiptAddressParent)
    protected LinearLayout mLlReceiptAddressParent;
    @BindView(R.id.mLlTotalRevenue)
    protected LinearLayout mLlTotalRevenue;
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;
    private int mOrderCurrentState;
    private String mOrderId;
    private String mOrderMsgType;
    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    private ArrayList<String> mPhotoList;
    private String mReceivingpersonId;
    @BindView(R.id.rewardRelative)
    protected RelativeLayout mRewardRelative;
    @BindView(R.id.rl_unitPrice)
    protected RelativeLayout mRlUnitPrice;
    @BindView(R.id.total_rl)
    protected RelativeLayout mTotalRl;
    @BindView(R.id.mTvOrderState)
    protected TextView mTvOrderState;
    @BindView(R.id.wait_verify_text)
    protected CountDownTextView mWaitVerifyText;
    @BindView(R.id.mWorkAssistanceLinearLayout)
    protected LinearLayout mWorkAssistanceLinearLayout;
    @BindView(R.id.mWorkProgressLayout)
    protected LinearLayout mWorkProgressLayout;
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mTeamTaskList = new ArrayList<>();
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mInientList = new ArrayList<>();
    private boolean mIsRobedOrder = false;


    /**
     * Handles the proprietary order detail. Error code 0 fills the screen, 600102 shows an expiry
     * dialog that closes the screen, and any other code only shows a toast. The pricing rows are
     * hidden after every response.
     */
    private BaseRequest.Listener<ProprietaryOrderDetailNetBean> mProprietaryOrderDetaiListener = new BaseRequest.Listener<ProprietaryOrderDetailNetBean>() {
        @Override
        public void onResponse(ProprietaryOrderDetailNetBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                mOrderBean = OrderDetailConverter.propretaryOrderConverterToOrder(result);
                // The state must be a numeric string. A non-numeric state throws
                // NumberFormatException here, before any view is filled.
                checkProprietaryOrderState(Integer.parseInt(mOrderBean.getState()));
                ProprietaryOrderStateEnum proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(Integer.parseInt(mOrderBean.getState()));
                mTvOrderState.setText(proprietaryOrderStateEnum.getName());
                accountShow();
                showWorkProgress();
                setData();
                // Both lists are cleared first so that a repeated response does not add members on
                // top of the previous ones.
                mTeamTaskList.clear();
                mInientList.clear();

                if (result.getDatas().getInsideDemand().getTeamTask() != null && !result.getDatas().getInsideDemand().getTeamTask().isEmpty()) {
                    mTeamTaskList = (ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean>) result.getDatas().getInsideDemand().getTeamTask();
                    mInientList = (ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean>) result.getDatas().getInsideDemand().getTeamTask();


                }
                LogUtil.d("OrderDetailActivity", "mTeamTaskList:" + mTeamTaskList.size());

                if (result.getDatas() != null && result.getDatas().getInsideDemand() != null) {
                    OrderDetailNetBean.DatasBean.OrderBean.UserTaskBean userTask = result.getDatas().getInsideDemand().getUserTask();

                    // When a user task exists, it is turned into a member entry and inserted at
                    // index 0. This lists the receiving person first, and that person's id is kept
                    // in mReceivingpersonId.
                    if (userTask != null) {
                        // The user id is used twice, once as a string and once parsed to an int,
                        // so it must be numeric. An empty area becomes "0", which parses to 0.0. A
                        // non-numeric area such as "abc" throws.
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
                // If any link in this chain is null, msgType stays null. Neither msgType branch
                // then runs, and the menu and coordination views keep their previous visibility.
                try {
                    msgType = result.getDatas().getInsideDemand().getMsg_type();
                    mOrderMsgType = msgType;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // For msg type "2" the state bar is greyed out and disabled, and the cancel and
                // coordination views are hidden.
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
                // The progress report is fetched only when the order has not been robbed.
                // mIsRobedOrder becomes true when an update returns 600100.
                if (!mIsRobedOrder) {
                    getOrderReportByOrderNumber();
                } else {
                    mLinearLayoutReportProgress.setVisibility(View.GONE);
                    mBossPromptReportProgress.setVisibility(View.GONE);
                }
                // The aircraft path visibility follows the inside demand state, or "0" when there
                // is no inside demand.
                if (result.getDatas().getInsideDemand() != null) {
                    visibleAircraftPath(String.valueOf(result.getDatas().getInsideDemand().getState()));
                } else {
                    visibleAircraftPath(String.valueOf(0));
                }
                setCropsImage(mIvCropsImage, mOrderBean.getCropsImageUrl());

                Integer.parseInt(mOrderBean.getState());
                mCancelDetailWholeLinearLayout.setVisibility(View.GONE);

            } else if (600102 == result.getErrorCode()) {
                hindLoading();
                final CustomDialog customDialog = new CustomDialog(getContext());
                customDialog.setMessage("此订单消息过期，请查看最新消息。");
                // Confirming and cancelling with back both set RESULT_OK and finish, so either way
                // the caller gets the same result. A touch outside the dialog does not close it.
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

            // These price, revenue and reward views are hidden on every response, including error
            // codes.
            mRlUnitPrice.setVisibility(View.GONE);
            mWorkAssistanceLinearLayout.setVisibility(View.GONE);
            mLlTotalRevenue.setVisibility(View.GONE);
            mTotalRl.setVisibility(View.GONE);
            mRewardRelative.setVisibility(View.GONE);
            mFundPoolText03.setVisibility(View.GONE);
            // mOrderBean is null until a response with code 0 arrives. After an error response it
            // still holds the order from an earlier successful one.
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
                // The receipt address row is shown only if the order has a flow meter ("1") and is
                // not dispatched, and the viewer is either the recipient or has team-modify
                // permission. Otherwise its visibility is left unchanged.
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
     * Handles the result of an order state update. The branch is chosen by mOrderCurrentState,
     * which holds the state that was requested.
     */
    private BaseRequest.Listener<OrderUpdateResultNetBean> mOrderUpdateResultNetBeanListener = new BaseRequest.Listener<OrderUpdateResultNetBean>() {
        @Override
        public void onResponse(OrderUpdateResultNetBean result, boolean isFromCache) {
            // Both onResponse and onFailure decrement the idling counter exactly once, so Espresso
            // sees the app as idle again after any outcome.
            EspressoIdlingResource.decrement(); // Set app as idle.
            hindLoading();
            if (result.getErrorCode() == 0) {
                OrderReceivingPermissionNetBean.DatasBean.PromptBean promptBean;
                // Only states 3 and 9 change the UI. Any other requested state ends here with no
                // visible effect beyond hiding the loading view.
                switch (mOrderCurrentState) {
                    case 3://接单
                        // If there is no data or no prompt, nothing is shown. Prompt code 0
                        // reopens this activity for the same order with
                        // intent_key_need_goto_assign set, posts event 65542, and finishes this
                        // instance. Any other prompt code shows an error dialog instead.
                        if ((result.getDatas() != null) && ((promptBean = result.getDatas().getPrompt()) != null)) {
                            if (promptBean.getPromptCode() == 0) {
                                CustomTools.showToast("接单成功!", false);
                                Bundle bundle = new Bundle();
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

            } else if (result.getErrorCode() == 600100) {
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

        @Override
        public void onFailure(int errorCode, Request response) {
            EspressoIdlingResource.decrement();
            hindLoading();
        }
    };
    /**
     * Clicking an image in the carousel opens PhotoDetailActivity with the whole mPhotoList and
     * the clicked position.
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

}
