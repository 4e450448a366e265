/*
 * Callbacks the password-login presenter drives: read the phone and password fields, show or hide
 * a loading indicator, report messages, and navigate to the home page or to SMS login.
 */
package com.alnelio.login.login_password.presenter;

import com.alnelio.bean.LoginBean;

public interface ILoginPasswordView extends IBaseView<ILoginPasswordView>{

    /**
     * 获取用户手机
     *
     * @return
     */
    String getUserPhone();

    /**
     * 获取用户密码
     *
     * @return
     */
    String getPassword();

    /**
     * 显示加载动画
     */
    void showLoadingView();

    /**
     * 隐藏加载动画
     */
    void hideLoadingView();

    /**
     * 跳转到首页
     */
    void gotoHomePage(LoginBean loginBean);

    /**
     * Opens SMS login, carrying the entered phone number along.
     */
    void gotoLoginBySmsPage(String userPhone);

    /**
     * 显示吐司
     *
     * @param errorCode
     * @param errorInfo
     */
    void showToast(int errorCode, String errorInfo);
}
