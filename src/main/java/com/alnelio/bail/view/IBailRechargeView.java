/*
 * Contract through which the recharge presenter drives the recharge screen: it launches WeChat
 * payment with server parameters, toggles a loading dialog, opens the wallet code-entry screen and
 * reports errors, with the presenter attached through IBaseView's setPresenter.
 */
package com.alnelio.bail.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.alnelio.bail.presenter.BailRechargePresenter;

public interface IBailRechargeView extends IBaseView<BailRechargePresenter> {

    void callWeCatPayment(WeChatPaymentParameterBean mWeChatPaymentParameterBean);

    void showLoading();

    void hideLoading();

    void goToBailWalletPaymentView();

    void showToast(int errCode,String notice);
}
