package com.alnelio.login.presenter;

import android.support.annotation.NonNull;

/**
 * Presenter for the SMS code page. ERROR_SMS_ERROR is matched against token failure codes so the
 * page can show the code field's own error.
 */
public interface IInputSmsPresenter extends ILoginPresenter {

    /**
     * 错误码：短信验证码错误
     */
    int ERROR_SMS_ERROR = 600020;

    /**
     * 请求服务器发送短信验证码
     *
     * @param phone 用户手机号
     */
    void requestServer2SendSmsCode(@NonNull String phone);

    /**
     * 使用 用户手机号/用户关键字/短信验证码 登录
     *
     * @param phone         用户手机号
     * @param ignoreSmsCode 是否忽略短信验证码,true 为是,false 为否
     * @param smsCode       短信验证码
     */
    void login(@NonNull String phone, boolean ignoreSmsCode, @NonNull String smsCode);


}
