package com.alnelio.plantprotection.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 发布/取消需求的结果: errorCode 0 is success, otherwise info is the server's message.
 */
public class AddDemandSucceedBean {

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
