/*
 * Shows the receipt for a paid order. The order id comes from the launching intent or from saved
 * state and is checked in onCreate. Each onStart, which Android runs after onCreate, sends it in a
 * tagged query, and the reply is converted to a display bean and written into the bound views.
 * Tags pile up in a list that onStop walks to cancel queries still pending. Network and server
 * errors leave the screen open with a toast; only a successful reply that cannot be converted
 * closes it.
 */
package com.alnelio.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.constants.PaymentMethodEnum;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.DateUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.payment.paymentsuccess.data.bean.PaymentSuccessBean;
import com.alnelio.payment.paymentsuccess.data.bean.PaymentSuccessNetBean;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

/**
 * 支付成功界面
 */
public class PaymentSuccessfulActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key shared by the launching intent extras and the saved instance state, so either bundle can
     * hand the order id to onCreate.
     */
    public static final String INTENT_PARAMETERS_ORDER_ID = "orderId";//请求用户传来的单号
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mSaleTitle;
    @BindView(R.id.next_textView)
    protected TextView mSaleAdd;//暂时未用到
    @BindView(R.id.tv_payment_success_orderId)
    protected TextView mTvPaymentSuccessOrderId;
    @BindView(R.id.tv_payment_success_pay_state)
    protected TextView mTvPaymentSuccessPayState;
    @BindView(R.id.tv_payment_success_pay_method)
    protected TextView mTvPaymentSuccessPayMethod;
    @BindView(R.id.tv_payment_success_pay_time)
    protected TextView mTvPaymentSuccessPayTime;
    @BindView(R.id.tv_payment_success_pay_money)
    protected TextView mTvPaymentSuccessPayMoney;
    @BindView(R.id.tv_payment_success_pay_discount)
    protected TextView mTvPaymentSuccessPayDiscount;
    @BindView(R.id.ll_payment_success_pay_discount)
    protected LinearLayout mLlPaymentSuccessPayDiscount;
    @BindView(R.id.ll_success_logo)
    protected LinearLayout mLlSuccessLogo;
    /**
     * Set once in onCreate and sent with every query; onSaveInstanceState writes it back under the
     * same key.
     */
    private String mOrderId;
    /**
     * Holds the tag of every query started here; entries are only ever added, so cancelAllRequest
     * walks all of them.
     */
    private List<UUID> mNetRequestTagList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch has no saved state, so the order id is read from the intent extras
        // instead; a recreated screen reads the value onSaveInstanceState stored.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            savedInstanceState = intent.getExtras();
        }
        // checkIntentParameters either returns true or throws, so past this point mOrderId is a
        // non-empty string; a launch without the extra crashes here rather than querying with no
        // id.
        if (checkIntentParameters(savedInstanceState)) {
            mOrderId = savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The data is fetched on every onStart, not once in onCreate, because onStop cancels
        // pending requests. Coming back to the screen loads it again.
        getPaymentSuccessInfoFromNetAndShow();
    }

    @Override
    protected void initView() {
        mTitleLeftImage.setOnClickListener(this);
        this.mSaleTitle.setText(R.string.pay_succed);
        this.mSaleAdd.setVisibility(View.GONE);
        // The tag list is created here and read by onStart and onStop, so initView has to run
        // before either of them.
        mNetRequestTagList = new ArrayList<>();
    }

    @Override
    protected void setContentView() {
        // Binding has to follow setContentView, because the lookups search the view tree the
        // layout just inflated.
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
    }


    /**
     * 检查传入的参数是否有效，无效时抛出异常
     */
    private boolean checkIntentParameters(Bundle savedInstanceState) {
        // Null here means there is neither saved state nor intent extras.
        if (savedInstanceState == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }

        // TextUtils.isEmpty treats null and the empty string alike, so a missing key and a blank
        // id both fail.
        if (TextUtils.isEmpty(savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID))) {
            throw new IllegalArgumentException("INTENT_PARAMETERS_ORDER_ID must not be empty");
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_PARAMETERS_ORDER_ID, mOrderId);
    }

    private void getPaymentSuccessInfoFromNetAndShow() {
        // Without a connection nothing is requested and no loading dialog is shown; only a toast
        // appears.
        if (NetWorkUtils.isNetworkAvailable(this)) {
            showLoading(getString(R.string.loading));
            // Each request gets a fresh UUID tag, kept in the list so cancelAllRequest can cancel
            // it in onStop.
            UUID tag = UUID.randomUUID();
            mNetRequestTagList.add(tag);
            NetWorkActions.getInstance().queryPaymentSuccessInfo(mOrderId, new BaseRequest.Listener<PaymentSuccessNetBean>() {
                // Three outcomes: a null body gives a generic error toast, a non-zero error code
                // shows the server's own message, and code 0 is converted; the screen closes only
                // when that conversion yields null.
                @Override
                public void onResponse(PaymentSuccessNetBean queryPaymentSuccessInfoNetBean, boolean isFromCache) {
                    hideLoading();
                    if (queryPaymentSuccessInfoNetBean != null) {
                        if (queryPaymentSuccessInfoNetBean.getErrorCode() == 0) {
                            PaymentSuccessBean paymentSuccessBean = transPaymentSuccessReturnBean2PaymentSuccessShowBean(queryPaymentSuccessInfoNetBean);
                            if (paymentSuccessBean != null) {
                                setViewValue(paymentSuccessBean);
                            } else {
                                CustomTools.showToast(R.string.order_payment_state_syn, false);
                                finish();
                            }
                        } else {
                            CustomTools.showToast(queryPaymentSuccessInfoNetBean.getInfo(), false);
                        }
                    } else {
                        CustomTools.showToast(R.string.network_other_err, false);
                    }
                }

                // Timeout and no-network each get their own message, and any other code falls to
                // the generic result error; the screen stays open in every case.
                @Override
                public void onFailure(int errorCode, Request request) {
                    hideLoading();
                    if (errorCode == BaseRequest.ERROR_TIME_OUT)
                        CustomTools.showToast(R.string.network_timeout, false);
                    else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK)
                        CustomTools.showToast(R.string.network_con_err, false);
                    else
                        CustomTools.showToast(R.string.result_err, false);
                }
            }, tag);
        } else
            CustomTools.showToast(R.string.network_con_err, false);
    }

    /**
     * 设置支付成功界面的数据
     */
    private void setViewValue(PaymentSuccessBean paymentSuccessBean) {
        // A null bean leaves every view untouched.
        if (paymentSuccessBean != null) {
            mLlSuccessLogo.setVisibility(View.VISIBLE);
            mTvPaymentSuccessOrderId.setText(paymentSuccessBean.getOrderId());
            // Money goes through CustomTools.formatCropArea and is then placed into the
            // R.string.reward format string; the discount below uses the same two steps.
            mTvPaymentSuccessPayMoney.setText(getString(R.string.reward, CustomTools.formatCropArea(paymentSuccessBean.getPayMoney())));
            // The pay time is passed to DateUtil.dateLong2yyyyMMdd together with the pattern it is
            // printed in.
            mTvPaymentSuccessPayTime.setText(DateUtil.dateLong2yyyyMMdd(paymentSuccessBean.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
            mTvPaymentSuccessPayState.setText(paymentSuccessBean.getPayState());
            int payMethod = paymentSuccessBean.getPayMethod();
            // getEnum maps the numeric code to a known payment method; when it returns null the
            // raw number is put into R.string.payment_payment_other instead.
            PaymentMethodEnum paymentMethodEnum = PaymentMethodEnum.getEnum(payMethod);
            if (paymentMethodEnum != null) {
                mTvPaymentSuccessPayMethod.setText(paymentMethodEnum.getName());
            } else {
                mTvPaymentSuccessPayMethod.setText(getString(R.string.payment_payment_other, payMethod));
            }
            double discountMoney = paymentSuccessBean.getDiscountMoney();
            // Amounts at or below 0.001 count as no discount and hide the row: 0.0005 hides it,
            // 0.01 shows it.
            if (discountMoney > 0.001) {//优惠金额大于0.001
                mLlPaymentSuccessPayDiscount.setVisibility(View.VISIBLE);
                mTvPaymentSuccessPayDiscount.setText(getString(R.string.reward, CustomTools.formatCropArea(discountMoney)));
            } else {
                mLlPaymentSuccessPayDiscount.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 处理支付成功返回的bean，将数据转换，提供给展示支付成功界面使用
     *
     * @return 查询支付成功信息本地展示bean
     */
    private PaymentSuccessBean transPaymentSuccessReturnBean2PaymentSuccessShowBean(PaymentSuccessNetBean queryPaymentSuccessInfoNetBean) {
        // Every path that cannot build a display bean returns null: a null input, a missing data
        // or paySuccess object, or an exception from the constructor call, which is printed and
        // swallowed. The caller reads null as an order it cannot show, toasts and finishes.
        PaymentSuccessBean returnBean;
        if (queryPaymentSuccessInfoNetBean == null) {
            returnBean = null;
        } else {
            if (queryPaymentSuccessInfoNetBean.getData() != null && queryPaymentSuccessInfoNetBean.getData().getPaySuccess() != null) {
                PaymentSuccessNetBean.DataBean.PaySuccessBean paySuccessNetBean = queryPaymentSuccessInfoNetBean.getData().getPaySuccess();
                try {
                    returnBean = new PaymentSuccessBean(paySuccessNetBean.getOrderNumber(), paySuccessNetBean.getIsPayName(),
                            paySuccessNetBean.getPayType(), paySuccessNetBean.getOrderPayTime(),
                            paySuccessNetBean.getOrderMoney(), paySuccessNetBean.getPreferentialMoney());
                } catch (Exception e) {
                    e.printStackTrace();
                    returnBean = null;
                }
            } else {
                returnBean = null;
            }
        }
        return returnBean;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps callbacks from arriving after the screen is no longer visible;
        // onStart requests again.
        cancelAllRequest();
    }

    private void cancelAllRequest() {
        // Passes each tag ever added to NetWorkManager.cancelRequest, including tags of queries
        // that have already replied, since none are removed from the list.
        for (UUID uuid : mNetRequestTagList) {
            NetWorkManager.cancelRequest(uuid);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the title's back image has an action; every click, whatever its id, still reaches
        // the tracking call after the switch.
        switch (v.getId()) {

            case R.id.titleLeftImage:
                onBackPressed();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
