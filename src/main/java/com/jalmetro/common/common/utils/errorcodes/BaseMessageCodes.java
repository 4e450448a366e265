package com.jalmetro.common.common.utils.errorcodes;

/**
 * Client-side codes sit at 100–107 and 200–300, while 13 and 999 come from the server.
 * CommonMessageCodes extends this class, so its codes must not reuse these values.
 */
public class BaseMessageCodes {
    public static final int ERROR_NET_NOT_AVAILABLE = 100; // 错误100：客户端网络不可用 并未向服务器发送网络请求
    public static final int ERROR_NET_TIME_OUT = 101; // 错误101：连接超时
    public static final int ERROR_NO_DATA = 104; // 错误104:服务器返回数据也为空
    public static final int ERROR_NET_OTHER = 102; // 错误102：网络http响应问题，响应码不是200timeout
    public static final int ERROR_NET_RESPONSE_NULL = 103; // 错误103: result==null 网络数据为空(可能是网络超时，或其他网络问题)
    public static final int ERROR_NET_DATA_ILLEGAL = 105; // 错误105: result != null && data == null 网络正常，但data为空
    public static final int ERROR_MALFORMAT_DATA = 106; // OOM等自己定义的错误码
    public static final int ERROR_NET_UNKNOWN_HOST = 107; // UnKnownHost
    public static final int SERVER_INIT_ERROTR = 13; // 服务器内部错误
    public static final int SERVER_OTHER_ERROR = 999; // 服务器内部其他错误

    public static final int ERROR_PHOTO_COMPRESS_IO = 200;
    public static final int ERROR_UPLOAD_IMAGE_FAIL = 201; //上传图片失败
    public static final int ERROR_BROADCAST_PARSE_ERROR = 300; //服务下发的消息解析异常
}
