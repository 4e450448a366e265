/*
 * Contract through which the wallet recharge presenter reports on the code-entry screen whether
 * the entered code verified, and shows or hides loading.
 */
package com.alnelio.bail.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.bail.presenter.IBailWalletRechargePresenter;

public interface IBailWalletPaymentView extends IBaseView<IBailWalletRechargePresenter> {
    void verifyRechargeCodeSuccess();

    void verifyRechargeCodeFailure(int errCode, String notice);

    void showLoading();

    void hideLoading();

}
