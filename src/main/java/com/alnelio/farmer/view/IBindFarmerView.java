/*
 * Callbacks the bind presenter uses to drive the form screen: loading, messages, closing with an
 * error, and success.
 */
package com.alnelio.farmer.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.farmer.presenter.BindFarmerPresenter;

/**
 * 绑定服务员
 */
public interface IBindFarmerView extends IBaseView<BindFarmerPresenter> {
    void showProgressLoading();

    void hideLoading();

    void finishActivity(String errMsg);

    void showToast(int errorCode, String msg);

    void showBindSucceedWidget();
}
