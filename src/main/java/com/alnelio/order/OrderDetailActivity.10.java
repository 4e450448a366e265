package com.alnelio.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.workconfirm.data.bean.OrderUpdateResultNetBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.CustomProgress;
import com.alnelio.widget.GetRedPacketDialog;

import java.text.DecimalFormat;
import java.util.Locale;
import okhttp3.Request;

/**
 * Order detail screen. It loads an order either by order id or by broadcast id, and shows work
 * progress, prepayment or audit status, and red-packet actions.
 */
@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {

    /**
     * 设置listview高度至内容高度
     * setListViewHeightBasedOnChildren
     *
     * @param listView 设置高度的listview
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter, the list keeps its current layout height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) measures each row with UNSPECIFIED width and height, so each row
            // reports its natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Sum of the row heights plus one divider between each pair of rows. For example, 3 rows
        // of 100 px with a 2 px divider give 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @BindView(R.id.mWorkProgressLayout)
    protected LinearLayout mWorkProgressLayout;
    @BindView(R.id.mOrderWorkAreaProgressbar)
    protected CustomProgress mOrderWorkAreaProgressbar;
    @BindView(R.id.mFinishWorkArea)
    protected TextView mFinishWorkArea;
    @BindView(R.id.mNotFinishWorkArea)
    protected TextView mNotFinishWorkArea;
    @BindView(R.id.mBeforerConfirmWorkLayout)
    protected RelativeLayout mBeforerConfirmWorkLayout;
    @BindView(R.id.mTotalArea)
    protected TextView mTotalArea;
    @BindView(R.id.mAfterConfirmWorkLayout)
    protected RelativeLayout mAfterConfirmWorkLayout;
    @BindView(R.id.mAfterConfirmWorkInfo)
    protected TextView mAfterConfirmWorkInfo;
    @BindView(R.id.mSettlementWorkLayout)
    protected RelativeLayout mSettlementWorkLayout;
    @BindView(R.id.mSettlementWorkInfo)
    protected TextView mSettlementWorkInfo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the order detail, and only when the result is RESULT_OK. A
        // cancelled result leaves the screen as it is.
        if (requestCode == 2088 && resultCode == RESULT_OK) {
            getOrderDetail();
        } else if (requestCode == 2089 && resultCode == RESULT_OK) {
            getOrderDetail();
        }

    }

    /**
     * 获取订单详情
     * getOrderDetail
     */
    private void getOrderDetail() {
        // A broadcast id of zero or less counts as absent, and the detail is then fetched by order
        // id. In both cases mOrderId is required, and a self-operating order always uses the
        // proprietary request regardless of the broadcast id.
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
        NetWorkActions.getInstance().updatePilotTeamInternalOrder(mOrderBean.getOrder_number(), String.valueOf(needModifyState), new BaseRequest.Listener<OrderUpdateResultNetBean>() {
            @Override
            public void onResponse(OrderUpdateResultNetBean result, boolean isFromCache) {
                hideLoading();
                if (result.getErrorCode() == 0) {
                    // Only state 2 has a follow-up. Any other state, and any non-zero error code,
                    // just hides the loading view without a message.
                    switch (needModifyState) {
                        case 2: {
                            CustomTools.showToast("接单成功!", false);
                            Bundle bundle = new Bundle();
                            // Concatenating with "" turns a null id into the text "null".
                            bundle.putString("order_id", "" + mOrderId);
                            bundle.putBoolean("isProprietary", mIsSelfOperatingOrderOrder);
                            // This reads from the bundle instead of adding to it, so only order_id
                            // and isProprietary reach the reopened screen.
                            bundle.getLong("mBroadcastId", mBroadcastId);
                            // On success, this screen is reopened with the same order, the sticky
                            // event is posted, and then this instance finishes. Because the event
                            // is sticky, subscribers that register after it is posted still
                            // receive it.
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
        // With no network this does nothing and shows no message, unlike tearRedPacket, which
        // toasts.
        if (NetWorkUtils.isNetworkAvailable()) {
            NetWorkActions.getInstance().getRedPacketInfobyOrderNumber(mOrderId, orderState, mRedPacketInfoListener, "OrderDetailActivity");
        }
    }

    /**
     * 拆红包 产生动画
     *
     */
    private void tearRedPacket(final String orderState) {
        if (NetWorkUtils.isNetworkAvailable()) {
            mGetRedPacketDialog.doRotateAnimation();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs off the UI thread so the one-second pause lets the rotate animation
                        // play before the request is sent. An interrupt is only logged, and the
                        // request is still made.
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
        String red_packet_share_title = String.format(getString(R.string.red_packet_share_title), String.format(Locale.CHINA, "%.2f", redEnvelopeMoney));
        IShare webShare = new WXShare(OrderDetailActivity.this, "YOUR_WX_APP_ID");
        // The key uses Double's default text, e.g. 5 becomes "key=5.0", while the title uses two
        // decimals, "5.00".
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
        // This is made visible first so that either branch below can decide which of the three
        // status texts stays visible.
        mWaitVerifyText01.setVisibility(View.VISIBLE);
        String payPartialPercentage = mOrderBean.getOrderPayPercentage();
        double payPartialPercentageValue = 0;
        try {
            payPartialPercentageValue = Double.parseDouble(payPartialPercentage);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // The prepaid text is shown only if the percentage is non-empty and parses to at least
        // 1e-06. A missing, zero or unparsable value falls through to the audit-status display,
        // because the parsed value stays 0.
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
                // Only the spray-effect audit state greys out the state bar and disables it.
                if (OrderStateEnum.TO_AUDIT_SPRAY_EFFECT.equals(OrderStateEnum.getEnum(Integer.parseInt(orderStateStr)))) {
                    mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                    mOrderStateLayout.setEnabled(false);
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // This runs after the try so that the respray-audit wording replaces the generic state
            // name set above.
            if (orderState == OrderStateEnum.TO_AUDIT_RESPRAY_EFFECT.getValue()) {
                mWaitVerifyText.setText(getString(R.string.to_audit_respray_effect));
            }
            mWaitVerifyText.setVisibility(View.VISIBLE);
            mWaitVerifyText01.setVisibility(View.GONE);
            mPrepaidText.setVisibility(View.GONE);
        }
    }

    private String mOrderId;
    /**
     * A value of zero or less means no broadcast id was given.
     */
    private long mBroadcastId;
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;
    private Context mContext;
    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    @BindView(R.id.wait_verify_text)
    protected CountDownTextView mWaitVerifyText;
    @BindView(R.id.wait_verifyText)
    protected TextView mWaitVerifyText01;
    @BindView(R.id.prepaid_text)
    protected TextView mPrepaidText;
    /**
     * Selects the proprietary endpoints and ProprietaryOrderStateEnum instead of OrderStateEnum.
     */
    private boolean mIsSelfOperatingOrderOrder;
    private GetRedPacketDialog mGetRedPacketDialog;

    /**
     * 显示工作进度
     * showWorkProgress
     *
     */
    private void showWorkProgress() {
        String orderBeanState = mOrderBean.getState();
        int orderState;
        OrderStateEnum orderStateEnum;
        ProprietaryOrderStateEnum proprietaryOrderStateEnum;
        try {
            // A non-numeric state returns before any view is touched. Both enums are looked up
            // from the same number, and the order's origin decides which one is used.
            orderState = Integer.parseInt(orderBeanState);
            orderStateEnum = OrderStateEnum.getEnum(orderState);
            proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        if (mIsSelfOperatingOrderOrder) {
            switch (proprietaryOrderStateEnum) {
                case ORDER_COMPLETE://作业已完成
                    // In each state at most one of the before-confirm, after-confirm and
                    // settlement layouts is visible, and the others are set to GONE.
                    mWorkProgressLayout.setVisibility(View.VISIBLE);
                    mAfterConfirmWorkLayout.setVisibility(View.VISIBLE);
                    mBeforerConfirmWorkLayout.setVisibility(View.GONE);
                    mSettlementWorkLayout.setVisibility(View.GONE);
                    // Self-operating orders pass the area through
                    // CustomTools.checkOrderDetailArea. The non-self-operating branch below shows
                    // the raw area string.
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
                            double notFinishArea = totalArea - finishArea;//未作业亩数
                            // When the team has reported more than the order area, the remaining
                            // area is shown as 0.00 instead of a negative number.
                            if (notFinishArea <= 0) {
                                notFinishArea = 0;
                            }
                            // DecimalFormat("0") rounds half-even to a whole percent. For example,
                            // 30 of 120 mu gives 25, and 45 of 120 (37.5) gives 38. A zero total
                            // area makes the ratio non-finite, so parseInt throws; the catch below
                            // then leaves the progress views as they were.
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
            switch (orderStateEnum) {

                // In states before spraying starts, or outside the normal flow, the whole progress
                // section is hidden.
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
                            // Same percent rounding as the self-operating branch, e.g. 30 of 120
                            // mu gives 25. A zero total area fails the parse and is swallowed by
                            // the catch below.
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
                        // The aircraft count and spray days are shown only when both are present.
                        // Otherwise only the submitted area is shown.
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
                // Once the effect audit has passed, the settlement layout replaces the
                // after-confirm layout and the bar is full.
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
}
