/*
 * One step that checks a wallet recharge verification code.
 */
package com.alnelio.bail.presenter;

public interface IBailWalletRechargePresenter {
    void verifyWalletRechargeCode(String userPhone, String verifyCode, String amount);
}
