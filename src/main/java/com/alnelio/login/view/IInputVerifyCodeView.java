package com.alnelio.login.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.login.presenter.ILoginPresenter;

/**
 * Screen for the picture verification code that is required before an SMS code can be sent.
 */
public interface IInputVerifyCodeView extends IBaseView<ILoginPresenter> {

    /**
     * 刷新图形验证码界面的图片
     *
     * @param imageUrl 加载图形验证码的url
     */
    void refreshVerificationImage(String imageUrl);

    /**
     * 输入图形验证码错误的UI展示
     * @param key 获取图形验证码的key
     */
    void showInputPicVerificationError(String key);

    /**
     * 请求服务器获取短信验证码的界面显示正在请求进度条
     */
    void showLoading4SmsCode();

    /**
     * 请求服务器获取短信验证码的界面隐藏正在请求进度条
     */
    void hideLoading4SmsCode();

    /**
     * 跳转到输入短信验证码界面
     */
    void gotoInputSmsCodePage();

    /**
     * 关闭当前页面
     */
    void finishPage();

    /**
     * showtoast
     * @param errorCode 错误码
     * @param msg 提示信息
     */
    void showToast(int errorCode, String msg);
}
