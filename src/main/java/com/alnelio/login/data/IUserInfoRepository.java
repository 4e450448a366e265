/*
 * Declares the login data contract: two ways to get a token, each returning an opaque request
 * handle that the matching cancel method accepts, plus saving the resulting user info and checking
 * whether a phone number is registered. Results come back only through the listener interfaces
 * declared here.
 */
package com.alnelio.login.data;

import android.support.annotation.NonNull;

import com.alnelio.login.data.bean.UserInfoBean;

public interface IUserInfoRepository {
    Object createTokenByPassword(@NonNull String phone, @NonNull String password,
                                               @NonNull TokenCreationListener tokenCreationListener);

    Object createTokenBySmsVerificationCode(@NonNull String phone, boolean ignoreSmsVerificationCode,
                                                          @NonNull String smsVerificationCode,
                                                          @NonNull TokenCreationListener tokenCreationListener);

    void cancelTokenCreation(Object creationRequest);

    Object deleteToken();

    void cancelTokenDeletion(Object deletionRequest);

    void save(UserInfoBean loginInfo);

    void checkUserRegister(String phoneNum,CheckUserRegisterListener checkUserRegisterListener);

    interface TokenCreationListener {

        void onTokenCreationSuccess(UserInfoBean loginInfo);

        void onTokenCreationFailure(int errorCode, String errorMsg);
    }

    interface CheckUserRegisterListener{
        void onResult(boolean isRegistered);
        /**
         * Overload that carries an error code, for a check that ended without a server answer.
         */
        void onResult(int errorCode, boolean isRegistered);
    }
}
