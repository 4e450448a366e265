package com.alnelio.login.data;

import android.support.annotation.NonNull;

/**
 * 获取短信验证码数据交互接口
 */

public interface ISmsRepository {

    /**
     * 创建手机验证码
     *
     * @param phone                  手机号码
     * @param verifyCode             图形验证码
     * @param requestKey             业务编号
     * @param smsCodeCreationListener 请求结果监听器回调
     * @return 请求句柄, 可以用来取消请求
     */
    Object createSmsCode(@NonNull String phone, String verifyCode, String requestKey, @NonNull SmsCodeCreationListener smsCodeCreationListener);

    /**
     * Pass the handle returned by createSmsCode. SmsRepository ignores a null handle.
     */
    void cancelSmsCodeCreation(Object creationRequest);

    interface SmsCodeCreationListener {
        void onSmsCodeCreationSuccess();
        void onSmsCodeCreationFailure(int errorCode, String errorMsg);
        /**
         * Overload that also carries the server's request key. SmsRepository reports every
         * non-zero server code through this one.
         */
        void onSmsCodeCreationFailure(int errorCode, String errorMsg, String requestKey);
    }
}
