/*
 * Shows one order's settlement and sends the user either to the wipe-zero discount request or to
 * payment. onCreate reads the order id and installment flag from the saved state or the launching
 * intent. onStart and pull-to-refresh call getOrderSettlementFromNetAndShow, which checks the
 * response, turns it into an OrderSettlementBean kept in mDisplayOrderSettlementBean, and fills
 * the views through setViewValue. The payment state and review progress in that bean decide which
 * listener the pay button gets and which discount rows are visible. Every request tag is kept in
 * mNetRequestTagList so onStop can cancel them, and onSaveInstanceState writes back the two keys
 * onCreate reads.
 */
package com.alnelio.payment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.constants.PaymentStateEnum;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.payment.ordersettlement.data.OrderSettlementBean;
import com.alnelio.payment.ordersettlement.data.OrderSettlementNetBean;
import com.alnelio.payment.paymentsettlement.view.PaymentActivity;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

/**
 * Shows the settlement of one order and leads to the wipe-zero discount or payment screens. An
 * order id is required. The settlement is fetched again on every onStart and pull-to-refresh, and
 * requests in flight are cancelled in onStop.
 */
public class OrderSettlementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View
        .OnClickListener {

    /**
     * Bundle key for the installment flag. It is read in onCreate and written back in
     * onSaveInstanceState, and when it is true gotoPaymentActivity offers only payment method 1.
     */
    public static final String INTENT_KEY_IS_INSTALLMENT = "isInstallment";
    /**
     * Bundle key for the order id. checkIntentParameters throws when it is missing or empty, and
     * WipeZeroDiscountActivity receives the id under the same key.
     */
    public static final String INTENT_PARAMETERS_ORDER_ID = "orderId";
    /**
     * In onActivityResult, this result code together with REQUEST_CODE_SHOW_QRCODE is passed on to
     * this activity's caller before the screen finishes.
     */
    public static final int RESULT_CODE_PAYMENT_SUCCEED = 2018;
    // 优惠审核状态:0:未申请，1:审核中，2:审核通过，3:驳回 reviewProgress
    public static final int REVIEW_PROGRESS_NOT_APPLY = 0;
    public static final int REVIEW_PROGRESS_UNDER_REVIEW = 1;
    public static final int REVIEW_PROGRESS_SUCCESS = 2;
    public static final int REVIEW_PROGRESS_FAIL = 3;
    private static final String TAG = "OrderSettlementActivity";
    /**
     * Only onActivityResult checks this request code.
     */
    private static final int REQUEST_CODE_SHOW_QRCODE = 2017;
    @BindView(R.id.titleLeftImage)
    protected ImageView mBack;
    @BindView(R.id.title_text)
    protected TextView mSaleTitle;
    @BindView(R.id.next_textView)
    protected TextView mSaleAdd;
    /**
     * 优惠审批按钮
     */
    @BindView(R.id.btn_setting)
    protected ImageView mIvApplyDiscount;
    /**
     * 申请减免金额 0/申请中/通过/未通过
     */
    @BindView(R.id.tv_discount_review_progress)
    protected TextView mTvDiscountReviewProgress;
    /**
     * 抹零优惠入口
     */
    @BindView(R.id.rl_discount_wipe_zero)
    protected LinearLayout mRlDiscountWipeZero;
    /**
     * 优惠后价格区域
     */
    @BindView(R.id.ll_discounted_price)
    protected LinearLayout mLlDiscountedPrice;
    /**
     * 订单号
     */
    @BindView(R.id.tv_order_settlement_order_id)
    protected TextView mTvOrderId;
    /**
     * 产品名称
     */
    @BindView(R.id.product_name)
    protected TextView mProductName;
    /**
     * 服务价格
     */
    @BindView(R.id.service_price)
    protected TextView mServicePrice;
    /**
     * 服务面积
     */
    @BindView(R.id.operationArea)
    protected TextView mOperationArea;
    /**
     * 优惠后价格
     */
    @BindView(R.id.discounted_price)
    protected TextView mDiscountedPrice;
    /**
     * 待支付金额
     */
    @BindView(R.id.pending_payment)
    protected TextView mPendingPayment;
    /**
     * 抹零提示
     */
    @BindView(R.id.tv_discount_wipe_zero_tip)
    protected TextView mTvDiscountWipeZeroTip;
    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_pay)
    protected TextView mTvPay;
    @BindView(R.id.tv_payment_money)
    protected TextView mTvPaymentMoney;
    private String mOrderId;
    /**
     * Holds a tag for every settlement request issued, so onStop can cancel them all.
     */
    private List<UUID> mNetRequestTagList;
    /**
     * The last settlement that passed validation and conversion. It stays null until the first
     * good response, so onClick checks it before reading the review progress.
     */
    private OrderSettlementBean mDisplayOrderSettlementBean;
    /**
     * Decides whether gotoPaymentActivity adds payment methods 2 and 3.
     */
    private boolean mIsInstallment;
    /**
     * Half the screen width in pixels, set by initPopupWindowView. onClick uses it as a negative x
     * offset so the popup opens to the left of the discount button.
     */
    private int mPopupWindowWidth;
    /**
     * Non-null from the moment the discount button builds it until onClick dismisses it and sets
     * it back to null.
     */
    private PopupWindow mPopupWindow;


    /**
     * Only the back arrow, discount button, wipe-zero row and refresh get listeners here. The pay
     * button gets its listener later, from the state-based view setup after each response.
     */
    @Override
    protected void initView() {
        mSaleAdd.setVisibility(View.GONE);// 隐藏标题栏右侧文字
        mIvApplyDiscount.setVisibility(View.VISIBLE);
        mIvApplyDiscount.setImageResource(R.drawable.right_point_ico);// 设置为箭头图标
        mSaleTitle.setText(R.string.order_settlement);

        mIvApplyDiscount.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mRlDiscountWipeZero.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        // Shared by getOrderSettlementFromNetAndShow, which adds to it, and cancelAllNetRequest,
        // which goes through it.
        mNetRequestTagList = new ArrayList<>();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_settlement);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state takes priority over the intent extras. Both use the same keys, so one
        // read path covers both a fresh start and recreation.
        if (null == savedInstanceState) {
            savedInstanceState = getIntent().getExtras();
        }
        // checkIntentParameters either returns true or throws, so an invalid launch stops here and
        // the fields below are never assigned.
        if (checkIntentParameters(savedInstanceState)) {
            mOrderId = savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID);
            mIsInstallment = savedInstanceState.getBoolean(INTENT_KEY_IS_INSTALLMENT);
            // Passing true sets the discount button to GONE.
            initViewByInstallment(true);
        }
    }

    /**
     * 检查 intent 的参数是否有效
     *
     * @param savedInstanceState savedInstanceState Bundle
     * @return true:有效, 无效时抛出异常
     */
    private boolean checkIntentParameters(Bundle savedInstanceState) {
        // A null bundle means there was neither a saved state nor any intent extras.
        if (savedInstanceState != null) {
            String orderId = savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID);
            if (TextUtils.isEmpty(orderId)) {
                throw new IllegalArgumentException("INTENT_PARAMETERS_ORDER_ID must not be empty");
            }
            return true;
        } else {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getOrderSettlementFromNetAndShow();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            // There is no break here, so a click on the popup row falls through to the wipe-zero
            // handling.
            case R.id.rl_goto_discount:
                // 由弹出窗口点击而来
            case R.id.rl_discount_wipe_zero:
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_PARAMETERS_ORDER_ID, mOrderId);
                // The receivable amount is sent only when no discount has been applied for yet. In
                // every other case the bundle carries only the order id.
                if (null != mDisplayOrderSettlementBean && mDisplayOrderSettlementBean.getReviewProgress() ==
                        REVIEW_PROGRESS_NOT_APPLY) {
                    bundle.putDouble("orderAmountReceivable",
                            mDisplayOrderSettlementBean.getPendingPayment());
                }
                gotoActivity(WipeZeroDiscountActivity.class, bundle);

                // When the click came from the popup, the popup is closed and dropped, so the next
                // press of the discount button builds a new one.
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                break;
            case R.id.tv_pay:
                gotoPaymentActivity();
                break;
            case R.id.btn_setting:
                // Works as a toggle. A popup that is showing gets dismissed; otherwise a new popup
                // is built on every press.
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    initPopupWindowView();
                    // Example: on a 1080-pixel-wide screen the popup is 540 wide. With a 96-pixel
                    // button and dip2px(12) equal to 36, x is -540 + 60 = -480, so the popup
                    // extends left from the button and sits 6 dp below it.
                    mPopupWindow.showAsDropDown(v, -mPopupWindowWidth + (mIvApplyDiscount.getWidth() - PhoneUtils
                            .dip2px(12)), PhoneUtils.dip2px(6));
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The discount button is visible only when the argument is false.
     */
    private void initViewByInstallment(boolean isInstallment) {
        mIvApplyDiscount.setVisibility(isInstallment ? View.GONE : View.VISIBLE);
    }

    /**
     * For paid and refunded orders, the pay button only shows a toast and both discount entries
     * are disabled. Unpaid and partially paid orders enable both again and let the review progress
     * decide the rest. Any other state value leaves the views as they already were.
     */
    private void initViewByPaymentStateAndReviewProgress(int paymentState, int reviewProgress) {
        if (paymentState == PaymentStateEnum.PAID.getValue()) {
            // 已全款支付
            mTvPay.setOnClickListener(mHasPaidClickListener);
            mTvPay.setBackgroundColor(getResources().getColor(R.color.divider));
            mRlDiscountWipeZero.setEnabled(false);
            mIvApplyDiscount.setEnabled(false);
        } else if (paymentState == PaymentStateEnum.REFUNDED.getValue()) {
            // 已退款
            mTvPay.setOnClickListener(mRefoundClickListener);
            mTvPay.setBackgroundColor(getResources().getColor(R.color.divider));
            mRlDiscountWipeZero.setEnabled(false);
            mIvApplyDiscount.setEnabled(false);
        } else if (paymentState == PaymentStateEnum.UNPAID.getValue() || paymentState == PaymentStateEnum
                .PARTIAL_PAYMENT.getValue()) {
            // 未支付 || 部分支付
            mRlDiscountWipeZero.setEnabled(true);
            mIvApplyDiscount.setEnabled(true);
            initViewByReviewProgress(reviewProgress);
        }
    }

    /**
     * 初始化界面 --- 根据不同的审核状态
     */
    private void initViewByReviewProgress(int reviewProgress) {
        // Only a rejected review strikes through the discounted price. The other branches reset
        // the paint flags because the same TextView is reused on every refresh.
        switch (reviewProgress) {
            // While the review is pending, the pay button only shows a tip, so payment waits for
            // the review result.
            case REVIEW_PROGRESS_UNDER_REVIEW:
                // 审核中的界面
                mTvDiscountReviewProgress.setText(R.string.discount_checking);
                mRlDiscountWipeZero.setVisibility(View.VISIBLE);
                mTvDiscountWipeZeroTip.setVisibility(View.VISIBLE);
                mLlDiscountedPrice.setVisibility(View.VISIBLE);
                mDiscountedPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG
                        | Paint.EMBEDDED_BITMAP_TEXT_FLAG);// 普通样式，不显示删除线
                mTvPay.setBackgroundColor(getResources().getColor(R.color.divider));
                mTvPay.setOnClickListener(mUnuseClickListener);
                break;
            case REVIEW_PROGRESS_SUCCESS:
                // 已通过的界面
                mTvDiscountReviewProgress.setText(R.string.discount_check_pass);
                mRlDiscountWipeZero.setVisibility(View.VISIBLE);
                mLlDiscountedPrice.setVisibility(View.VISIBLE);
                mTvDiscountWipeZeroTip.setVisibility(View.GONE);
                mDiscountedPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG
                        | Paint.EMBEDDED_BITMAP_TEXT_FLAG);// 普通样式，不显示删除线
                mTvPay.setBackgroundColor(getResources().getColor(R.color.text_prompt));
                mTvPay.setOnClickListener(this);
                break;
            case REVIEW_PROGRESS_FAIL:
                // 未通过审核的界面
                mTvDiscountReviewProgress.setText(R.string.discount_check_failure);
                mRlDiscountWipeZero.setVisibility(View.VISIBLE);
                mLlDiscountedPrice.setVisibility(View.VISIBLE);
                mTvDiscountWipeZeroTip.setVisibility(View.GONE);
                mTvPay.setBackgroundColor(getResources().getColor(R.color.text_prompt));
                mDiscountedPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);// 设置显示删除线
                mTvPay.setOnClickListener(this);
                break;
            // Covers 0 (not applied) and any unknown value: the discounted price and the wipe-zero
            // entry are hidden and payment is allowed.
            default:
                mDiscountedPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG
                        | Paint.EMBEDDED_BITMAP_TEXT_FLAG);// 普通样式，不显示删除线
                // 未申请减免的界面
                mRlDiscountWipeZero.setVisibility(View.GONE);
                mTvDiscountWipeZeroTip.setVisibility(View.GONE);
                mLlDiscountedPrice.setVisibility(View.GONE);
                mTvPay.setBackgroundColor(getResources().getColor(R.color.text_prompt));
                mTvPay.setOnClickListener(this);
                break;
        }
    }

    /**
     * Sizes the popup from the current screen at 50% of the width and 8% of the height, for
     * example 540 by 153 pixels on a 1080 by 1920 display.
     */
    private void initPopupWindowView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);//取得窗口属性
        mPopupWindowWidth = (int) (dm.widthPixels * .5);
        int height = (int) (dm.heightPixels * .08);

        // 获得整个布局的view，我们要在这个view里拿到我们要响应事件的那个popview
        View outerView = getLayoutInflater().inflate(R.layout.popwindow_goto_discount, null, false);
        mPopupWindow = new PopupWindow(outerView, mPopupWindowWidth, height);

        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        // 外部可触摸
        mPopupWindow.setOutsideTouchable(true);

        // 初始化View内容
        outerView.findViewById(R.id.rl_goto_discount).setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        getOrderSettlementFromNetAndShow();
    }

    /**
     * Without network nothing is requested and only a toast is shown. Otherwise the tag is stored
     * before the call so onStop can cancel it.
     */
    private void getOrderSettlementFromNetAndShow() {
        if (NetWorkUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
            // A new UUID for each call lets NetWorkManager cancel each request on its own.
            final UUID requestTag = UUID.randomUUID();
            mNetRequestTagList.add(requestTag);
            NetWorkActions.getInstance().queryOrderSettlement(mOrderId, new BaseRequest.Listener<OrderSettlementNetBean>() {
                @Override
                public void onResponse(OrderSettlementNetBean response, boolean isCacheData) {
                    // The indicator is hidden first so that it closes on every path below.
                    hideLoadingDialog();
                    // The previous display is replaced only by a non-null response with error code
                    // 0 that passes checkNetBeanValid and converts to a bean. Every other case
                    // shows a toast and keeps the old values.
                    if (null != response) {
                        if (response.getErrorCode() == 0) {
                            if (checkNetBeanValid(response)) {
                                OrderSettlementBean orderSettlementBean = transOrderSettlementNetBean2OrderSettlementBean(response);
                                if (null != orderSettlementBean) {
                                    mDisplayOrderSettlementBean = orderSettlementBean;
                                    setViewValue(mDisplayOrderSettlementBean);
                                } else {
                                    CustomTools.showToast(R.string.network_other_err, false);
                                }
                            } else {
                                CustomTools.showToast(R.string.network_other_err, false);
                            }
                        } else {
                            // A nonzero error code shows the server's own info text.
                            CustomTools.showToast(response.getInfo(), false);
                        }
                    } else {
                        CustomTools.showToast(R.string.network_other_err, false);
                    }
                }

                @Override
                public void onFailure(int errorCode, Request request) {
                    hideLoadingDialog();
                    // Timeouts and a missing network each get their own message. Every other error
                    // code falls back to a generic result error.
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        // 网络超时
                        CustomTools.showToast(R.string.network_timeout, false);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        // 网络连接错误
                        CustomTools.showToast(R.string.network_con_err, false);
                    } else {
                        CustomTools.showToast(R.string.result_err, false);
                    }
                }
            }, requestTag);
        } else {
            CustomTools.showToast(R.string.network_con_err, false);
        }
    }

    /**
     * 显示 SwipeRefreshLayout 或 LoadingDialog
     */
    private void showLoadingDialog() {
        // During a pull-to-refresh the swipe spinner already shows that loading is in progress, so
        // the dialog appears only for fetches started from onStart.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showLoading(getString(R.string.loading));
        }
    }

    private void hideLoadingDialog() {
        // Works as the counterpart of showLoadingDialog: it stops whichever indicator was shown,
        // checking the swipe state first.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            hideLoading();
        }
    }

    private void setViewValue(OrderSettlementBean orderSettlementBean) {
        if (null != orderSettlementBean) {
            int reviewProgress = orderSettlementBean.getReviewProgress();
            // The state-dependent view setup runs before the text fields are filled.
            initViewByPaymentStateAndReviewProgress(orderSettlementBean.getPaymentState(), reviewProgress);
            mTvOrderId.setText(orderSettlementBean.getOrderId());
            mProductName.setText(orderSettlementBean.getProductName());
            mServicePrice.setText(getString(R.string.service_price_value, CustomTools.formatCropArea
                    (orderSettlementBean.getServicePrice())));
            // The area is shown with String.valueOf, while the prices go through formatCropArea.
            mOperationArea.setText(getString(R.string.operationArea_value, String.valueOf(orderSettlementBean
                    .getOperationArea())));
            mDiscountedPrice.setText(getString(R.string.discounted_price_value, CustomTools.formatCropArea
                    (orderSettlementBean.getDiscountedPrice())));
            mPendingPayment.setText(formatPrice(getString(R.string.service_price_value, CustomTools.formatCropArea
                    (orderSettlementBean.getPendingPayment()))));
            // The pending amount is written twice, to the detail row and to the bottom bar. The
            // raw double is also stored as the bar's tag.
            mTvPaymentMoney.setText(formatPrice(getString(R.string.service_price_value, CustomTools.formatCropArea
                    (orderSettlementBean.getPendingPayment()))));
            mTvPaymentMoney.setTag(orderSettlementBean.getPendingPayment());
        }
    }

    private boolean checkNetBeanValid(OrderSettlementNetBean orderSettlementNetBean) {
        // A response is valid only if the data and preferential sections exist, the order number
        // and crop name are non-empty, and the final total, unit price and preferential total
        // price are each zero or more. For example, a unit price of -1 rejects the whole response.
        boolean result = false;
        if (null != orderSettlementNetBean && null != orderSettlementNetBean.getDataBean() && null != orderSettlementNetBean
                .getDataBean().getPreferential()) {
            OrderSettlementNetBean.DataBean.PreferentialBean preferntialBean = orderSettlementNetBean
                    .getDataBean().getPreferential();
            result = !(TextUtils.isEmpty(preferntialBean.getOrderNumber())
                    || TextUtils.isEmpty(preferntialBean.getCropsName())
                    || preferntialBean.getFinalTotalPrice() < 0
                    || preferntialBean.getUnitPrice() < 0
                    || preferntialBean.getPreferentialTotalPriceMoney() < 0);
        }
        return result;
    }

    private OrderSettlementBean transOrderSettlementNetBean2OrderSettlementBean(OrderSettlementNetBean
                                                                                        orderSettlementNetBean) {
        // Returns null when the data or preferential section is missing.
        OrderSettlementBean orderSettlementBean = null;
        if (null != orderSettlementNetBean) {
            if (null != orderSettlementNetBean.getDataBean() && null != orderSettlementNetBean.getDataBean()
                    .getPreferential()) {
                OrderSettlementNetBean.DataBean.PreferentialBean preferentialBean = orderSettlementNetBean.getDataBean
                        ().getPreferential();
                final int preferentialState = preferentialBean.getPreferentialState();
                // The constructor takes these nine values by position, so their order must match
                // the parameters of OrderSettlementBean's constructor.
                orderSettlementBean = new OrderSettlementBean(preferentialBean.getOrderNumber(), preferentialBean
                        .getCropsName(), preferentialBean.getUnitPrice(),
                        preferentialBean.getFinalArea(), preferentialBean.getPreferentialMoney(),
                        preferentialBean.getPreferentialTotalPriceMoney(), preferentialBean.getFinalTotalPrice(), preferentialState, preferentialBean.getIsPay());
            }
        }
        return orderSettlementBean;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the request for every tag recorded in mNetRequestTagList.
        cancelAllNetRequest();
    }

    private void cancelAllNetRequest() {
        for (UUID requestTag : mNetRequestTagList) {
            NetWorkManager.cancelRequest(requestTag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same two keys that onCreate reads, so checkIntentParameters accepts the
        // restored bundle.
        outState.putString(INTENT_PARAMETERS_ORDER_ID, mOrderId);
        outState.putBoolean(INTENT_KEY_IS_INSTALLMENT, mIsInstallment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the QR-code request with a payment-succeeded result: the result is passed
        // on to this activity's caller and the screen closes. All other results are ignored.
        if (REQUEST_CODE_SHOW_QRCODE == requestCode && RESULT_CODE_PAYMENT_SUCCEED == resultCode) {
            setResult(RESULT_CODE_PAYMENT_SUCCEED);
            finish();
        }
    }

    /**
     * Pay-button listener while a discount review is pending. It only shows a tip.
     */
    private View.OnClickListener mUnuseClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            CustomTools.showToast(R.string.discount_wipe_zero_tip, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Pay-button listener for fully paid orders. It only shows a toast.
     */
    private View.OnClickListener mHasPaidClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            CustomTools.showToast(R.string.order_state_payment_success, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Pay-button listener for refunded orders. It only shows a toast.
     */
    private View.OnClickListener mRefoundClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            CustomTools.showToast(R.string.order_state_payment_refund, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Shrinks the last two characters to 12 dp; in a 7-character string that is the characters at
     * positions 5 and 6. An empty string or one shorter than four characters returns null, which
     * setText shows as empty text.
     */
    private SpannableString formatPrice(String stringPrice) {
        SpannableString msp = null;
        if (!TextUtils.isEmpty(stringPrice) && stringPrice.length() >= 4) {
            int valueLength = stringPrice.length();
            msp = new SpannableString(stringPrice);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(CustomTools.dip2px(12));
            msp.setSpan(ass, valueLength - 2, valueLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return msp;
    }

    /**
     * 跳转到支付界面
     */
    private void gotoPaymentActivity() {
        try {
            Bundle bundle = new Bundle();
            // The literal key "orderId" has the same value as INTENT_PARAMETERS_ORDER_ID.
            bundle.putString("orderId", mOrderId);

            ArrayList<Integer> paymentMethods = new ArrayList<>();
            // Method 1 is always offered. Methods 2 and 3 are added only for non-installment
            // orders, so an installment order sends just [1].
            paymentMethods.add(1);
            if (!mIsInstallment) {
                // 非分期支付时，增加其他支付方式
                paymentMethods.add(2);
                paymentMethods.add(3);
            }
            bundle.putIntegerArrayList("paymentMethods", paymentMethods);

            gotoActivity(PaymentActivity.class, bundle);
            // 跳转之后直接销毁
            finish();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CustomTools.showToast(R.string.network_other_err, false);
        }
    }
}
