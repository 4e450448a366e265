/*
 * Carries the basic status of a response: an error code and its info text.
 */
package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * description 普通bean
 */
public class CommonBean {
    /**
     * Gson fills errorCode from either errorCode or errno, and info from either info or errmsg, so
     * both response formats parse into this class.
     */
    @SerializedName(value = "errorCode", alternate = {"errno"}) private int errorCode;
    @SerializedName(value = "info", alternate = {"errmsg"}) private String info;

    public void setErrorCode(int errorCode) {

        this.errorCode = errorCode;
    }

    public void setInfo(String info) {

        this.info = info;
    }

    public int getErrorCode() {

        return errorCode;
    }

    public String getInfo() {

        return info;
    }
}
