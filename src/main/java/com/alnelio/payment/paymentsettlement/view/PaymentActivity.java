/*
 * Lets the user pay an order by company account, Alipay in-app, Alipay QR code or WeChat, showing
 * only the methods listed in the paymentMethods extra, or all four when that list is absent or
 * empty. onCreate reads the order id and method list from saved state or intent extras and creates
 * the presenter. onStart asks the presenter for the settlement, whose amount arrives through
 * showPaymentSettlement and gates the QR-code and WeChat paths. After Alipay reports success, a
 * background thread polls the server about every five seconds until the order is paid, then opens
 * the success page and closes. onPause cancels the request tags the polling collects, and
 * onDestroy interrupts the polling thread.
 */
package com.alnelio.payment.paymentsettlement.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.payment.alipay.bean.AlipayResult;
import com.jalmetro.common.common.payment.wechat.WeChatPayment;
import com.jalmetro.common.common.payment.wechat.WeChatUtil;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.alnelio.R;
import com.alnelio.network.NetWorkActions;
import com.alnelio.payment.AccountPaymentsActivity;
import com.alnelio.payment.PaymentSuccessfulActivity;
import com.alnelio.payment.QrCodePaymentActivity;
import com.alnelio.payment.paymentsettlement.data.OrderPaymentDataSource;
import com.alnelio.payment.paymentsettlement.data.bean.PaySettlementBean;
import com.alnelio.payment.paymentsettlement.presenter.IPaymentSettlementPresenter;
import com.alnelio.payment.paymentsettlement.presenter.PaymentSettlementPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomProgressdialog;
import com.alnelio.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 支付方式选择页面
 * 需要限制那些支付方式才显示，就得用到如下字段
 * <p/>
 * Bundle putIntegerArrayList("paymentMethods", [1, 2])
 * 1 = 公司对公账户
 * 2 = 支付宝网页支付
 * 3 = 支付宝扫码支付
 * 4 = 微信
 */
public class PaymentActivity extends com.jalmetro.common.common.payment.PaymentActivity implements IPaymentSettlementView {

    /**
     * Request code for the QR-code page; together with RESULT_CODE_PAYMENT_SUCCEED it is the pair
     * onActivityResult checks before closing this page.
     */
    private static final int REQUEST_CODE_SHOW_QRCODE = 2017;
    private static final int RESULT_CODE_PAYMENT_SUCCEED = 2018;
    /**
     * Bundle keys read in onCreate and written back in onSaveInstanceState; the other pages opened
     * here get the order id under the literal "orderId".
     */
    public static final String INTENT_KEY_ORDER_ID = "orderId";
    public static final String INTENT_KEY_SHOW_PAYMENT_METHODS = "paymentMethods";
    /**
     * Values expected in the paymentMethods list; each isShow... method tests for one of them.
     */
    public static final int PAYMENT_METHOD_COMPANY_ACCOUNT = 1;     // 公司对公账户
    public static final int PAYMENT_METHOD_ALIPAY = 2;     // 支付宝网页支付
    public static final int PAYMENT_METHOD_ALIPAY_QRCODE = 3; //支付宝二维码支付
    public static final int PAYMENT_METHOD_WX_APP = 4; //微信APP支付方式

    /**
     * Polling thread started after an Alipay success; it is interrupted once payment is confirmed
     * and in onDestroy.
     */
    private Thread mScheduledThread;
    private String mOrderId;
    /**
     * May stay null when no list was passed; the isShow... selection methods then show every
     * method.
     */
    private ArrayList<Integer> mShowPaymentMethods;
    /**
     * Zero until showPaymentSettlement stores the amount, so QR-code and WeChat payment are
     * refused before the settlement arrives.
     */
    private double mOrderMoney;
    /**
     * Tags of the status queries, kept so onPause can cancel them; copy-on-write so the polling
     * thread can add tags while the UI thread iterates.
     */
    private List<UUID> mNetRequestTagList;
    private String mAlipaySign;
    private CustomProgressdialog mLoading;
    private IPaymentSettlementPresenter mPaymentSettlementPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a first launch there is no saved state, so the order id and method list come from the
        // intent extras instead.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        // checkIntentParameters either returns true or throws, so a missing bundle or an empty
        // order id ends onCreate with IllegalArgumentException.
        if (checkIntentParameters(savedInstanceState)) {
            mOrderId = savedInstanceState.getString(INTENT_KEY_ORDER_ID);
            mShowPaymentMethods = savedInstanceState.getIntegerArrayList(INTENT_KEY_SHOW_PAYMENT_METHODS);
        }
        mNetRequestTagList = new CopyOnWriteArrayList<>();
        // The presenter reaches this activity only through setPresenter; onStart uses
        // mPaymentSettlementPresenter without a null check, so it must have been assigned by then.
        new PaymentSettlementPresenter(this, new OrderPaymentDataSource());
    }

    private boolean checkIntentParameters(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }

        if (TextUtils.isEmpty(savedInstanceState.getString(INTENT_KEY_ORDER_ID))) {
            throw new IllegalArgumentException("INTENT_KEY_ORDER_ID " + "must not be empty");
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付成功，则直接关闭本页面
        if (REQUEST_CODE_SHOW_QRCODE == requestCode && RESULT_CODE_PAYMENT_SUCCEED == resultCode) {
            setResult(RESULT_CODE_PAYMENT_SUCCEED);
            finish();
        }
    }

    /**
     * Unlike isShowAlipaySelection, a null or empty list gives false here: for [2] both return
     * true, but for null this returns false while isShowAlipaySelection returns true.
     */
    private boolean isShowAlipay() {
        boolean isShowAlipay = false;
        if (mShowPaymentMethods != null && mShowPaymentMethods.contains(PAYMENT_METHOD_ALIPAY)) {
            isShowAlipay = true;
        }
        return isShowAlipay;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the settlement amount is fetched again each time the page comes
        // back into view.
        mPaymentSettlementPresenter.getPaymentSettlement(mOrderId, isShowAlipay());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that onCreate after recreation reads them from the saved bundle
        // and not from the intent.
        outState.putSerializable(INTENT_KEY_ORDER_ID, mOrderId);
        outState.putIntegerArrayList(INTENT_KEY_SHOW_PAYMENT_METHODS, mShowPaymentMethods);
    }

    @Override
    public int getTitleBarLayoutId() {
        return R.layout.title_bar_layout;
    }

    @Override
    public int getTitleBarBackId() {
        return R.id.titleLeftImage;
    }

    @Override
    public int getTitleBarTitleId() {
        return R.id.title_text;
    }

    @Override
    public void gotoCompanyAccountPaymentPage() {
        Intent intent = new Intent(this, AccountPaymentsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        // 1 is the same value as PAYMENT_METHOD_COMPANY_ACCOUNT; this page stays open underneath
        // the account page.
        bundle.putInt("paymentMethod", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String getAlipayOrderInfo() {
        // Returns whatever setAlipayInfoSign last stored, or null before the presenter has
        // supplied it.
        return mAlipaySign;
    }

    /**
     * Each round sleeps 50 × 100 ms, about 5 s, then queries the status once. Checking for
     * interruption every 100 ms lets an interrupt stop the thread within about a tenth of a second
     * instead of after a full wait, and the loop has no other exit.
     */
    private void startScheduledQueryPaymentState() {
        mScheduledThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    for (int i = 0; i < 50; i++) {
                        try {
                            TimeUnit.MILLISECONDS.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }

                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                    }

                    queryPaymentState();
                }
            }
        });
        mScheduledThread.start();
    }

    @Override
    public void onPause() {
        // Cancelling before super.onPause stops outstanding status queries from answering while
        // the page is not in front; the polling thread itself is not stopped here.
        cancelAllNetRequest();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null when no Alipay success was reported, since only startScheduledQueryPaymentState
        // assigns it.
        if (mScheduledThread != null) {
            mScheduledThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * 取消所有的网络请求
     */
    private void cancelAllNetRequest() {
        // Goes over every tag added by queryPaymentState since the page was created, because tags
        // are only ever added to the list.
        for (UUID uuid : mNetRequestTagList) {
            NetWorkManager.cancelRequest(uuid);
        }
    }

    /**
     * 查询支付状态
     */
    private void queryPaymentState() {
        // A fresh tag for each query lets cancelAllNetRequest cancel this request later.
        UUID uuid = UUID.randomUUID();
        mNetRequestTagList.add(uuid);
        NetWorkActions.getInstance().queryPaymentIsSuccess(mOrderId, new BaseRequest.NetWorkThreadListener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result) {
                // Error code 0 means the order is paid. A null result, any other code or onFailure
                // leaves the thread to query again after the next 5 s wait.
                if (result != null && result.getErrorCode() == 0) {
                    try {
                        // Interrupting stops the loop at its next sleep or interrupt check, so no
                        // further queries are sent.
                        mScheduledThread.interrupt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // UI changes are posted with runOnUiThread so they run on the main thread
                    // whichever thread delivers this response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingProgress();
                            Intent intent = new Intent(PaymentActivity.this, PaymentSuccessfulActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", mOrderId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errorCode, String errMsg) {

            }
        }, uuid);
    }

    @Override
    public void processAlipayResult(@NonNull AlipayResult result) {
        // 处理交易请求返回的异步通知
        if ("9000".equals(result.getResultStatus())) {
            // 支付成功，查询支付状态，成功后启动详情页面，然后关闭当前页面
            showLoading(getString(R.string.paying));
            // The client's success status is then confirmed by polling the server; the loading
            // dialog shown above stays up until a poll sees the order paid.
            startScheduledQueryPaymentState();
        } else {
            // 暂未支付
            CustomTools.showToast(R.string.pay_fail, false);
        }
    }

    @Override
    public void gotoAlipayQrCodePaymentPage() {
        // Double.compare treats exactly 0.0 as zero: with mOrderMoney 0.0 only the toast appears,
        // while with 12.5 the QR-code page opens for a result.
        if (Double.compare(mOrderMoney, 0d) == 0) {
            CustomTools.showToast(R.string.payment_zero_error, false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", mOrderId);
            Intent intent = new Intent(this, QrCodePaymentActivity.class);
            intent.putExtras(bundle);
            // Started for a result so onActivityResult can close this page when the QR-code page
            // reports success.
            startActivityForResult(intent, REQUEST_CODE_SHOW_QRCODE);
        }
    }

    @Override
    public void gotoWxAppPaymentPage() {
        if (Double.compare(mOrderMoney, 0d) == 0) {
            CustomTools.showToast(R.string.payment_zero_error, false);
        } else if (!WeChatUtil.isWeChatInstall(this)) {
            CustomTools.showToast(R.string.wechat_no_install, false);
        } else {
            // The callback is registered under this order id before the presenter is asked for
            // payment parameters. errCode 0 opens the success page with the order number it
            // reports, -1 and -2 show toasts, and other codes are ignored.
            WXPayEntryActivity.setWeChatCallBack(mOrderId, new WXPayEntryActivity.WeChatPaymentCallBack() {
                @Override
                public void weChatPaymentCallBack(String orderNumber, int errCode) {
                    switch (errCode) {
                        case 0:
                            // 跳转支付成功页面
                            Intent intent = new Intent(PaymentActivity.this, PaymentSuccessfulActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderNumber);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            break;
                        case -1:
                            CustomTools.showToast(getString(R.string.wechat_err), false);
                            break;
                        case -2:
                            CustomTools.showToast(getString(R.string.wechat_err_cancel), false);
                            break;
                    }
                }
            });
            mPaymentSettlementPresenter.getWeChatPaymentParameter(mOrderId);
        }
    }

    @Override
    public String getPaymentOrderNumber() {
        return mOrderId;
    }

    @Override
    public boolean isShowAlipaySelection() {
        // A null or empty list means no restriction; otherwise a method shows only when its
        // constant is in the list, so [1, 4] shows only company account and WeChat.
        return mShowPaymentMethods == null || mShowPaymentMethods.isEmpty() || mShowPaymentMethods.contains(PAYMENT_METHOD_ALIPAY);
    }

    @Override
    public boolean isShowAlipayQrCodeSelection() {
        return mShowPaymentMethods == null || mShowPaymentMethods.isEmpty() || mShowPaymentMethods.contains(PAYMENT_METHOD_ALIPAY_QRCODE);
    }

    @Override
    public boolean isShowCompanyAccountSelection() {
        return mShowPaymentMethods == null || mShowPaymentMethods.isEmpty() || mShowPaymentMethods.contains(PAYMENT_METHOD_COMPANY_ACCOUNT);
    }

    @Override
    public boolean isShowWxPay() {
        return mShowPaymentMethods == null || mShowPaymentMethods.isEmpty() || mShowPaymentMethods.contains(PAYMENT_METHOD_WX_APP);
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @Override
    public void showPaymentSettlement(PaySettlementBean paySettlementBean) {
        // Stores the amount for the zero checks before the payment pages and passes it to the base
        // class for display.
        mOrderMoney = paySettlementBean.getOrderMoney();
        super.setTvPaymentMoney(mOrderMoney);
    }

    @Override
    public void showPromptMsg(int messageCode, @Nullable String msg) {
        // A non-empty server message takes precedence; otherwise the code is mapped to a string
        // resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(messageCode), false);
        }
    }

    @Override
    public void setAlipayInfoSign(String alipayInfoSign) {
        this.mAlipaySign = alipayInfoSign;
    }

    @Override
    public void finshActivity() {
        finish();
    }

    @Override
    public void callWeCatPayment(WeChatPaymentParameterBean weChatPaymentParameter) {
        WeChatPayment weChatPayment = new WeChatPayment();
        // Passes mOrderId, the same key the WeChat callback was registered under in
        // gotoWxAppPaymentPage.
        weChatPayment.weChatAppPayment(mOrderId, this, "YOUR_WECHAT_APP_ID",
                weChatPaymentParameter);
    }

    @Override
    public void setPresenter(IPaymentSettlementPresenter presenter) {
        this.mPaymentSettlementPresenter = presenter;
    }

    /**
     * A dialog is created only when none is showing, so repeated calls reuse it. With no argument, the
     * default loading text is used.
     */
    private synchronized void showLoading(String... msg) {
        // When a dialog is already showing, the passed text is ignored, so the paying text does
        // not appear if a default loading dialog is still up.
        if (mLoading == null || !mLoading.isShowing()) {
            if (msg == null || msg.length == 0) {
                mLoading = new CustomProgressdialog(this, getString(R.string.loading_msg), true, true);
            } else {
                mLoading = new CustomProgressdialog(this, msg[0], true, true);
            }
        }
    }

    private synchronized void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            // Clearing the reference makes the next showLoading build a new dialog.
            mLoading = null;
        }
    }
}
