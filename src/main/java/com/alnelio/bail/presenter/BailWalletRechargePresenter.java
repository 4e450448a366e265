/*
 * Checks the wallet payment code for a recharge: the phone, code and amount go to the resource,
 * loading shows while the request runs, and the outcome is reported through dedicated success and
 * failure callbacks instead of a generic toast. The constructor registers itself with the view.
 */
package com.alnelio.bail.presenter;

import com.alnelio.bail.data.IBailResource;
import com.alnelio.bail.view.IBailWalletPaymentView;

public class BailWalletRechargePresenter implements IBailWalletRechargePresenter {
    private IBailResource mBailResource;
    private IBailWalletPaymentView mWalletPaymentView;

    public BailWalletRechargePresenter(IBailWalletPaymentView walletPaymentView, IBailResource bailResource) {
        mWalletPaymentView = walletPaymentView;
        mBailResource = bailResource;
        mWalletPaymentView.setPresenter(this);
    }

    @Override
    public void verifyWalletRechargeCode(String phone, String verifyCode, String amount) {
        mWalletPaymentView.showLoading();
        // The amount stays a string and is passed on unconverted.
        mBailResource.verifyWalletPaymentCode(phone, verifyCode, amount, new IBailResource.IBailDataListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                mWalletPaymentView.hideLoading();
                mWalletPaymentView.verifyRechargeCodeSuccess();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mWalletPaymentView.hideLoading();
                mWalletPaymentView.verifyRechargeCodeFailure(errorCode, msg);
            }
        });
    }
}
