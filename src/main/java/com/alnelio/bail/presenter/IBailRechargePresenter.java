/*
 * Starts a recharge by payment parameters or a wallet verification code.
 */
package com.alnelio.bail.presenter;

public interface IBailRechargePresenter {
    void getWeChatPaymentParameter(double money);
    void getWalletPaymentVerifyCode(String phone);
}
