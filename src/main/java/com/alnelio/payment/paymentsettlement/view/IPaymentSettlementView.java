/*
 * Declares the screen side of payment settlement, typed to IPaymentSettlementPresenter: showing
 * and hiding loading, displaying the settled amount, showing prompts, storing the Alipay order
 * signature, launching WeChat payment and closing the screen.
 */
package com.alnelio.payment.paymentsettlement.view;

import android.support.annotation.Nullable;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.alnelio.payment.paymentsettlement.data.bean.PaySettlementBean;
import com.alnelio.payment.paymentsettlement.presenter.IPaymentSettlementPresenter;

/**
 * 结算支付
 */
public interface IPaymentSettlementView extends IBaseView<IPaymentSettlementPresenter> {

    void showLoadingProgress();

    void hideLoadingProgress();

    /**
     * 显示订单金额等信息
     *
     * @param paySettlementBean 结算支付数据
     */
    void showPaymentSettlement(PaySettlementBean paySettlementBean);

    void showPromptMsg(int messageCode, @Nullable String msg);

    void setAlipayInfoSign(String alipayOrderInfo);

    void finshActivity();

    void callWeCatPayment(WeChatPaymentParameterBean weChatPaymentParameter);
}
