package com.alnelio.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.TakerOrderRoleEnum;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.util.ArrayList;
import okhttp3.Request;

@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant,
        CountDownTextView.CancelCountDownListener {
    @BindView(R.id.mAssignedTeamMember)
    protected LinearLayout mAssignedTeamMember;
    @BindView(R.id.mLl_report_progress_boss_prompt)
    protected LinearLayout mBossPromptReportProgress;
    @BindView(R.id.mCancleDetailWholeLinearLayout)
    protected LinearLayout mCancelDetailWholeLinearLayout;
    private Context mContext;
    @BindView(R.id.mCoordinationWork)
    protected TextView mCoordinationWork;
    @BindView(R.id.mCoordinationWorkRelativeLayout)
    protected RelativeLayout mCoordinationWorkRelativeLayout;
    @BindView(R.id.mIvCropsImageUrl)
    protected ImageView mIvCropsImage;
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;
    @BindView(R.id.mLl_report_progress)
    protected LinearLayout mLinearLayoutReportProgress;
    @BindView(R.id.mLlReceiptAddressParent)
    protected LinearLayout mLlReceiptAddressParent;
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;
    private long mOrderCreateTempStamp;
    private String mOrderMsgType;
    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    private String mReceivingpersonId;
    @BindView(R.id.mLl_add_drug_scop)
    protected LinearLayout mRlAddDrugCrop;
    @BindView(R.id.mTvIsAddress)
    protected TextView mTvIsAddress;
    @BindView(R.id.mTvOrderState)
    protected TextView mTvOrderState;
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mTeamTaskList = new ArrayList<>();
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mInientList = new ArrayList<>();
    private boolean mIsRobedOrder = false;
    /**
     * Handles the order detail response. Error code 0 fills the screen, 600102 shows an expiry
     * dialog, and any other code shows the server message as a toast.
     */
    private BaseRequest.Listener<OrderDetailNetBean> mOrderDetailListener = new BaseRequest.Listener<OrderDetailNetBean>() {
        @Override
        public void onResponse(OrderDetailNetBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                mOrderBean = result.getDatas().getOrder();
                int stampType = mOrderBean.getStampType();
                // Stamp types 1 to 4 go to orderChapter, and 0 goes to checkOrderState. Any other
                // value skips both.
                switch (stampType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        orderChapter();
                        break;
                    case 0:
                        // The state string must be numeric, or parseInt throws. The same holds
                        // wherever the state is parsed below.
                        int orderState = Integer.parseInt(mOrderBean.getState());
                        checkOrderState(orderState);
                        break;
                }

                mOrderCreateTempStamp = (mOrderBean.getCreateTimeStamp());
                accountShow();
                setData();
                showWorkProgress();
                checkOrderStateShowRemindlayout();
                // A flag value of 0 means the subscribe order is shown. Any other value hides it.
                boolean isShowSubscribeOrder = mOrderBean.isShowSubscribeOrder() == 0;
                isShowSubscribeOrder(isShowSubscribeOrder);
                showSubscribeOrderRecommendInfo();
                preferenceMemberInfo();
                mTvOrderState.setText(OrderStateHelper.getNameFromPilotPerspetive(OrderStateEnum.getEnum(Integer.parseInt(mOrderBean.getState()))));//设置订单状态
                showDrugTypeView(getDrugTypeInfo(mOrderBean.getDrugType()));

                mTeamTaskList.clear();
                mInientList.clear();
                // Both fields are assigned the same list object here, so the dispatch person
                // inserted at index 0 below also shows up in mInientList.
                if (result.getDatas().getOrder().getTeamTask() != null && !result.getDatas().getOrder().getTeamTask().isEmpty()) {
                    mTeamTaskList = result.getDatas().getOrder().getTeamTask();
                    mInientList = result.getDatas().getOrder().getTeamTask();
                }
                // 将用户任务信息加到队员列表首位
                if (result.getDatas() != null && result.getDatas().getOrder() != null) {
                    OrderDetailNetBean.DatasBean.OrderBean.UserTaskBean userTaskBean = result.getDatas()
                            .getOrder()
                            .getUserTask();
                    if (userTaskBean != null)
                        if (!TextUtils.isEmpty(userTaskBean.getUserId())
                                && !TextUtils.isEmpty(userTaskBean.getUserName())) {
                            // Integer.parseInt on the user id throws NumberFormatException for a
                            // non-numeric id. An empty or null area counts as 0.
                            OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean dispatchPerson = new OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean(userTaskBean.getHeadUrl(),
                                    userTaskBean.getUserName(),
                                    userTaskBean.getUserId(),
                                    getMemberState(mOrderBean.getState()),
                                    Integer.parseInt(userTaskBean.getUserId()),
                                    Double.parseDouble(TextUtils.isEmpty(userTaskBean.getArea()) ? "0" : userTaskBean.getArea()),
                                    "",
                                    3);
                            mReceivingpersonId = userTaskBean.getUserId();
                            mTeamTaskList.add(0, dispatchPerson);
                        }
                }
                LogUtil.d("OrderDetailActivity", "mTeamTaskList:" + mTeamTaskList.size());
                showAssignedTeamMember(mTeamTaskList);
                // This runs after showAssignedTeamMember, so for stamp type 1 the member list is
                // filled but hidden.
                if (stampType == 1) {
                    mAssignedTeamMember.setVisibility(View.GONE);
                }

                drawMarker();
                getOneDayWeatherByOrderNumber();
                // mIsRobedOrder starts false, so the report is fetched unless the flag has been
                // set elsewhere. Otherwise both report views stay hidden.
                if (!mIsRobedOrder) {
                    getOrderReportByOrderNumber();
                } else {
                    mLinearLayoutReportProgress.setVisibility(View.GONE);
                    mBossPromptReportProgress.setVisibility(View.GONE);
                }
                getRedPacketInfo(mOrderBean.getState());
                setCropsImage(mIvCropsImage, mOrderBean.getCropsImageUrl());
                int state = Integer.parseInt(mOrderBean.getState());
                // Example: a DISPATCHED or CANCELED order hides the add-drug section, and every
                // other state shows it.
                mRlAddDrugCrop.setVisibility(state != OrderStateEnum.DISPATCHED.getValue() && state != OrderStateEnum.CANCELED.getValue() ? View.VISIBLE : View.GONE);
                String customerType = mOrderBean.getCustomerType();
                // Cancel details appear only for a canceled order whose customer type is set and
                // is not the farmer-taker type.
                if (state == OrderStateEnum.CANCELED.getValue()) {
                    if (!TextUtils.isEmpty(customerType) && !TakerOrderRoleEnum.FARMER_TAKE_ORDER.getName().equals(customerType)) {
                        mCancelDetailWholeLinearLayout.setVisibility(View.VISIBLE);  //取消原因详情
                    } else {
                        mCancelDetailWholeLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    mCancelDetailWholeLinearLayout.setVisibility(View.GONE);
                }
            } else if (600102 == result.getErrorCode()) {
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
                customDialog.setCancelable(true);
                customDialog.setCanceledOnTouchOutside(false);
                // The dialog is not shown once the activity is finishing, because showing a window
                // on a finishing activity can fail.
                if (!isFinishing()) {
                    customDialog.show();
                }
            } else {
                hindLoading();
                CustomTools.showToast(result.getInfo(), false);
                LogUtil.d("OrderDetailActivity", "result.getInfo():" + result.getInfo());
            }
            // This runs for every error code, not only success. When the order object is absent,
            // state and stamp type 0 are used as defaults.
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
            // A missing datas or order object throws here and leaves msgType null, so neither
            // message-type branch below runs.
            try {
                msgType = result.getDatas().getOrder().getMsg_type();
                mOrderMsgType = msgType;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Message type "2" switches the screen to a view-only look and disables taps on the
            // state row. Type "1" lets the order state decide the title menu.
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
                // Visibility is only changed when the order has a flow meter and is not
                // DISPATCHED. Otherwise the address form keeps whatever visibility it already had.
                if ("1".equals(mOrderBean.getHasFlowMeter()) && !isOrderUndispatch) {
                    mLlReceiptAddressParent.setVisibility(isOrderRecipient() || isBoss ? View.VISIBLE : View.GONE);
                }
                // A null receive-address flag or "1" is treated as not yet submitted.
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
}
