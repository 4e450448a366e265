/*
 * This is the contract the add-payment-account presenter uses to drive its screen. It covers
 * switching between person and firm widgets, showing or hiding the bank-phone and cardholder-name
 * rows, page and SMS-code loading states, toasts, blocking SMS-code requests, and opening the
 * account list.
 */
package com.alnelio.wallet.add.payment.account.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.wallet.add.payment.account.presenter.IAddPaymentAccountPresenter;

/**
 * @Description 账户管理view层借口
 */
public interface IAddPaymentAccountView extends IBaseView<IAddPaymentAccountPresenter> {
    void gotoAccountListActivity();

    void hidePersonRegisterBankPhone();

    void showPersonRegisterBankPhone();

    void showPersonAccountWidget();

    void showFirmWidget();

    void showToast(int type, String message);

    void hindloading();

    void showLoading();

    void showLoading4SmsCode();

    void hideLoading4SmsCode();

    /**
     * 禁止获取短信验证码
     *
     * @param intervelTime
     */
    void forbidSmsCodeCreation(int intervelTime);

    void showCardholderName();

    void hideCardholderName();
}
