package com.alnelio.login.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.login.presenter.ILoginPresenter;

/**
 * Password login screen driven by LoginPasswordPresenter. Calls to showLoading4Login and
 * hideLoading4Login are paired by the presenter.
 */
public interface ILoginPasswordView extends IBaseView<ILoginPresenter> {

    /**
     * 展示登录中的Loading
     */
    void showLoading4Login();

    /**
     * 隐藏登录中的Loading
     */
    void hideLoading4Login();

    /**
     * 展示toast提示信息
     *  @param errorCode 提示信息错误码
     *  @param msg 提示信息
     */
    void showToast( int errorCode, String msg);

    /**
     * 跳转到主页
     */
    void gotoHomePage();
}
