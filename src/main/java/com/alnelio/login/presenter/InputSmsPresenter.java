/*
 * Backs the SMS-code page with two actions: resending the code, and logging in with the phone and
 * code. Both validate the phone first, show a loading state and keep their request identifier, so
 * destroy can cancel the SMS and token requests. A successful login saves the user, records a
 * tracking event, opens password setup and closes the page. The token request is bracketed by
 * EspressoIdlingResource calls so that UI tests wait for it.
 */
package com.alnelio.login.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.track.ITrackRepository;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.login.data.ISmsRepository;
import com.alnelio.login.data.IUserInfoRepository;
import com.alnelio.login.data.bean.UserInfoBean;
import com.alnelio.login.view.IInputSmsView;
import com.alnelio.utils.EspressoIdlingResource;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.HashMap;

@SuppressWarnings("unused")
public class InputSmsPresenter implements IInputSmsPresenter {

    private IInputSmsView mView;

    private ITrackRepository mTrackRepository;
    private IUserInfoRepository mUserInfoRepository;

    /**
     * 请求验证码的标识,用于取消请求
     */
    private Object mSmsCodeCreationRequestIdentifier;

    /**
     * 请求用户 Token 的标识,用于取消请求
     */
    private Object mTokenCreationRequestIdentifier;
    /**
     * Used both to resend codes and, in destroy, to cancel the pending code request.
     */
    private ISmsRepository mSmsRepository;

    /**
     * All four collaborators must be non-null; the view is bound last, after every field is set.
     */
    public InputSmsPresenter(@NonNull IInputSmsView view, @NonNull ISmsRepository smsRepository, @NonNull IUserInfoRepository userInfoRepository, @NonNull ITrackRepository trackRepository) {
        if (view == null) {
            throw new IllegalArgumentException("IInputSmsView must not be empty!");
        }

        if (smsRepository == null) {
            throw new IllegalArgumentException("smsRepository must not be empty!");
        }

        if (userInfoRepository == null) {
            throw new IllegalArgumentException("userInfoRepository must not be empty!");
        }

        if (trackRepository == null) {
            throw new IllegalArgumentException("trackRepository must not be empty!");
        }

        mView = view;
        mTrackRepository = trackRepository;
        mUserInfoRepository = userInfoRepository;
        mSmsRepository = smsRepository;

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
        // Cancels the token request, then the SMS request; each identifier is null if its request
        // never started.
        mUserInfoRepository.cancelTokenCreation(mTokenCreationRequestIdentifier);
        mSmsRepository.cancelSmsCodeCreation(mSmsCodeCreationRequestIdentifier);
    }

    @Override
    public void requestServer2SendSmsCode(@NonNull String phone) {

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

        mView.showLoading4SmsCode();
        // The identifier is overwritten on every resend, so only the latest code request can be
        // cancelled.
        mSmsCodeCreationRequestIdentifier = mSmsRepository.createSmsCode(phone, null, null, new ISmsRepository.SmsCodeCreationListener() {

            @Override
            public void onSmsCodeCreationSuccess() {

                mView.hideLoading4SmsCode();

                // 成功获取短信验证码
                mView.showToast(ClientMessageCodes.SEND_LOGING_SMS_SUCCEED, null);

                // 重新发送短信验证码计时
                mView.restartCountDownButton();
            }

            @Override
            public void onSmsCodeCreationFailure(int errorCode, String errorMessage) {

                mView.hideLoading4SmsCode();
                mView.showToast(errorCode, errorMessage);
            }

            @Override
            public void onSmsCodeCreationFailure(int errorCode, String errorMessage, String requestKey) {

                // Unlike the two-argument failure, the ERROR_CODE_NEED_VERIFY branch does not hide
                // loading; it opens the picture check and closes this page. Other codes reuse the
                // two-argument handler.
                switch (errorCode) {
                    case ClientMessageCodes.ERROR_CODE_NEED_VERIFY:

                        // 验证码需要图片验证,去输入图片验证码页
                        mView.gotoPicVerificationPage(requestKey);

                        // 自身应销毁
                        mView.finishPage();
                        break;

                    default:
                        onSmsCodeCreationFailure(errorCode, errorMessage);
                        break;
                }
            }

        });
    }

    @Override
    public void login(@NonNull final String phone, boolean ignoreSmsCode, @NonNull final String smsCode) {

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

        // When ignoreSmsCode is true, an empty code is accepted and passed to the repository
        // unchanged.
        if (!ignoreSmsCode && StringUtil.isEmpty(smsCode)) {

            // 短信验证码为空,直接返回
            mView.showToast(ClientMessageCodes.ERROR_LOGING_SMS_NULL, null);
            return;
        }

        mView.showLoading4Login();

        // Incremented just before the request. Each listener callback decrements once, which keeps
        // the counter balanced whenever a callback arrives.
        EspressoIdlingResource.increment();
        mTokenCreationRequestIdentifier = mUserInfoRepository.createTokenBySmsVerificationCode(phone, ignoreSmsCode, smsCode, new IUserInfoRepository.TokenCreationListener() {

            @Override
            public void onTokenCreationSuccess(UserInfoBean userInfoBean) {

                // The decrement comes first, so the idling count drops even if a later view call
                // throws.
                EspressoIdlingResource.decrement();

                mView.hideLoading4Login();

                // 登录成功
                mView.showToast(ClientMessageCodes.ERROR_LOGIN_SUCCEED, null);

                // 更新与用户/用户团队相关的本地信息
                mUserInfoRepository.save(userInfoBean);

                // 添加相关埋点
                HashMap<String, String> trackValues = new HashMap<>();
                // Records a login event under the user's id, with the phone stored under the key
                // usr_nm; this runs after the user is saved.
                trackValues.put("usr_nm", userInfoBean.getPhone());
                mTrackRepository.track(userInfoBean.getUserId(), "login", trackValues);

                // 去设置密码页
                mView.gotoPasswordSettingPage(userInfoBean.hasPassword());

                // 自身应销毁
                mView.finishPage();
            }

            @Override
            public void onTokenCreationFailure(int errorCode, String errorMessage) {

                EspressoIdlingResource.decrement();

                mView.hideLoading4Login();

                // An errorCode of 0 only hides loading and shows nothing. 600020 (ERROR_SMS_ERROR)
                // marks the code input as wrong, and any other code is shown as a toast with the
                // server message.
                if (errorCode != 0) {
                    switch (errorCode) {

                        case ERROR_SMS_ERROR:
                            // 短信验证码错误,需要提示
                            mView.showInputSmsError();
                            break;

                        default:
                            // 登录失败,提示错误信息
                            mView.showToast(errorCode, errorMessage);
                            break;
                    }
                }
            }

        });

    }
}
