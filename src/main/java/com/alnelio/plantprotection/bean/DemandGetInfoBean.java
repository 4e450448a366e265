package com.alnelio.plantprotection.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 需求信息查询的结果: errorCode 0 is success, otherwise info is the server's message.
 */
public class DemandGetInfoBean {

    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int mErrorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String mInfo;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getInfo() {
        return mInfo;
    }
}
