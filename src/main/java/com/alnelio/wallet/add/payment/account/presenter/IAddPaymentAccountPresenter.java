/*
 * Actions the add-payment-account view calls on its presenter; editTextInputValid returns false
 * and shows a message when a required field is missing or invalid.
 */
package com.alnelio.wallet.add.payment.account.presenter;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.wallet.add.payment.account.data.bean.AddClientBean;

public interface IAddPaymentAccountPresenter extends IBasePresenter {

    /**
     * 请求服务器发送验证码
     */
    void requestServer2SendSmsCode(String phone);


    /**
     * 添加支付账户
     */
    void addPanymentAccount(AddClientBean clientBean);

    /**
     * 判断输入框是否为空  true 不是空  false 是空
     */
    boolean editTextInputValid(AddClientBean clientBean);
}
