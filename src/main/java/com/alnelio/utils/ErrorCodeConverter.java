/*
 * Turns the client error codes declared in ClientErrorCodes into Android string resource ids for
 * showing to the user. Codes it does not list fall back to the generic network error text.
 */
package com.alnelio.utils;

import com.alnelio.R;

/**
 * 自定义错误码 : 统一错误码, 数据异常, 数据类型转换等
 */
public class ErrorCodeConverter {

    public static int convertErrorCode2StrResId(final int errorCode) {
        // Only the class-cast and empty-response cases keep this starting value, because they
        // break without assigning a new id.
        int resultStrId = R.string.result_err;
        switch (errorCode) {
            case ClientErrorCodes.ERROR_NET_NOT_AVAILABLE :
                resultStrId = R.string.network_err;
                break;
            case ClientErrorCodes.ERROR_NET_TIME_OUT:
                resultStrId = R.string.network_timeout;
                break;
            case ClientErrorCodes.ERROR_NET_OTHER:
                resultStrId = R.string.network_other_err;
                break;
            case ClientErrorCodes.ERROR_CLIENT_MANAGE_CLASS_CAST:
            case ClientErrorCodes.ERROR_NET_RESPONSE_NULL:
                break;
            // Despite the error-code naming, this code means the avatar was updated and maps to a
            // success message.
            case ClientErrorCodes.ERROR_CLIENT_UPDATE_AVATAR_SUCCESS:
                resultStrId = R.string.avatar_set_success;
                break;
            case ClientErrorCodes.ERROR_CLIENT_NAME_EMPTY:
                resultStrId = R.string.name_null;
                break;
            case ClientErrorCodes.ERROR_CLIENT_NAME_ILLEGAL:
                resultStrId = R.string.name_err;
                break;
            case ClientErrorCodes.ERROR_CLIENT_PHONE_EMPTY:
                resultStrId = R.string.phone_null;
                break;
            case ClientErrorCodes.ERROR_CLIENT_PHONE_ILLEGAL:
                resultStrId = R.string.phone_err;
                break;
            // The IO error is shown to the user as a missing-permissions message.
            case ClientErrorCodes.ERROR_CLIENT_IO:
                resultStrId = R.string.no_permissions;
                break;
            case ClientErrorCodes.ERROR_CLIENT_UPLOAD_IMAGE:
                resultStrId = R.string.upload_photo_fail;
                break;

            // Any other value, for example 9999, gets network_other_err rather than result_err.
            default:
                resultStrId = R.string.network_other_err;
                break;
        }
        return resultStrId;
    }
}
