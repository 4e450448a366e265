package com.alnelio.login.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.login.presenter.ILoginPresenter;

/**
 * Screen for entering the SMS code. It has separate loading states for requesting a code and for
 * logging in.
 */
public interface IInputSmsView extends IBaseView<ILoginPresenter> {

    /**
     * 验证码错误的UI展示
     */
    void showInputSmsError();

    /**
     * 显示正在请求服务器的Loading
     */
    void showLoading4SmsCode();

    /**
     * 隐藏正在请求服务器的Loading
     */
    void hideLoading4SmsCode();

    /**
     * 显示正在登录的Loading
     */
    void showLoading4Login();

    /**
     * 隐藏正在登录的Loading
     */
    void hideLoading4Login();

    /**
     * 跳转图形验证码界面
     * @param key 获取图形验证码的key
     */
    void gotoPicVerificationPage(String key);

    /**
     * 重新开始计时按钮
     */
    void restartCountDownButton();

    /**
     * 跳转到设置登录密码页面
     */
    void gotoPasswordSettingPage(boolean ifUserHasPassword);

    /**
     * 关闭当前页面
     */
    void finishPage();

    /**
     * 显示toast信息
     * @param errorCode 错误码
     * @param msg 提示信息
     */
    void showToast(int errorCode, String msg);
}
