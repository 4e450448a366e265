/*
 * Gson-mapped response envelope with an error code, a message and a raw string payload; each field
 * with alternates reads from either key naming, and @Keep keeps code shrinking from renaming the
 * class.
 */
package com.alnelio.bail.data.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BailNetBean {

    /**
     * Filled from "errorCode" or "errno"; stays 0 when the response has neither key.
     */
    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int mErrorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String mInfo;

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

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
