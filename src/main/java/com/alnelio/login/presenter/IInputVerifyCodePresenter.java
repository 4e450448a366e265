package com.alnelio.login.presenter;

import android.support.annotation.NonNull;

/**
 * Presenter for the picture check page. requestKey ties the fetched image to the answer sent with
 * the SMS request.
 */
public interface IInputVerifyCodePresenter extends ILoginPresenter {

    /**
     * 请求服务器发送短信验证码
     *
     * @param phone      用户手机号
     * @param verifyCode 图片验证码
     * @param requestKey 标识图片的唯一标识
     */
    void requestServer2SendSmsCode(@NonNull String phone, String verifyCode, String requestKey);

    /**
     * 获取图片验证码
     *
     * @param requestKey 标识图片的唯一标识
     */
    void getPicVerification(@NonNull String requestKey);


}
