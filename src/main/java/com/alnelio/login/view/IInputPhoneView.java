package com.alnelio.login.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.login.presenter.ILoginPresenter;

/**
 * Phone-entry view. Its presenter is typed as ILoginPresenter.
 */
public interface IInputPhoneView extends IBaseView<ILoginPresenter> {

    /**
     * 显示正在获取验证码的Loading
     */
    void showLoading4SmsCode();

    /**
     * 隐藏正在获取验证码的Loading
     */
    void hideLoading4SmsCode();

    /**
     * 显示Toast提示信息
     * @param errorCode 错误码
     * @param msg 提示信息，为空时按错误码显示
     */
    void showToast(int errorCode, String msg);

    /**
     * 跳转输入验证码界面
     */
    void gotoInputSmsCodePage();

    /**
     * 跳转输入图形验证码界面
     * @param key 获取图形验证码的key
     */
    void gotoPicVerificationPage(String key);

    /**
     * 显示用户未注册
     */
    void showUserNotRegisterHint();

    /**
     * 显示用户已经注册
     */
    void showUserRegisteredHint();
}
