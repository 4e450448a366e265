/*
 * Gson reads the error code from "errorCode" or "errno" and the message from "info" or "errmsg"; a
 * missing key leaves 0 or null.
 */
package com.jalmetro.common.common.model;

import com.google.gson.annotations.SerializedName;

public class ReturnBean {
    @SerializedName(value="errorCode", alternate={"errno"})
    private int mErrorCode;  // errorCode
    @SerializedName(value="info", alternate={"errmsg"})
    private String mInfo;  // info

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }
}
