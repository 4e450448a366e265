/*
 * Shows the bank transfer details a user needs to pay an order by remittance, either to a company
 * account or to an individual account. onCreate reads the order id and payment method from the
 * saved state or the launching intent, throws on bad input, and sets the labels for that method.
 * Each onStart queries the payment account for the order and fills the fields, and onStop cancels
 * every request tagged so far. The copy button carries data, and so can copy it, only after the
 * returned account matches the expected values held in string resources.
 */
package com.alnelio.payment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.payment.accountpayment.data.bean.AccountPaymentBean;
import com.alnelio.payment.accountpayment.data.bean.AccountPaymentNetBean;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

/**
 * 汇款信息界面
 */

public class AccountPaymentsActivity extends BaseActivity implements View.OnClickListener {
    //传入的参数：订单id
    public static final String INTENT_PARAMETERS_ORDER_ID = "orderId";
    //传入的参数：汇款方式
    public static final String INTENT_PARAMETERS_PAYMENT_METHOD = "paymentMethod";
    //公对公汇款
    public static final int PAYMENT_METHOD_COMPANY = 1;
    //个人银行汇款
    public static final int PAYMENT_METHOD_INDIVIDUAL = 2;
    //汇款方式
    private int mPaymentMethod;
    //订单id
    private String mOrderId;
    //返回图标
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    //标题
    @BindView(R.id.title_text)
    protected TextView mSaleTitle;
    /**
     * Title bar action view; initView hides it, so this screen shows no action there.
     */
    @BindView(R.id.next_textView)
    protected TextView mSaleAdd;
    //请按以下信息付款
    @BindView(R.id.tv_account_payment_tip)
    protected TextView mTvAccountPaymentTip;
    //订单号
    @BindView(R.id.tv_account_payment_order_number)
    protected TextView mTvAccountPaymentOrderNumber;
    //转账方式
    @BindView(R.id.tv_payment_method)
    protected TextView mTvPaymentMethod;
    //转账金额
    @BindView(R.id.tv_payment_money)
    protected TextView mTvPaymentMoney;
    //转账账户
    @BindView(R.id.tv_account_type)
    protected TextView mTvAccountType;
    //复制信息
    @BindView(R.id.bt_copy_info)
    protected TextView mBtCopyInfo;

    //用户户名
    @BindView(R.id.tv_payment_account)
    protected TextView mTvPaymentAccount;

    //列表项：账号
    @BindView(R.id.tv_payment_account_number)
    protected TextView mTvPaymentAccountNumber;
    //列表项：开户行
    @BindView(R.id.tv_payment_account_bank)
    protected TextView mTvPaymentAccountBank;
    //列表项：行号
    @BindView(R.id.tv_payment_account_bank_num)
    protected TextView mTvPaymentAccountBankNum;
    //列表项：打款识别ID
    @BindView(R.id.tv_payment_id)
    protected TextView mTvPaymentId;

    /**
     * 包裹列表项：行号的LinearLayout，个人转账时没有这一列，所以用来设置是否显示
     */
    @BindView(R.id.ll_payment_account_bank_num)
    protected LinearLayout mLlPaymentAccountBankNum;

    /**
     * Holds the tag of every request this screen starts, so cancelAllRequest can cancel them all
     * in onStop. Tags are only added, never removed, so cancelling also covers requests that have
     * already finished.
     */
    private List<UUID> mNetRequestTagList;

    @Override
    protected void initView() {
        mSaleTitle.setText(R.string.checkout_counter);
        mSaleAdd.setVisibility(View.GONE);
        mTitleLeftImage.setOnClickListener(this);
        mBtCopyInfo.setOnClickListener(this);
        // The list must exist before getAccountPaymentFromNetAndShow adds a tag or onStop iterates
        // it.
        mNetRequestTagList = new ArrayList<>();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_account_payment);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.bt_copy_info:
                // The tag is set only by setViewValueAndCheckAccountValid, after a load whose
                // account passes checkAccountValid; before that it is null and the failure toast
                // shows instead.
                AccountPaymentBean accountPayment = (AccountPaymentBean) v.getTag();
                if (accountPayment != null) {
                    // The copied text is the bean's toString followed by the payment id tip
                    // string.
                    copyToClipboard(accountPayment.toString() + getString(R.string.payment_id_tip), this);
                } else {
                    CustomTools.showToast(R.string.copy_fail, false);
                }
                break;
            default:
                break;
        }
        // Runs after the switch, so every click, including back, is reported to the analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first launch there is no saved state, so the intent extras are read instead; after
        // recreation the values written by onSaveInstanceState are read under the same keys.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            savedInstanceState = intent.getExtras();
        }
        //检查传入参数
        if (checkIntentParameters(savedInstanceState)) {
            // checkIntentParameters either returns true or throws, so these reads only happen with
            // a non-empty order id and a method of 1 or 2. The bound views must already be set
            // here, because initViewByPaymentMethod and the order number write to them.
            mPaymentMethod = savedInstanceState.getInt(INTENT_PARAMETERS_PAYMENT_METHOD);
            mOrderId = savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID);
            initViewByPaymentMethod(mPaymentMethod);
            mTvAccountPaymentOrderNumber.setText(mOrderId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading runs on every onStart to pair with the cancel in onStop. Returning to the
        // screen refetches the data.
        getAccountPaymentFromNetAndShow();
    }

    /**
     * Throws IllegalArgumentException for a null bundle, a null or empty order id, or a method
     * other than PAYMENT_METHOD_COMPANY or PAYMENT_METHOD_INDIVIDUAL; it never returns false.
     */
    private boolean checkIntentParameters(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }
        String orderId = savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID);
        if (TextUtils.isEmpty(orderId)) {
            throw new IllegalArgumentException("INTENT_PARAMETERS_ORDER_ID must not be empty");
        }
        // A missing key reads as 0, which matches neither method and so throws; for example, a
        // bundle with only an order id fails here.
        int paymentWay = savedInstanceState.getInt(INTENT_PARAMETERS_PAYMENT_METHOD, 0);
        if (paymentWay != PAYMENT_METHOD_COMPANY && paymentWay != PAYMENT_METHOD_INDIVIDUAL) {
            throw new IllegalArgumentException("INTENT_PARAMETERS_PAYMENT_METHOD Incoming error");
        }
        return true;
    }

    private void initViewByPaymentMethod(int paymentMethod) {
        // Repeats the method check so that a direct call with a bad value throws instead of
        // falling into the individual branch.
        if (paymentMethod != PAYMENT_METHOD_COMPANY && paymentMethod != PAYMENT_METHOD_INDIVIDUAL) {
            throw new IllegalArgumentException("INTENT_PARAMETERS_PAYMENT_METHOD Incoming error");
        }
        switch (paymentMethod) {
            case PAYMENT_METHOD_COMPANY:
                mTvAccountPaymentTip.setText(R.string.company_accounts_tip);
                mTvPaymentMethod.setText(R.string.payment_method_transfer_company_accounts);
                mTvAccountType.setText(R.string.company_payment);
                // Only the company transfer shows the bank number row; the individual branch hides
                // it.
                mLlPaymentAccountBankNum.setVisibility(View.VISIBLE);
                break;
            case PAYMENT_METHOD_INDIVIDUAL:
            default:
                mTvAccountPaymentTip.setText(R.string.individual_accounts_tip);
                mTvPaymentMethod.setText(R.string.payment_method_transfer_individual_accounts);
                mTvAccountType.setText(R.string.individual_payment);
                mLlPaymentAccountBankNum.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the intent extras, so onCreate can validate a restored bundle with
        // checkIntentParameters.
        outState.putInt(INTENT_PARAMETERS_PAYMENT_METHOD, mPaymentMethod);
        outState.putString(INTENT_PARAMETERS_ORDER_ID, mOrderId);
    }

    private void getAccountPaymentFromNetAndShow() {
        // Without a network only a toast appears, and the screen keeps whatever values it already
        // shows.
        if (NetWorkUtils.isNetworkAvailable(this)) {
            showLoading(getString(R.string.loading));
            // A fresh tag per request lets onStop cancel it through NetWorkManager.
            UUID tag = UUID.randomUUID();
            mNetRequestTagList.add(tag);
            NetWorkActions.getInstance().queryPaymentAccount(mOrderId, mPaymentMethod, new BaseRequest.Listener<AccountPaymentNetBean>() {
                @Override
                public void onResponse(AccountPaymentNetBean response, boolean isFromCache) {
                    // The loading indicator is hidden before any branch, so every response outcome
                    // clears it.
                    hideLoading();
                    if (response != null) {
                        // An error code of 0 is treated as success; any other code shows the
                        // response's info text as the toast.
                        if (response.getErrorCode() == 0) {
                            // A response that fails checkNetBeanValid shows an error and closes
                            // the screen after 500 ms, while a null from the conversion below only
                            // shows the error and keeps the screen open.
                            if (AccountPaymentNetBean.checkNetBeanValid(response)) {
                                AccountPaymentBean accountPaymentBean = AccountPaymentBean.transAccountPaymentReturnBean2AccountPaymentShowBean(response);
                                if (accountPaymentBean != null) {
                                    setViewValueAndCheckAccountValid(accountPaymentBean);
                                } else {
                                    CustomTools.showToast(R.string.network_other_err, false);
                                }
                            } else {
                                CustomTools.showToast(R.string.network_other_err, false);
                                // A Handler built with no arguments posts to the looper of the
                                // thread running onResponse, so finish runs there after the delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AccountPaymentsActivity.this.finish();
                                    }
                                }, 500);
                            }
                        } else {
                            CustomTools.showToast(response.getInfo(), false);
                        }
                    } else {
                        CustomTools.showToast(R.string.network_other_err, false);
                    }
                }

                @Override
                public void onFailure(int error, Request request) {
                    // Timeout and no active network each get their own message; any other error
                    // code falls through to a generic result error.
                    hideLoading();
                    //0：超时，1：网络连接错误
                    if (error == BaseRequest.ERROR_TIME_OUT) {
                        CustomTools.showToast(R.string.network_timeout, false);
                    } else if (error == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        CustomTools.showToast(R.string.network_con_err, false);
                    } else {
                        CustomTools.showToast(R.string.result_err, false);
                    }
                }
            }, tag);
        } else {
            CustomTools.showToast(R.string.network_con_err, false);
        }
    }

    private void setViewValueAndCheckAccountValid(AccountPaymentBean accountPaymentBean) {
        if (accountPaymentBean != null) {
            // The order amount goes through CustomTools.formatCropArea and is then placed into the
            // reward format string.
            mTvPaymentMoney.setText(getString(R.string.reward, CustomTools.formatCropArea(accountPaymentBean.getOrderMoney())));
            mTvPaymentAccount.setText(accountPaymentBean.getAccountName());
            mTvPaymentAccountNumber.setText(accountPaymentBean.getAccount());
            mTvPaymentAccountBank.setText(accountPaymentBean.getOpenBank());
            // The bank number is filled even for individual transfers, where
            // initViewByPaymentMethod hides its row.
            mTvPaymentAccountBankNum.setText(accountPaymentBean.getUnionpayNumber());
            mTvPaymentId.setText(accountPaymentBean.getRemittanceIdentificationNumber());
            // A mismatch disables copying and shows a dialog the user must confirm, and this
            // branch sets no tag on the copy button.
            if (!checkAccountValid(accountPaymentBean, mPaymentMethod)) {
                mBtCopyInfo.setEnabled(false);
                showAlertDialog();
            } else {
                mBtCopyInfo.setEnabled(true);
                // This tag is what onClick reads as the data to copy.
                mBtCopyInfo.setTag(accountPaymentBean);
            }
        }
    }

    private void showAlertDialog() {
        // setCancelable(false) keeps back presses and outside touches from closing the dialog;
        // only the confirm button dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(AccountPaymentsActivity.this)
                .setMessage(getString(R.string.account_error_info))
                .setCancelable(false)
                .setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Returns true only when the account number, opening bank and account name all equal the
     * string resources for the given method; the bank number and remittance ID are not compared. A
     * null bean or any other method returns false. Because equals is called on the resource
     * string, a null field gives false instead of an exception.
     */
    private boolean checkAccountValid(AccountPaymentBean accountPaymentBean, int paymentMethod) {
        boolean vaild = false;
        if (accountPaymentBean != null) {
            switch (paymentMethod) {
                case PAYMENT_METHOD_COMPANY:
                    vaild = getString(R.string.company_account_number).equals(accountPaymentBean.getAccount())
                            && getString(R.string.company_account_bank).equals(accountPaymentBean.getOpenBank())
                            && getString(R.string.company_account_name).equals(accountPaymentBean.getAccountName());
                    break;
                case PAYMENT_METHOD_INDIVIDUAL:
                    vaild = getString(R.string.individual_account_number).equals(accountPaymentBean.getAccount())
                            && getString(R.string.individual_account_bank).equals(accountPaymentBean.getOpenBank())
                            && getString(R.string.individual_account_name).equals(accountPaymentBean.getAccountName());
                    break;

                default:
                    break;
            }
        }
        return vaild;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are cancelled whenever the screen is stopped. onStart starts
        // a new one.
        cancelAllRequest();
    }

    private void cancelAllRequest() {
        for (UUID tag : mNetRequestTagList) {
            NetWorkManager.cancelRequest(tag);
        }
    }

    /**
     * 复制内容到剪贴板
     * @param content 复制的内容
     * @param context 调用者
     */
    private void copyToClipboard(String content, Context context) {
        // Uses the passed context for the system service and sets a plain text clip with a null
        // label; the success toast shows right after the clip is set.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        CustomTools.showToast(R.string.copy_success,false);
    }
}
