/*
 * Requests an SMS verification code for a phone number, optionally with a picture code and a
 * request key, and reports the outcome through the listener. It returns a fresh object that also
 * serves as the network tag, so passing it back to cancelSmsCodeCreation cancels that request.
 * Server rejections go to the three-argument failure callback with the server's code, message and
 * any new request key. Transport errors go to the two-argument callback with a mapped network code
 * and no message.
 */
package com.alnelio.login.data;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.bean.SmsResultBean;
import com.alnelio.network.NetWorkActions;

import okhttp3.Request;

public class SmsRepository implements ISmsRepository {
    /**
     * Public so callers can match the code delivered to onSmsCodeCreationFailure against these
     * values.
     */
    public static final int ERROR_CODE_VERIFY_ERROR = 990001;
    public static final int ERROR_CODE_NEED_VERIFY = 990002;

    @Override
    public Object createSmsCode(@NonNull String phone, String verifyCode, String requestKey, @NonNull final SmsCodeCreationListener listener) {
        // Arguments are checked before any request is sent, so bad input throws
        // IllegalArgumentException synchronously instead of reaching the listener.
        if (StringUtil.isEmpty(phone)) {
            throw new IllegalArgumentException("phone must not be empty!");
        }

        if (listener == null) {
            throw new IllegalArgumentException("listener must not be empty!");
        }

        Object requestIdentifier = new Object();
        BaseRequest.Listener<SmsResultBean> responseListener = new BaseRequest.Listener<SmsResultBean>() {
            @Override
            public void onResponse(SmsResultBean response, boolean fromCache) {
                if (response.getErrorCode() == 0) {
                    listener.onSmsCodeCreationSuccess();
                } else {
                    int errorCode = response.getErrorCode();
                    // The code passed on is the server's own, so callers compare it with
                    // ERROR_CODE_VERIFY_ERROR or ERROR_CODE_NEED_VERIFY.
                    switch (response.getErrorCode()) {
                        case ERROR_CODE_VERIFY_ERROR:
                            errorCode = ERROR_CODE_VERIFY_ERROR;
                            break;
                        case ERROR_CODE_NEED_VERIFY:
                            errorCode = ERROR_CODE_NEED_VERIFY;
                            break;
                        default:
                            break;
                    }
                    // Starts empty so that a reply without a data block yields an empty key rather
                    // than a null-pointer error.
                    String key = "";
                    if (response.getDatas() != null) {
                        key = response.getDatas().getRequestKey();
                    }
                    listener.onSmsCodeCreationFailure(errorCode, response.getInfo(), key);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                // Maps BaseRequest transport errors to common message codes: a connect failure and
                // no active network share one code, and any unlisted error becomes
                // ERROR_NET_OTHER.
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        listener.onSmsCodeCreationFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_CONNECT:
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                        listener.onSmsCodeCreationFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        break;
                    case BaseRequest.ERROR_UNKNOWN_HOST:
                        listener.onSmsCodeCreationFailure(BaseMessageCodes.ERROR_NET_UNKNOWN_HOST, null);
                        break;
                    default:
                        listener.onSmsCodeCreationFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        };
        NetWorkActions.getInstance().getVerificationCode(phone, verifyCode, requestKey, responseListener, requestIdentifier);
        return requestIdentifier;
    }

    @Override
    public void cancelSmsCodeCreation(Object creationRequest) {
        if (creationRequest != null) {
            NetWorkActions.cancelRequest(creationRequest);
        }
    }
}
