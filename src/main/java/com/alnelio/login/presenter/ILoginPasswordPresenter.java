package com.alnelio.login.presenter;

import android.support.annotation.NonNull;

/**
 * Presenter for the page that logs in with a user keyword and a password.
 */
public interface ILoginPasswordPresenter extends ILoginPresenter {

    /**
     * 使用 用户关键字/密码 登录
     *
     * @param keywords 用户关键字
     * @param password 用户密码
     */
    void login(@NonNull String keywords, @NonNull String password);

}
