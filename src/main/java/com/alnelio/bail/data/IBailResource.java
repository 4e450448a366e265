package com.alnelio.bail.data;

import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.alnelio.bail.data.bean.TransactionBean;

import java.util.List;

/**
 * Bail balance and stream lookups, plus bail charging through WeChat or the wallet. Every result
 * arrives through the listener.
 */
public interface IBailResource {

    /**
     * get user's bail
     */
    void getBailDetail(IBailDataListener<String> listener);

    /**
     * get user's transaction detail
     *
     * @param pageNum
     * @param pageSize
     * @param listener
     */
    void getTransactionDetail(int pageNum,int pageSize, IBailDataListener<List<TransactionBean>> listener);

    /**
     * get weChat payment parameter from server
     *
     * @param chargeMoney user charge money count value
     * @param listener callback value
     */
    void getWeChatPaymentParameter(double chargeMoney, IBailDataListener<WeChatPaymentParameterBean> listener);

    /**
     * get wallet payment verify code from server
     *
     * @param phoneNumber,  the user's wallet bind phone number
     * @param listener
     */
    void getWalletPaymentVerifyCode(String phoneNumber, IBailDataListener<Object> listener);

    /**
     * verify wallet payment verify code
     *
     * @param phone        the user's wallet bind phone number
     * @param code         the phone verify code
     * @param money        charge bail count
     * @param listener
     */
    void verifyWalletPaymentCode(String phone, String code, String money, IBailDataListener<Object> listener);

    /**
     * get wallet balance
     *
     * @param listener
     */
    void getWalletBalance(IBailDataListener<String> listener);

    /**
     * In BailResource, onFail gets one of three things: the server's code and message, 100 with
     * null details when there is no network, or the transport error code with null details.
     */
    interface IBailDataListener<T> {
        void onSuccess(T t);

        void onFail(int error, String details);
    }


}
