/*
 * Handles the two recharge paths: fetching payment parameters for an amount, and requesting a
 * verification code for paying from the wallet. Each method shows loading, calls the resource, and
 * on either outcome hides loading before reporting to the view. The constructor registers this
 * presenter with the view through setPresenter, so the view is wired before any request can start.
 */
package com.alnelio.bail.presenter;

import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.alnelio.bail.data.IBailResource;
import com.alnelio.bail.view.IBailRechargeView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

public class BailRechargePresenter implements IBailRechargePresenter {
    private IBailResource mBailResource;
    private IBailRechargeView mRechargeView;

    public BailRechargePresenter(IBailRechargeView rechargeView, IBailResource bailResource) {
        mRechargeView = rechargeView;
        mBailResource = bailResource;
        mRechargeView.setPresenter(this);
    }

    @Override
    public void getWeChatPaymentParameter(double moneys) {
        mRechargeView.showLoading();
        mBailResource.getWeChatPaymentParameter(moneys, new IBailResource.IBailDataListener<WeChatPaymentParameterBean>() {
            @Override
            public void onSuccess(WeChatPaymentParameterBean data) {
                mRechargeView.hideLoading();
                // The parameters go straight to the view, which starts the payment; nothing is
                // checked here.
                mRechargeView.callWeCatPayment(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mRechargeView.hideLoading();
                mRechargeView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void getWalletPaymentVerifyCode(String phone) {
        mRechargeView.showLoading();
        mBailResource.getWalletPaymentVerifyCode(phone, new IBailResource.IBailDataListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRechargeView.hideLoading();
                // The message is null, so the toast text has to come from the client code.
                mRechargeView.showToast(ClientMessageCodes.SEND_WALLET_PAYMENT_VERIFY_CODE_SUCCESS, null);
                // Moving on to the wallet payment step happens only after the code was sent
                // successfully.
                mRechargeView.goToBailWalletPaymentView();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mRechargeView.hideLoading();
                mRechargeView.showToast(errorCode, msg);
            }
        });
    }
}
