package com.alnelio.login.login_password.presenter;

/**
 * The view calls checkInfo first and calls login only when it returns true.
 */
public interface ILoginPasswordPresenter extends IBasePresenter{

    /**
     * 使用账号密码登录
     *
     * @param username
     * @param password
     */
    void login(String username, String password);

    /**
     * 取消登录请求
     */
    void cancleLoginRequest();

    /**
     * 检验账号密码信息
     *
     * @param userPhone
     * @param passWord
     * @return
     */
    boolean checkInfo(String userPhone, String passWord);
}
