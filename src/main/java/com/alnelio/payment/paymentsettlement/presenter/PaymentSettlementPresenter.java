/*
 * Drives the payment screen by calling the data source and mapping each outcome onto view calls.
 * The settlement request runs first. Only when it yields a non-null bean and a signature was
 * requested does it chain into the Alipay signature request, so the loading indicator stays up
 * across both steps and is hidden by whichever step ends the flow. Any failure hides loading and
 * passes the error code and message to showPromptMsg. The lifecycle methods do nothing.
 */
package com.alnelio.payment.paymentsettlement.presenter;

import android.text.TextUtils;

import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.alnelio.payment.ordersettlement.data.AlipayPaySignatureBean;
import com.alnelio.payment.paymentsettlement.data.IOrderPaymentDataSource;
import com.alnelio.payment.paymentsettlement.data.bean.PaySettlementBean;
import com.alnelio.payment.paymentsettlement.view.IPaymentSettlementView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;

public class PaymentSettlementPresenter implements IPaymentSettlementPresenter {
    private IPaymentSettlementView mPaymentSettlementView;
    private IOrderPaymentDataSource mOrderPaymentDataSource;
    public PaymentSettlementPresenter(IPaymentSettlementView paymentSettlementView,IOrderPaymentDataSource orderPaymentDataSource) {
        mPaymentSettlementView = paymentSettlementView;
        mOrderPaymentDataSource = orderPaymentDataSource;
        // Registers itself with the view during construction, so the view is bound to this
        // presenter before any request starts.
        mPaymentSettlementView.setPresenter(this);
    }

    @Override
    public void getPaymentSettlement(final String orderNum, final boolean isGetAlipaySign) {
        mPaymentSettlementView.showLoadingProgress();
        mOrderPaymentDataSource.getOrderPaymentSettlementAsyn(orderNum, new IOrderPaymentDataSource.IOrderPaymentDataListener<PaySettlementBean>() {
            @Override
            public void onSuccess(PaySettlementBean paySettlementBean) {
                if (paySettlementBean != null) {
                    mPaymentSettlementView.showPaymentSettlement(paySettlementBean);
                    // Loading is not hidden on this branch; getAlipayPaySignature hides it when
                    // the signature call completes, whether it succeeds or fails.
                    if (isGetAlipaySign) {
                        getAlipayPaySignature(orderNum);
                    } else {
                        mPaymentSettlementView.hideLoadingProgress();
                    }
                } else {
                    // A successful response with no settlement page arrives here as null and is
                    // reported as ERROR_NET_DATA_ILLEGAL with no message.
                    mPaymentSettlementView.hideLoadingProgress();
                    //未获取到结算信息
                    mPaymentSettlementView.showPromptMsg(BaseMessageCodes.ERROR_NET_DATA_ILLEGAL, null);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mPaymentSettlementView.hideLoadingProgress();
                mPaymentSettlementView.showPromptMsg(errorCode, msg);
            }
        });
    }

    @Override
    public void getWeChatPaymentParameter(String orderNumber) {
        // A null or empty order number never reaches the data source: the view shows
        // ERROR_ORDER_ORDER_IS_EMPTY and the activity is closed.
        if(TextUtils.isEmpty(orderNumber)) {
            mPaymentSettlementView.showPromptMsg(ClientMessageCodes.ERROR_ORDER_ORDER_IS_EMPTY,"");
            mPaymentSettlementView.finshActivity();
            return;
        }
        mPaymentSettlementView.showLoadingProgress();
        mOrderPaymentDataSource.getWeChatPaymentParameter(orderNumber, new IOrderPaymentDataSource.IOrderPaymentDataListener<WeChatPaymentParameterBean>() {
            @Override
            public void onSuccess(WeChatPaymentParameterBean weChatPatmentParmeter) {
                mPaymentSettlementView.hideLoadingProgress();
                // Loading is hidden before the parameters, already checked by the data source, are
                // handed to the view to start WeChat payment.
                mPaymentSettlementView.callWeCatPayment(weChatPatmentParmeter);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mPaymentSettlementView.hideLoadingProgress();
                mPaymentSettlementView.showPromptMsg(errorCode,msg);
            }
        });
    }

    /**
     * 获取支付宝订单合法性签名
     *
     * @param orderNum 订单编号
     */
    private void getAlipayPaySignature(final String orderNum) {
        mPaymentSettlementView.showLoadingProgress();
        mOrderPaymentDataSource.getAlipayPaymentSignature(orderNum, new IOrderPaymentDataSource.IOrderPaymentDataListener<AlipayPaySignatureBean>() {
            @Override
            public void onSuccess(AlipayPaySignatureBean clientBeanList) {
                // A null bean, produced when the signature is missing or empty, only hides loading
                // and shows no prompt.
                mPaymentSettlementView.hideLoadingProgress();
                if (clientBeanList != null) {
                    //记录下支付宝订单合法性签名
                    mPaymentSettlementView.setAlipayInfoSign(clientBeanList.getPaySignature());
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mPaymentSettlementView.hideLoadingProgress();
                mPaymentSettlementView.showPromptMsg(errorCode, msg);
            }
        });
    }

    /**
     * No lifecycle work: the presenter holds nothing but its view and data source references.
     */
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

    }


}
