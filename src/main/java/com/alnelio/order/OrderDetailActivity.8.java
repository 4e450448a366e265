package com.alnelio.order;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderEnum;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.workconfirm.view.WorkConfirmActivity;
import com.alnelio.task.data.TaskEnum;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.EspressoIdlingResource;
import com.alnelio.utils.PilotOrderStateHelper;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.CustomDialog;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Order detail screen. The bottom bar (mOrderStateLayout with mWaitVerifyText) is restyled and
 * rewired for each order state. Platform orders use OrderStateEnum and self-operated orders use
 * ProprietaryOrderStateEnum.
 */
@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {
    private long mBroadcastId;
    @BindView(R.id.cash_subsidiles_rl)
    protected RelativeLayout mCashSubsidilesRl;
    @BindView(R.id.cash_subsidiles_text)
    protected TextView mCashSubsidilesText;
    private Context mContext;
    private boolean mIsAssistIsCheck;
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;
    private int mOrderCurrentState;
    private String mOrderId;
    @BindView(R.id.order_price_text)
    protected TextView mOrderPriceText;
    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    @BindView(R.id.prepaid_text)
    protected TextView mPrepaidText;
    private boolean mRentUanIsCheck;
    @BindView(R.id.total_price_text)
    protected TextView mTotalPriceText;
    @BindView(R.id.total_price_text_02)
    protected TextView mTotalPriceText02;
    private String mUnionId;
    private String mUnionMark;
    private String mUserJurisdictionInfo;
    private String mUserType;
    @BindView(R.id.wait_verify_text)
    protected CountDownTextView mWaitVerifyText;
    @BindView(R.id.wait_verifyText)
    protected TextView mWaitVerifyText01;
    /**
     * Never null, and starts empty, so the finish check treats "no tasks" as done.
     */
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mTeamTaskList = new ArrayList<>();
    /**
     * Set elsewhere. It is consumed and reset the next time a to-spray state is checked.
     */
    private boolean needGotoAssignPage = false;
    /**
     * 根据当前的订单状态显示对应的文字
     *
     * @param orderState
     */
    private void checkOrderState(int orderState) {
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

                // One-shot redirect. While set, the to-spray state opens an assignment page
                // instead of wiring the bar, clears the flag, and returns early, so the msg_type
                // "2" override at the end is skipped.
                if(needGotoAssignPage) {
                    if (!TextUtils.isEmpty(mUserType)) {
                        // The synergy page needs both the union mark and the union id. Otherwise
                        // the plain assignment page opens.
                        if (!TextUtils.isEmpty(mUnionMark) && !TextUtils.isEmpty(mUnionId)) {
                            gotoSynergyWorkChooseActivity();
                        } else {
                            gotoAssignedTaskActivity();
                        }
                    } else {
                        // An empty user type means no permission. The jurisdiction message is
                        // shown and nothing opens.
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
                        boolean canClickFinish = true;
                        // An empty task list leaves canClickFinish true. Any task still waiting to
                        // complete turns it false.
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
                            // A null singleId counts as not being the order taker.
                            if (mOrderBean.getSingleId() != null && mOrderBean.getSingleId().equals(userID)) {
                                gotoAreaConfirmActivity();
                            } else {
                                // Only recolors the bar. It stays enabled and keeps this listener,
                                // so it can be tapped again.
                                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                                CustomTools.showToast("您不是接单人,不能进行操作", true);
                            }
                        } else {
                            gotoAreaConfirmActivity();
                        }

                    }
                });
            } else if (OrderStateEnum.TO_AUDIT_COMPLETENESS.compareTo(orderStateEnum) == 0) {
                //"待完工审核"状态
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                // Gray and disabled means no action is available in this state.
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
                // In the effect-audit states only the prepaid amount is shown, and the next-step
                // text is hidden.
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
            // Runs after every state branch, so msg_type "2" always wins. The bar ends up gray and
            // disabled whatever the state set up.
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
        String sid = "";
        // sid stays "" unless the broadcast id is positive.
        if (mBroadcastId > 0) {
            sid = mBroadcastId + "";
        }
        // Stored before the request is sent, so it holds the requested state rather than a
        // confirmed one.
        mOrderCurrentState = resetState;
        showLoading();
        // Marks the app busy for Espresso. The count must be brought back down once the update
        // request finishes, or idle-waiting tests never resume.
        EspressoIdlingResource.increment();
        NetWorkActions.getInstance().updateOrder(sid, "", "", "0", mOrderBean.getSpraying_time(), mOrderBean.getType(), resetState, AccountInfo.getInstance().getUserId() + "", mOrderId, CustomTools.isCheck(mRentUanIsCheck), CustomTools.isCheck(mIsAssistIsCheck), CustomTools.checkEmpty(mOrderBean.getTakeTime()),
                CustomTools.checkEmpty(mOrderBean.getRepayTime()), checkEmpty(""), CustomTools.checkPrice(""),
                CustomTools.checkPrice(mOrderBean.getTotal_price()), mOrderUpdateResultNetBeanListener, "OrderDetailActivity");
    }

    private boolean isSelfOperatingOrder(OrderDetailNetBean.DatasBean.OrderBean innerOrderBean) {
        if (null != innerOrderBean) {
            // Compares the enum value as a string, because getUserOrderType is a string. A null
            // bean counts as not self-operated.
            return String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(innerOrderBean.getUserOrderType());
        }
        return false;
    }

    /**
     * 跳转到作业确认页面
     */
    private void gotoAreaConfirmActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("reportType", 1);
        bundle.putString("orderId", mOrderBean.getOrder_number());
        bundle.putBoolean("selfOperatingOrder", isSelfOperatingOrder(mOrderBean));
        // The area must be a numeric string. Empty or malformed input throws here, because nothing
        // catches it.
        bundle.putDouble("orderArea", Double.parseDouble(mOrderBean.getArea()));
        bundle.putString("workDuration", mOrderBean.getSpraying_time());
        bundle.putString("workAddress", mOrderBean.getTeleAddress());
        bundle.putString("customerType", mOrderBean.getCustomerType());
        // The key is omitted entirely unless the broadcast id is positive.
        if (mBroadcastId > 0) {
            bundle.putString("broadcastId", String.valueOf(mBroadcastId));
        }
        gotoActivity(WorkConfirmActivity.class, bundle);
    }

    /**
     * Null or empty gives ""; any other string is returned unchanged.
     */
    private String checkEmpty(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }


    /**
     * 添加服务费金额 或补贴金额
     */
    private void setEarning() {
        double serviceCharge = 0.0;

        // A malformed subsidy is only logged. serviceCharge stays 0.0, so the row is hidden.
        if (!TextUtils.isEmpty(mOrderBean.getCash_subsidies())) {
            try {
                serviceCharge = Double.parseDouble(mOrderBean.getCash_subsidies());
            } catch (NumberFormatException e) {
                LogUtil.e("OrderDetailActivity", "setEarning malformat combinedValue " + mOrderBean.getCash_subsidies());
            }
        }
        mOrderPriceText.setText(String.format(getString(R.string.yuan), CustomTools.checkPrice(mOrderBean.getOrder_amount())));
        // Treats anything within ±0.000001 as zero. "0.00" hides the subsidy row, while "0.5" or
        // "-2" shows it.
        if (serviceCharge < 0.000001 && serviceCharge > -0.000001) {
            mCashSubsidilesRl.setVisibility(View.GONE);
        } else {
            mCashSubsidilesRl.setVisibility(View.VISIBLE);
            // Shows the raw subsidy string, not the parsed serviceCharge.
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
        if (!TextUtils.isEmpty(rewardPerMu)) {
            try {
                // Adds the per-mu reward to the unit price, keeping one decimal. For example, "12"
                // and "3.5" give "15.5". Locale.CHINA keeps "." as the decimal separator. On a
                // parse failure the raw unit price is shown.
                subsidyMoney = String.format(Locale.CHINA, "%.1f", Double.parseDouble(rewardPerMu) + Double.parseDouble(subsidyMoney));
            } catch (NumberFormatException e) {
                e.printStackTrace();

            }
        }
        String submitHind = getString(R.string.order_submit_hind_, mOrderBean.getCrops_name(), mOrderBean.getArea(), subsidyMoney, mOrderBean.getPlaneNumber(), mOrderBean.getTeleAddress());
        // The message must contain a full-width "（" before a full-width "）". If either is missing,
        // indexOf gives -1, so the span range becomes invalid and setSpan throws.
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
                // Sends the same reset state as the member-selection dialog.
                reSetOrderUpdate(3);
            }
        });
        // Both calls together mean the dialog closes only through its buttons, not by tapping
        // outside or pressing back.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 提示选择成员的dialog
     */
    private void promptUser2SelectMember() {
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
                // Confirming moves the self-operated order to the to-spray state.
                updateProprietaryOrderState(ProprietaryOrderStateEnum.TO_SPRAY.getValue());
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

}
