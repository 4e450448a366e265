/*
 * Contract for a cancellable phone-and-password login and for logging a user out; login results
 * arrive through CreateTokenListener.
 */
package com.alnelio.login.login_password.data;

import com.alnelio.bean.LoginBean;

public interface IUserTokenRepository {

    void createTokenAysn(String phone, String password, CreateTokenListener listener);

    void cancleCreateToken();

    void deleteToken(long userId);

    interface CreateTokenListener{
        void loginSuccess(LoginBean loginBean);
        void loginFailed(int code, String failInfo);
    }
}
