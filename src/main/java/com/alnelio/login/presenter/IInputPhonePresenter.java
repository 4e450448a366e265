package com.alnelio.login.presenter;

import android.support.annotation.NonNull;

/**
 * Presenter for the phone entry page. Login and registration share it, and isLogin tells them
 * apart.
 */
public interface IInputPhonePresenter extends ILoginPresenter {

    /**
     * 请求服务器发送短信验证码
     *
     * @param phone   用户手机号
     * @param isLogin 是否是登录,true 为是,false 为否(注册)
     */
    void requestServer2SendSmsCode(@NonNull String phone, boolean isLogin);

}
