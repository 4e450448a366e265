package com.alnelio.utils;

/**
 * 客户端错误码
 */
public class ClientErrorCodes {
    /*---------------------- 网络操作专用错误码start --------------------------*/
    //网络不可用
    public static final int ERROR_NET_NOT_AVAILABLE = 1000;
    //网络操作超时
    public static final int ERROR_NET_TIME_OUT = 1001;
    //其他一般网络错误码
    public static final int ERROR_NET_OTHER = 1002;
    //无网络数据返回
    public static final int ERROR_NET_RESPONSE_NULL = 1003;
    /*---------------------- 网络操作专用错误码end --------------------------*/

    /*---------------------- 数据类型转换专用错误码start --------------------------*/
    //类强制转时发生ClassCastException
    public static final int ERROR_CLIENT_MANAGE_CLASS_CAST = 1100;
    //头像更新成功
    public static final int ERROR_CLIENT_UPDATE_AVATAR_SUCCESS = 1101;
    //名字为空
    public static final int ERROR_CLIENT_NAME_EMPTY = 1102;
    //名字非法
    public static final int ERROR_CLIENT_NAME_ILLEGAL = 1103;
    //电话为空
    public static final int ERROR_CLIENT_PHONE_EMPTY = 1104;
    //电话非法
    public static final int ERROR_CLIENT_PHONE_ILLEGAL = 1105;
    /*---------------------- 数据类型转换专用错误码end --------------------------*/

    /*---------------------- 上传图片专用错误码start --------------------------*/
    //IO发生错误
    public static final int ERROR_CLIENT_IO = 1106;
    //上传图片失败
    public static final int ERROR_CLIENT_UPLOAD_IMAGE = 1107;
    /*---------------------- 上传图片专用错误码end --------------------------*/
}
