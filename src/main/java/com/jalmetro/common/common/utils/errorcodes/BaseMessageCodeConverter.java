/*
 * Maps the shared numeric error codes from BaseMessageCodes to Android string resource ids, so a
 * caller can show a message for a failed request. Any code without its own case falls to the
 * generic network error string. Examples are 102, 106 and 13.
 */
package com.jalmetro.common.common.utils.errorcodes;

import com.jalmetro.common.R;

public class BaseMessageCodeConverter {

    public static int baseConvertErrorCode2StrResId(int errorCode) {
        // Preset to the generic message so that the empty default branch still returns a valid
        // resource id.
        int messageCodeStrId = R.string.network_other_err;
        switch (errorCode) {
            case BaseMessageCodes.ERROR_NET_NOT_AVAILABLE:
                messageCodeStrId = R.string.network_err;
                break;
            case BaseMessageCodes.ERROR_NET_TIME_OUT:
                //错误101：连接超时
                messageCodeStrId = R.string.network_timeout;
                break;
            case BaseMessageCodes.ERROR_NO_DATA:
                //错误104:服务器返回数据为空
                messageCodeStrId = R.string.no_data;
                break;
            // A missing response and a response without data show the same result error text.
            case BaseMessageCodes.ERROR_NET_RESPONSE_NULL:
            case BaseMessageCodes.ERROR_NET_DATA_ILLEGAL:
                messageCodeStrId = R.string.result_err;
                break;
            case BaseMessageCodes.ERROR_NET_UNKNOWN_HOST:
                messageCodeStrId = R.string.network_unknown_host;
                break;
            // A compression I/O failure and an upload failure share one upload-failed message.
            case BaseMessageCodes.ERROR_PHOTO_COMPRESS_IO:
            case BaseMessageCodes.ERROR_UPLOAD_IMAGE_FAIL:
                messageCodeStrId = R.string.upload_photo_fail;
                break;
            case BaseMessageCodes.ERROR_BROADCAST_PARSE_ERROR:
                messageCodeStrId = R.string.error_broadcast_parse_error;
                break;
            case BaseMessageCodes.SERVER_OTHER_ERROR:
                messageCodeStrId = R.string.server_other_error;
                break;
            default:
                break;
        }

        return messageCodeStrId;
    }
}
