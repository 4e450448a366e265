package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 获取短信验证码的返回结果。需要图片验证码时 datas 中带有 requestKey。
 */
public class SmsResultBean {
    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int errorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String info;
    @SerializedName("datas")
    private DatasBean datas;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * 获取图片验证码时使用的请求key
         */
        @SerializedName("requestKey")
        private String requestKey;

        public String getRequestKey() {
            return requestKey;
        }
    }
}
