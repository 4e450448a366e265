/*
 * Runs the password login for the login screen: the constructor checks its three collaborators and
 * registers itself with the view, and login validates the input, asks the repository whether the
 * phone is registered, then requests a token by password. Results come back through repository
 * callbacks. These hide the view's loading, show a toast, and on success save the user, record a
 * tracking event and open the home page. The token request handle is kept in a field so that
 * destroy can cancel it.
 */
package com.alnelio.login.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.track.ITrackRepository;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.login.data.IUserInfoRepository;
import com.alnelio.login.data.bean.UserInfoBean;
import com.alnelio.login.view.ILoginPasswordView;
import com.alnelio.utils.EspressoIdlingResource;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.HashMap;

/**
 * 用户密码登录Presenter
 */
public class LoginPasswordPresenter implements ILoginPasswordPresenter {

    private ILoginPasswordView mLoginPasswordView;
    private IUserInfoRepository mUserInfoRepository;
    private ITrackRepository mTrackRepository;
    /**
     * Handle returned by createTokenByPassword. It stays null until a registered user reaches
     * token creation, and destroy only cancels when it is set.
     */
    private Object mTokenCreationRequestIdentifier;

    public LoginPasswordPresenter(@NonNull ILoginPasswordView loginPasswordView, @NonNull IUserInfoRepository userInfoRepository,
                                  @NonNull ITrackRepository trackRepository) {
        // Null checks run at runtime because @NonNull is only an annotation. Any null collaborator
        // fails construction with IllegalArgumentException before the view gets a presenter.
        if (loginPasswordView == null) {
            throw new IllegalArgumentException("loginPasswordView must not be empty!");
        }
        if (userInfoRepository == null) {
            throw new IllegalArgumentException("userInfoRepository must not be empty!");
        }
        if (trackRepository == null) {
            throw new IllegalArgumentException("trackRepository must not be empty!");
        }
        mLoginPasswordView = loginPasswordView;
        mUserInfoRepository = userInfoRepository;
        mTrackRepository = trackRepository;
        mLoginPasswordView.setPresenter(this);
    }

    @Override
    public void login(@NonNull final String phone, @NonNull final String password) {
        // Checks run in this order: empty phone, phone format, empty password. The first failure
        // shows its toast and returns before the loading indicator or idling counter is touched,
        // so nothing needs undoing.
        if (StringUtil.isEmpty(phone)) {
            mLoginPasswordView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_EMPTY, null);
            return;
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            mLoginPasswordView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_ILLEGAL, null);
            return;
        }

        if (StringUtil.isEmpty(password)) {
            mLoginPasswordView.showToast(ClientMessageCodes.ERROR_PASSWORD_EMPTY, null);
            return;
        }

        mLoginPasswordView.showLoading4Login();
        // Marks the app busy for Espresso tests; the callbacks that end the flow decrement it
        // again.
        EspressoIdlingResource.increment();
        mUserInfoRepository.checkUserRegister(phone, new IUserInfoRepository.CheckUserRegisterListener() {
            @Override
            public void onResult(boolean isUserRegister) {
                if (isUserRegister){
                    mTokenCreationRequestIdentifier = mUserInfoRepository.createTokenByPassword(phone, password, new IUserInfoRepository.TokenCreationListener() {
                        @Override
                        public void onTokenCreationSuccess(UserInfoBean userInfoBean) {
                            // The decrement is guarded so an idling resource that already reports
                            // idle is not counted down again.
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                            mLoginPasswordView.hideLoading4Login();
                            mLoginPasswordView.showToast(ClientMessageCodes.ERROR_LOGIN_SUCCEED, null);
                            // The user info is saved, and the login is tracked with the phone as
                            // the usr_nm property, before gotoHomePage is called.
                            mUserInfoRepository.save(userInfoBean);
                            HashMap<String, String> propertyValueMap = new HashMap<>();
                            propertyValueMap.put("usr_nm", userInfoBean.getPhone());
                            mTrackRepository.track(userInfoBean.getUserId(), "login",
                                    propertyValueMap);
                            mLoginPasswordView.gotoHomePage();
                        }

                        @Override
                        public void onTokenCreationFailure(int errCode, String errMsg) {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                            mLoginPasswordView.hideLoading4Login();
                            // Shows the repository's own error code and message rather than a
                            // client code.
                            mLoginPasswordView.showToast(errCode, errMsg);
                        }
                    });
                } else {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                    mLoginPasswordView.showToast(ClientMessageCodes.ERROR_USER_NOT_REGISTER, null);
                    mLoginPasswordView.hideLoading4Login();
                }
            }

            // Variant that reports an error code alongside the registration flag. It only acts
            // when the flag is false, showing the code as a toast with no message.
            @Override
            public void onResult(int errCode, boolean isUserRegister) {
                if (!isUserRegister) {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                    mLoginPasswordView.showToast(errCode, null);
                    mLoginPasswordView.hideLoading4Login();
                }
            }
        });
    }

    /**
     * No setup is needed at these lifecycle points; all work starts in login.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Cancels the pending token request, if one was started; the field is null when login
        // never reached token creation.
        if (mTokenCreationRequestIdentifier != null) {
            mUserInfoRepository.cancelTokenCreation(mTokenCreationRequestIdentifier);
        }
    }
}
