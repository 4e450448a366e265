/*
 * Coordinates password login between a view and two repositories. checkInfo validates input and
 * reports only the first problem as a toast. login shows loading and asks the token repository for
 * a token asynchronously. On success it saves the result through the user-info repository before
 * sending the view home. Construction registers the presenter with its view, so the view holds it
 * before any call.
 */
package com.alnelio.login.login_password.presenter;

import android.text.TextUtils;

import com.alnelio.bean.LoginBean;
import com.alnelio.login.login_password.data.IUserInfoRepository;
import com.alnelio.login.login_password.data.IUserTokenRepository;
import com.alnelio.utils.PhoneUtils;

public class LoginPasswordPresenter implements ILoginPasswordPresenter {
    private ILoginPasswordView userLoginView;

    /**
     * Error code sent with every local validation message.
     */
    private static final int HASERRINFO = -1;
    private IUserInfoRepository userInfoRepository;
    private IUserTokenRepository userBiz;

    public LoginPasswordPresenter(ILoginPasswordView userLoginView, IUserTokenRepository userBiz, IUserInfoRepository userInfoRepository) {
        this.userLoginView = userLoginView;
        this.userBiz = userBiz;
        this.userInfoRepository = userInfoRepository;
        // Hands this presenter back to the view; the activity then assigns the same instance to
        // its own field.
        this.userLoginView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void login(String username, String password) {
        userLoginView.showLoadingView();
        userBiz.createTokenAysn(username, password, new IUserTokenRepository.CreateTokenListener
                () {
            @Override
            public void loginSuccess(LoginBean loginBean) {
                userLoginView.hideLoadingView();
                // The login result is stored before the view navigates away and finishes.
                userInfoRepository.save(loginBean);
                userLoginView.gotoHomePage(loginBean);
            }

            @Override
            public void loginFailed(int errerCode, String errorInfo) {
                userLoginView.hideLoadingView();
                userLoginView.showToast(errerCode, errorInfo);
            }
        });
    }

    @Override
    public void cancleLoginRequest() {
        userLoginView.hideLoadingView();
        userBiz.cancleCreateToken();
    }

    /**
     * Checks run in order: empty phone, invalid phone, empty password. Only the first failure is
     * shown, and true means login may proceed.
     */
    @Override
    public boolean checkInfo(String userPhone, String passWord) {
        if (TextUtils.isEmpty(userPhone)) {
            userLoginView.showToast(HASERRINFO, "手机号不能为空");
        } else if (!PhoneUtils.isValidPhone(userPhone)) {
            userLoginView.showToast(HASERRINFO, "请输入11位有效国内手机号");
        } else if (TextUtils.isEmpty(passWord)) {
            userLoginView.showToast(HASERRINFO, "请输入密码");
        } else {
            return true;
        }
        return false;
    }
}
