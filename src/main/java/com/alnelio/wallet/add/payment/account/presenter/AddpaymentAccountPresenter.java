/*
 * Coordinates the add-payment-account screen between its view and the repository. The constructor
 * registers itself with the view, and from then on the view forwards clicks here.
 * requestServer2SendSmsCode validates the phone and asks for an SMS code, editTextInputValid
 * checks the form and shows the first problem, and addPanymentAccount submits it. Every
 * asynchronous callback returns early when the view reference is null. destroy sets it to null
 * after cancelling outstanding requests, so late responses never touch a finished screen.
 */
package com.alnelio.wallet.add.payment.account.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.login.data.ISmsRepository;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.wallet.add.payment.account.data.IPaymentAccountRepository;
import com.alnelio.wallet.add.payment.account.data.PaymentAccountRepository;
import com.alnelio.wallet.add.payment.account.data.bean.AddClientBean;
import com.alnelio.wallet.add.payment.account.data.bean.AddPaymentAccountNetBean;
import com.alnelio.wallet.add.payment.account.view.AddPaymentAccountActivity;
import com.alnelio.wallet.add.payment.account.view.IAddPaymentAccountView;

/**
 * 添加支付账户逻辑实现
 */
public class AddpaymentAccountPresenter implements IAddPaymentAccountPresenter {

    /**
     * Set to null in destroy; every callback checks it before use.
     */
    private IAddPaymentAccountView mAddPaymentAccountView;

    private PaymentAccountRepository mAddPaymentAccountRepository;

    /**
     * Handle from the most recent createSmsCode call, or null if none was made. A later request
     * overwrites it, so destroy cancels only the latest one.
     */
    private Object mSmsCodeCreationRequestIdentifier;

    public AddpaymentAccountPresenter(IAddPaymentAccountView addPaymentAccountView,
                                      PaymentAccountRepository addPaymentAccountRepository) {
        this.mAddPaymentAccountView = addPaymentAccountView;
        this.mAddPaymentAccountRepository = addPaymentAccountRepository;
        // This call is the only place the view gets its presenter, so this object must be
        // constructed before any click reaches the view's mPresenter.
        mAddPaymentAccountView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Requests are cancelled before the view is dropped; the repository skips a null handle,
        // so this works even if no code was ever requested.
        mAddPaymentAccountRepository.cancelSmsCodeCreation(mSmsCodeCreationRequestIdentifier);
        mAddPaymentAccountRepository.cancelAddRequest();
        mAddPaymentAccountView = null;
    }

    /**
     * 请求服务器给用户发送验证码
     */
    @Override
    public void requestServer2SendSmsCode(@NonNull String phone) {
        // Empty input and malformed input get different message codes and send nothing; only a
        // valid phone shows the SMS loading state and starts a request.
        if (StringUtil.isEmpty(phone)) {
            mAddPaymentAccountView.showToast(1104, null);
        } else if (!PhoneUtils.isValidPhone(phone)) {
            mAddPaymentAccountView.showToast(1105, null);
        } else {
            mAddPaymentAccountView.showLoading4SmsCode();
            mSmsCodeCreationRequestIdentifier = mAddPaymentAccountRepository.createSmsCode(phone, new ISmsRepository.SmsCodeCreationListener() {
                @Override
                public void onSmsCodeCreationSuccess() {
                    if (mAddPaymentAccountView == null) {
                        return;
                    }
                    mAddPaymentAccountView.hideLoading4SmsCode();
                    mAddPaymentAccountView.showToast(1400, null);
                    // After a successful send, the send button is blocked for 60 seconds through
                    // the view's countdown.
                    mAddPaymentAccountView.forbidSmsCodeCreation(60);
                }

                @Override
                public void onSmsCodeCreationFailure(int errorCode, String errorMsg) {
                    if (mAddPaymentAccountView == null) {
                        return;
                    }
                    mAddPaymentAccountView.hideLoading4SmsCode();
                    // errorMsg is null for transport failures, in which case the view shows text
                    // looked up from errorCode.
                    mAddPaymentAccountView.showToast(errorCode, errorMsg);
                }

                @Override
                public void onSmsCodeCreationFailure(int errorCode, String errorMsg, String phone) {

                }

            });
        }
    }

    @Override
    public void addPanymentAccount(AddClientBean clientBean) {
        // Loading is shown before the call, and both callbacks hide it, so it stays up until one
        // of them runs.
        mAddPaymentAccountView.showLoading();
        mAddPaymentAccountRepository.addPanymentAccountAsyn(clientBean, new IPaymentAccountRepository.OnAddPaymentAccountLitener() {
            @Override
            public void addSuccess(AddPaymentAccountNetBean netBean) {
                if (mAddPaymentAccountView == null) {
                    return;
                }
                mAddPaymentAccountView.hindloading();
                // Code 0 is sent with the server's info text; if that text is empty, the view
                // shows text for code 0 instead. The screen then moves to the account list.
                mAddPaymentAccountView.showToast(0, netBean.getmInfo());
                mAddPaymentAccountView.gotoAccountListActivity();
            }

            @Override
            public void addFailed(int errcode, String errorMsg) {
                if (mAddPaymentAccountView == null) {
                    return;
                }
                mAddPaymentAccountView.hindloading();
                mAddPaymentAccountView.showToast(errcode, errorMsg);
            }
        });

    }

    @Override
    public boolean editTextInputValid(AddClientBean clientBean) {
        // Starts false and becomes true only when every check passes, so a null bean is rejected
        // without any message.
        boolean isInputValid = false;
        if (clientBean != null) {
            // Checks run in a fixed order and stop at the first failure, showing one message.
            // Person accounts ("1") need a cardholder name, registered phone and SMS code; firm
            // accounts ("2") need a firm name; all need a card number and branch bank, and the
            // optional phone is checked only when filled in. For example, a firm account with a
            // card number but no firm name passes the card check and shows the firm-name message.
            if (clientBean.getAccountType() != null && clientBean.getAccountType().equals(String.valueOf(AddPaymentAccountActivity.RADIO_BUTTON_ACCOUNT_PERSON))
                    && TextUtils.isEmpty(clientBean.getCardholderName())) {
                mAddPaymentAccountView.showToast(ClientMessageCodes.ERROR_BRANCK_CARDHODER_NAME_NULL, null);
            } else if (TextUtils.isEmpty(clientBean.getBankCardId())) {
                mAddPaymentAccountView.showToast(ClientMessageCodes.ERROR_BANK_CARD_NULL, null);
            } else if (clientBean.getAccountType() != null && clientBean.getAccountType().equals(String.valueOf(AddPaymentAccountActivity.RADIO_BUTTON_ACCOUNT_FIRM))
                    && TextUtils.isEmpty(clientBean.getFirmName())) {
                mAddPaymentAccountView.showToast(ClientMessageCodes.ERROR_FIRM_NULL, null);
            } else if (TextUtils.isEmpty(clientBean.getBranchBank())) {
                mAddPaymentAccountView.showToast(ClientMessageCodes.ERROR_BRANCK_BANK_NULL, null);
            } else if (!TextUtils.isEmpty(clientBean.getPhone()) && !PhoneUtils.isValidPhone(clientBean.getPhone())) {
                mAddPaymentAccountView.showToast(1105, null);
            } else if (clientBean.getAccountType() != null && clientBean.getAccountType().equals(String.valueOf(AddPaymentAccountActivity.RADIO_BUTTON_ACCOUNT_PERSON))
                    && TextUtils.isEmpty(clientBean.getRegisterPhone())) {
                mAddPaymentAccountView.showToast(ClientMessageCodes.ERROR_BRANCK_REGISTERBANK_PHONE_NULL, null);
            } else if (clientBean.getAccountType() != null && clientBean.getAccountType().equals(String.valueOf(AddPaymentAccountActivity.RADIO_BUTTON_ACCOUNT_PERSON))
                    && TextUtils.isEmpty(clientBean.getSmsCode())) {
                mAddPaymentAccountView.showToast(ClientMessageCodes.ERROR_BRANCK_SMS_CODE_NULL, null);
            } else {
                isInputValid = true;
            }

        }
        return isInputValid;
    }
}
