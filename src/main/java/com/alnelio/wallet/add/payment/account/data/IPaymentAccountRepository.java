/*
 * Contract for the data layer behind adding a payment account. It covers an asynchronous add call
 * that reports through a callback, cancellation of pending adds, and SMS code creation. SMS code
 * creation returns an opaque handle that the caller later passes to cancelSmsCodeCreation.
 */
package com.alnelio.wallet.add.payment.account.data;

import android.support.annotation.NonNull;

import com.alnelio.login.data.ISmsRepository;
import com.alnelio.wallet.add.payment.account.data.bean.AddClientBean;
import com.alnelio.wallet.add.payment.account.data.bean.AddPaymentAccountNetBean;

public interface IPaymentAccountRepository {

    /**
     * 添加支付账户
     */
    void addPanymentAccountAsyn(AddClientBean addClientBean,OnAddPaymentAccountLitener addLitener);

    /**
     * 取消网络请求
     */
    void cancelAddRequest();

    /**
     * 删除账户
     */
    void deletePaymentAccountAsyn(int id);

    /**
     * 查询账户列表
     */
    void selectPaymentAccountListAsyn(String phone);

    /**
     * 创建验证码
     */
    Object createSmsCode(@NonNull String phone, @NonNull ISmsRepository.SmsCodeCreationListener listener);

    /**
     * 取消验证码创建
     */
    void cancelSmsCodeCreation(Object creationRequest);

    /**
     * Receives the outcome of addPanymentAccountAsyn: the parsed response on success, or an error
     * code plus an optional message on failure.
     */
    interface OnAddPaymentAccountLitener {

        void addSuccess(AddPaymentAccountNetBean netBean);

        void addFailed(int errocde, String message);
    }
}
