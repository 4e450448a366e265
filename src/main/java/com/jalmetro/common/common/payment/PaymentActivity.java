/*
 * Base screen for paying an order. Subclasses supply the title-bar ids, which payment options are
 * visible, the order number and what each option does, while this class inflates the layout, wires
 * click handlers and formats the amount. The Alipay, Alipay QR and wx options first show a
 * confirmation dialog with the amount, and only its positive button proceeds. The company-account
 * option goes straight to its page. The dialog amount comes from the tag set by setTvPaymentMoney,
 * so a subclass should call that before the user taps an option.
 */
package com.jalmetro.common.common.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.payment.alipay.AlipayUtil;
import com.jalmetro.common.common.payment.alipay.bean.AlipayResult;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.widget.CustomDialog;

import java.text.DecimalFormat;

public abstract class PaymentActivity extends BaseActivity {

    private static final String TAG = "PaymentActivity";

    private LinearLayout mLlCompany;
    private LinearLayout mLlAlipayQrCode;
    private LinearLayout mLlAlipay;
    private TextView mTvPaymentMoney;
    private TextView mTvPaymentOrderNumber;
    private LinearLayout mLinearLayoutWxApp;

    private View.OnClickListener mAlipayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // String.valueOf of the tag gives the raw double text, so 12.5 appears as "12.5" in
            // the dialog, not the two-decimal "12.50" shown on screen.
            showPaymentConfirmDialog(getString(R.string.payment_way_alipay), String.valueOf(mTvPaymentMoney.getTag()), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alipay();
                }
            });
        }
    };

    private View.OnClickListener mAlipayQrCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPaymentConfirmDialog(getString(R.string.payment_way_alipay_qr), String.valueOf(mTvPaymentMoney.getTag()), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoAlipayQrCodePaymentPage();
                }
            });
        }
    };

    /**
     * The only option that skips the confirmation dialog.
     */
    private View.OnClickListener mCompanyAccountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gotoCompanyAccountPaymentPage();
        }
    };

    private View.OnClickListener mWxAppPayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPaymentConfirmDialog(getString(R.string.payment_wx_app), String.valueOf(mTvPaymentMoney.getTag()), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoWxAppPaymentPage();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findView must run before initView, because initView attaches listeners to the fields
        // that findView fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        findView();
        initView();
    }

    private void initView() {
        int titleBarLayoutId = getTitleBarLayoutId();
        // A value of 0 means no custom title bar. Otherwise the title bar is inflated and inserted
        // at index 0 of ll_payment's parent, placing it above the payment content.
        if (titleBarLayoutId != 0) {
            View titleView = View.inflate(this, titleBarLayoutId, null);
            ViewGroup parent = (ViewGroup) findViewById(R.id.ll_payment).getParent();
            parent.addView(titleView, 0);
        }
        // Either id may be absent from the layout; findViewById then returns null, and the back
        // handler or title text is skipped.
        View titleBarBack = findViewById(getTitleBarBackId());
        View titleBarTitle = findViewById(getTitleBarTitleId());
        if (titleBarBack != null) {
            titleBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (titleBarTitle != null) {
            if (titleBarTitle instanceof TextView) {
                ((TextView)titleBarTitle).setText(R.string.order_payment);
            } else {
                LogUtil.d(TAG, "titleBarTitle is not TextView");
            }
        }
        mLlAlipay.setOnClickListener(mAlipayClickListener);
        mLlAlipayQrCode.setOnClickListener(mAlipayQrCodeClickListener);
        mLlCompany.setOnClickListener(mCompanyAccountClickListener);
        mLinearLayoutWxApp.setOnClickListener(mWxAppPayClickListener);
    }

    /**
     * Subclass hooks: layout ids for the title bar, visibility flags for each option, order data,
     * and the action taken after each option is confirmed.
     */
    public abstract int getTitleBarLayoutId();
    public abstract int getTitleBarBackId();
    public abstract int getTitleBarTitleId();
    public abstract boolean isShowAlipaySelection();
    public abstract boolean isShowWxPay();
    public abstract boolean isShowAlipayQrCodeSelection();
    public abstract boolean isShowCompanyAccountSelection();
    public abstract String getAlipayOrderInfo();
    public abstract String getPaymentOrderNumber();
    public abstract void processAlipayResult(@NonNull AlipayResult alipayResult);
    public abstract void gotoAlipayQrCodePaymentPage();
    public abstract void gotoCompanyAccountPaymentPage();
    public abstract void gotoWxAppPaymentPage();

    /**
     * Shows the amount with two decimals and keeps the raw double as the view's tag, which the
     * confirmation dialogs read.
     */
    protected void setTvPaymentMoney(double money) {
        paymentMoneyFontChange(formatPrice(money), mTvPaymentMoney);
        mTvPaymentMoney.setTag(money);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so changes to the subclass's flags or order
        // number appear after returning from another screen.
        initPaymentMethod();
        mTvPaymentOrderNumber.setText(getPaymentOrderNumber());
    }

    private void initPaymentMethod() {
        mLlAlipayQrCode.setVisibility(isShowAlipayQrCodeSelection() ? View.VISIBLE : View.GONE);
        mLlCompany.setVisibility(isShowCompanyAccountSelection() ? View.VISIBLE : View.GONE);
        mLlAlipay.setVisibility(isShowAlipaySelection() ? View.VISIBLE : View.GONE);
        mLinearLayoutWxApp.setVisibility(!isShowWxPay() ? View.GONE : View.VISIBLE);
    }

    private void findView() {
        mLlCompany = (LinearLayout) findViewById(R.id.ll_company);
        mLlAlipayQrCode = (LinearLayout) findViewById(R.id.ll_alipay_qr);
        mLlAlipay = (LinearLayout) findViewById(R.id.ll_alipay);
        mLinearLayoutWxApp = (LinearLayout) findViewById(R.id.ll_wxapp);
        mTvPaymentMoney = (TextView) findViewById(R.id.tv_payment_money);
        mTvPaymentOrderNumber = (TextView) findViewById(R.id.tv_payment_order_number);
    }

    /**
     * 调用支付宝支付
     */
    protected void alipay() {
        // Empty or null order info shows a toast and does not start payment.
        String alipayOrderInfo = getAlipayOrderInfo();
        if (!TextUtils.isEmpty(alipayOrderInfo)) {
            // The payment result is handed straight to the subclass through processAlipayResult.
            AlipayUtil.pay(PaymentActivity.this, alipayOrderInfo, new AlipayUtil.OnAlipayResultCallBack() {
                @Override
                public void onAlipayResult(@NonNull AlipayResult aliPayResult) {
                    processAlipayResult(aliPayResult);
                }
            });
        } else {
            Log.d(TAG, "PaymentActivity  alipayOrderInfo is empty");
            Toast.makeText(PaymentActivity.this, R.string.invalid_signature, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示支付dialog
     * @param paymentTypeStr
     * @param paymentMoney
     * @param clickListener 点击确定的回调
     */
    private void showPaymentConfirmDialog(String paymentTypeStr, String paymentMoney, View.OnClickListener clickListener) {
        // The message fills payment_confirm_tip with the payment type and amount; only the
        // positive button carries the action passed in.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.payment_confirm_tip, paymentTypeStr, paymentMoney));
        customDialog.setNegativeButton(getString(R.string.later_pay), null);
        customDialog.setNegativeButton("稍后支付", null);
        customDialog.setPositiveButton(getString(R.string.confirm_payment), clickListener);
        customDialog.show();
    }

    private String formatPrice(double price) {
        // The pattern "0.00" always yields two decimal digits and at least one integer digit, so 3
        // becomes "3.00" and 0.5 becomes "0.50"; rounding uses DecimalFormat's default HALF_EVEN
        // mode.
        DecimalFormat dFormat = new DecimalFormat("0.00");
        return dFormat.format(price);
    }

    private void paymentMoneyFontChange(String price, TextView textView) {
        if (!TextUtils.isEmpty(price) && textView != null) {
            SpannableString spannableString = new SpannableString(price);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(PhoneUtils.dip2px(30));
            // Enlarges only the last two characters, which are the decimal digits from
            // formatPrice; in "12.50", the "50" is drawn at 30dp converted to pixels. formatPrice
            // output is always at least four characters, so the start index is never negative.
            spannableString.setSpan(sizeSpan, price.length() - 2, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
