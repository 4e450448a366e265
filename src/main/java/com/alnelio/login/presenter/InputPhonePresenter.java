/*
 * Drives the phone-entry page by validating the number, asking the user repository whether the
 * phone is registered, and only then requesting an SMS code. Whether a code is sent depends on the
 * page mode: login needs an existing account and registration needs a new one. A failed code
 * request either shows an error or, when the server demands it, passes the request key on to the
 * picture-verification page. The last SMS request identifier is kept so that destroy can cancel
 * it.
 */
package com.alnelio.login.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.login.data.ISmsRepository;
import com.alnelio.login.data.IUserInfoRepository;
import com.alnelio.login.view.IInputPhoneView;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

@SuppressWarnings("unused")
public class InputPhonePresenter implements IInputPhonePresenter {

    private IInputPhoneView mView;

    private ISmsRepository mSmsRepository;
    private IUserInfoRepository mUserInfoRepository;

    /**
     * 请求验证码的标识,用于取消请求
     */
    private Object mSmsCodeCreationRequestIdentifier;

    /**
     * Each collaborator is null-checked before it is stored, and setPresenter runs last, so the
     * view never gets a presenter with unset fields.
     */
    public InputPhonePresenter(@NonNull IInputPhoneView view, @NonNull ISmsRepository smsRepository, @NonNull IUserInfoRepository userInfoRepository) {
        if (view == null) {
            throw new IllegalArgumentException("IInputPhoneView must not be empty!");
        }

        if (smsRepository == null) {
            throw new IllegalArgumentException("smsRepository must not be empty!");
        }

        if (userInfoRepository == null) {
            throw new IllegalArgumentException("userInfoRepository must not be empty!");
        }

        mView = view;
        mSmsRepository = smsRepository;
        mUserInfoRepository = userInfoRepository;

        view.setPresenter(this);
    }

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
        // Cancels only the most recent SMS request, because each createSmsCode call overwrites the
        // identifier; before any request it passes null.
        mSmsRepository.cancelSmsCodeCreation(mSmsCodeCreationRequestIdentifier);
    }

    @Override
    public void requestServer2SendSmsCode(@NonNull final String phone, final boolean isLogin) {

        if (StringUtil.isEmpty(phone)) {

            // 手机号为空,直接返回
            mView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_EMPTY, null);
            return;
        }

        if (!PhoneUtils.isValidPhone(phone)) {

            // 手机号不合规,直接返回
            mView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_ILLEGAL, null);
            return;
        }

        // Loading stays visible during the registration check; both listener paths hide it.
        mView.showLoading4SmsCode();
        checkUserRegister(phone, new IUserInfoRepository.CheckUserRegisterListener() {

            @Override
            public void onResult(boolean isUserRegister) {

                // Hidden before branching because createSmsCode shows the indicator again for its
                // own request.
                mView.hideLoading4SmsCode();

                // A code is sent when isLogin and isUserRegister are equal: login with an existing
                // user, or registration with a new one. The other two cases show a hint instead.
                if (isLogin) {

                    // 登录页

                    if (isUserRegister) {

                        // 用户已注册,直接发送短信验证码
                        createSmsCode(phone);

                    } else {

                        // 用户未注册,提示未注册
                        mView.showUserNotRegisterHint();

                    }

                } else {

                    // 注册页

                    if (isUserRegister) {

                        // 用户已注册,提示已注册
                        mView.showUserRegisteredHint();

                    } else {

                        // 用户未注册,直接发送短信验证码
                        createSmsCode(phone);

                    }

                }

            }

            // Error callback: the registration flag is ignored and the error code is shown as a
            // toast.
            @Override
            public void onResult(int errCode, boolean isUserRegister) {

                // 请求过程中出了问题,直接提示错误信息
                mView.showToast(errCode, null);
                mView.hideLoading4SmsCode();
            }

        });

    }

    /**
     * 向服务器请求 短信验证码
     *
     * @param phone 用户手机号
     */
    private void createSmsCode(String phone) {

        mView.showLoading4SmsCode();
        mSmsCodeCreationRequestIdentifier = mSmsRepository.createSmsCode(phone, null, null, new ISmsRepository.SmsCodeCreationListener() {

            @Override
            public void onSmsCodeCreationSuccess() {

                mView.hideLoading4SmsCode();

                // 成功获取短信验证码
                mView.showToast(ClientMessageCodes.SEND_LOGING_SMS_SUCCEED, null);

                // 去输入验证码页
                mView.gotoInputSmsCodePage();
            }

            @Override
            public void onSmsCodeCreationFailure(int errorCode, String errorMessage) {

                mView.hideLoading4SmsCode();
                mView.showToast(errorCode, errorMessage);
            }

            @Override
            public void onSmsCodeCreationFailure(int errorCode, String errorMessage, String requestKey) {

                mView.hideLoading4SmsCode();

                // ERROR_CODE_NEED_VERIFY sends the user to the picture check with the server's
                // requestKey. Any other code falls back to the two-argument handler, which hides
                // loading a second time and shows the message.
                switch (errorCode) {
                    case ClientMessageCodes.ERROR_CODE_NEED_VERIFY:
                        // 验证码需要图片验证,去输入图片验证码页
                        mView.gotoPicVerificationPage(requestKey);
                        break;

                    default:
                        onSmsCodeCreationFailure(errorCode, errorMessage);
                        break;
                }
            }

        });

    }

    /**
     * 使用用户手机号/用户关键字请求服务器查询该用户是否已经注册成功
     *
     * @param phone    用户手机号
     * @param listener 请求服务器的监听器
     */
    private void checkUserRegister(String phone, IUserInfoRepository.CheckUserRegisterListener listener) {
        // On an empty phone the listener is never called, so a caller that showed loading would
        // have to hide it itself.
        if (StringUtil.isEmpty(phone)) {
            // 手机号为空,直接返回
            mView.showToast(ClientMessageCodes.ERROR_CLIENT_PHONE_EMPTY, null);
            return;
        }

        mUserInfoRepository.checkUserRegister(phone, listener);
    }
}
