/*
 * Carries out login against the server and records the logged-in user for the rest of the app.
 * Both token methods check their arguments synchronously and send the request tagged with a fresh
 * object, which they return as a cancellation handle. Each reply becomes one listener call: a
 * server error is forwarded as is, a usable record is converted by UserInfoConverter, and a
 * transport error becomes a common network code. save writes a bean into preferences, the
 * AccountInfo singleton and the permissions utility, then announces the login on the event bus.
 */
package com.alnelio.login.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalmetro.common.common.eventbus.CommonEventType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.application.AccountInfo;
import com.alnelio.login.data.bean.UserInfoBean;
import com.alnelio.login.data.bean.UserInfoNetBean;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;

import java.util.Locale;

import okhttp3.Request;

public class UserInfoRepository implements IUserInfoRepository {
    private static final String TAG = "UserInfoRepository";
    /**
     * Context used only by save to open the preferences.
     */
    private Context mContext;

    public UserInfoRepository(Context context) {
        mContext = context;
    }

    @Override
    public Object createTokenByPassword(@NonNull String phone, @NonNull String password, @NonNull final TokenCreationListener listener) {
        // These checks throw IllegalArgumentException before any network call, so the listener is
        // never invoked for bad arguments.
        if (StringUtil.isEmpty(phone)) {
            throw new IllegalArgumentException("phone must not be empty!");
        }
        if (StringUtil.isEmpty(password)) {
            throw new IllegalArgumentException("password must not be empty!");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be empty!");
        }

        // The fresh object is both the network tag and the returned handle, and
        // cancelTokenCreation passes it to NetWorkActions.cancelRequest.
        Object requestIdentifier = new Object();
        NetWorkActions.getInstance().loginByPassword(phone, password, new BaseRequest.Listener<UserInfoNetBean>() {
            @Override
            public void onResponse(UserInfoNetBean response, boolean fromCache) {
                // A non-zero server code goes to the listener unchanged with the server's message,
                // so callers see the server's own code and text.
                if (response.getErrorCode() != 0) {
                    listener.onTokenCreationFailure(response.getErrorCode(), response.getErrorMessage());
                } else {
                    UserInfoBean bean;
                    try {
                        // A missing data block makes getData().getUserInfo() throw
                        // NullPointerException, and an incomplete record makes the converter throw
                        // IllegalArgumentException. Both end as ERROR_MALFORMAT_DATA with no
                        // message, and success is not reported.
                        bean = UserInfoConverter.netBean2Bean(response.getData().getUserInfo());
                    } catch (IllegalArgumentException | NullPointerException e) {
                        LogUtil.e(TAG, "dto2do fail, " + e);
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_MALFORMAT_DATA, null);
                        return;
                    }
                    listener.onTokenCreationSuccess(bean);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                // A connect failure and no active network share ERROR_NET_NOT_AVAILABLE, and
                // unlisted codes fall to ERROR_NET_OTHER; the message is null for every transport
                // error.
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_CONNECT:
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        break;
                    case BaseRequest.ERROR_UNKNOWN_HOST:
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_NET_UNKNOWN_HOST, null);
                        break;
                    default:
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestIdentifier);
        return requestIdentifier;
    }

    /**
     * 请求短信验证码登录
     * @param phone 手机号码
     * @param ignoreSmsVerificationCode 是否忽略短信验证码
     * @param smsVerificationCode 短信验证码
     * @param listener 请求结果监听器回调,
     * @return 请求句柄, 可用来取消此次请求
     */
    @Override
    public Object createTokenBySmsVerificationCode(@NonNull String phone, boolean ignoreSmsVerificationCode, @NonNull String smsVerificationCode, @NonNull final TokenCreationListener listener) {
        if (StringUtil.isEmpty(phone)) {
            throw new IllegalArgumentException("phone must not be empty!");
        }
        // When ignoreSmsVerificationCode is true, the code is not checked and is passed on as
        // given, together with the flag.
        if (!ignoreSmsVerificationCode && StringUtil.isEmpty(smsVerificationCode)) {
            throw new IllegalArgumentException("smsVerificationCode must not be empty!");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be empty!");
        }

        Object requestIdentifier = new Object();
        NetWorkActions.getInstance().loginBySms(phone, smsVerificationCode, ignoreSmsVerificationCode, new BaseRequest.Listener<UserInfoNetBean>() {
            @Override
            public void onResponse(UserInfoNetBean response, boolean fromCache) {
                if (response.getErrorCode() != 0) {
                    listener.onTokenCreationFailure(response.getErrorCode(), response.getErrorMessage());
                } else {
                    UserInfoBean bean;
                    try {
                        // Same conversion as the password login, except that this path does not
                        // log the failure before reporting ERROR_MALFORMAT_DATA.
                        bean = UserInfoConverter.netBean2Bean(response.getData().getUserInfo());
                    } catch (IllegalArgumentException | NullPointerException e) {
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_MALFORMAT_DATA, null);
                        return;
                    }
                    listener.onTokenCreationSuccess(bean);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                // Transport errors are mapped exactly as in createTokenByPassword.
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_CONNECT:
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        break;
                    case BaseRequest.ERROR_UNKNOWN_HOST:
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_NET_UNKNOWN_HOST, null);
                        break;
                    default:
                        listener.onTokenCreationFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestIdentifier);
        return requestIdentifier;
    }

    /**
     * 取消请求登录
     * @param creationRequest 请求句柄
     */
    @Override
    public void cancelTokenCreation(Object creationRequest) {
        // A null handle is ignored, so cancelling before any request was made does nothing.
        if (creationRequest != null) {
            NetWorkActions.cancelRequest(creationRequest);
        }
    }

    @Override
    public Object deleteToken() {
        throw new IllegalStateException("not implemented yet");
    }

    @Override
    public void cancelTokenDeletion(Object deletionRequest) {
        if (deletionRequest != null) {
            NetWorkActions.cancelRequest(deletionRequest);
        }
    }

    /**
     * 保存登录信息
     * @param loginInfo 登录信息
     */
    @Override
    public void save(UserInfoBean loginInfo) {
        // Only the user id is written to preferences; the token and the remaining fields go to the
        // AccountInfo singleton.
        Preferences.build(mContext).putString("userId", loginInfo.getUserId());

        AccountInfo.getInstance().setUserId(loginInfo.getUserId());
        AccountInfo.getInstance().setToken(loginInfo.getToken());
        AccountInfo.getInstance().setPhone(loginInfo.getPhone());
        AccountInfo.getInstance().setHasSetPassword(loginInfo.hasPassword());
        AccountInfo.getInstance().setUserName(loginInfo.getName());
        AccountInfo.getInstance().setRealNameAuthenticationState(loginInfo.getRealNameAuthenticationState());
        // The pilot state is copied only when present, so any earlier AccountInfo value stays in
        // place otherwise.
        if (loginInfo.getPilotAuthenticationState() != null) {
            AccountInfo.getInstance().setPilotAuthenticationState(loginInfo.getPilotAuthenticationState());
        }
        // The role is stored as the decimal string of its enum value, and getRole() must be
        // non-null, which holds for beans built by UserInfoConverter.
        PlatformPermissionsManagementUtil.getInstance().setUserRole(String.valueOf(loginInfo.getRole().getValue()));
        AccountInfo.getInstance().setAddress(loginInfo.getFullAddress());
        // Cents go back to yuan with two decimals: 1234 becomes 12.34 and then "12.34".
        // Locale.CHINA makes the decimal separator a dot whatever the device locale, before
        // CustomTools.checkPrice receives the text.
        AccountInfo.getInstance().setWalletBalanan(CustomTools.checkPrice(String.format(Locale.CHINA, "%.2f", loginInfo.getWalletBalanceInCent() / 100.0)));
        AccountInfo.getInstance().setHomeWork(String.valueOf(loginInfo.getWorkCapability()));
        AccountInfo.getInstance().setTeamName(loginInfo.getTeamName());
        AccountInfo.getInstance().setTeamMemberNumber(String.valueOf(loginInfo.getTeamMemberCount()));

        // The login event is posted last, so subscribers that read AccountInfo see the new user's
        // values.
        EventBusUtil.sendEvent(new Event<>(CommonEventType.EVENT_TYPE_USER_LOGIN));
    }

    /**
     * 校验是否注册
     *
     * @param phoneNum 电话号
     * @param listener 回调接口
     */
    @Override
    public void checkUserRegister(String phoneNum, final CheckUserRegisterListener listener) {
        NetWorkActions.getInstance().checkUserRegister(phoneNum, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean response, boolean fromCache) {
                // Error code 0 means the phone is registered, and any other server code is
                // reported as not registered through the one-argument callback.
                if (response.getErrorCode() == 0) {
                    listener.onResult(true);
                } else {
                    listener.onResult(false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                // Transport failures use the two-argument callback with a mapped code and false;
                // unlike in the token methods, an unknown host falls into ERROR_NET_OTHER here.
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    listener.onResult(BaseMessageCodes.ERROR_NET_TIME_OUT, false);
                } else if (errorCode == BaseRequest.ERROR_CONNECT || errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                    listener.onResult(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, false);
                } else {
                    listener.onResult(BaseMessageCodes.ERROR_NET_OTHER, false);
                }
            }
        }, new Object());
    }
}
