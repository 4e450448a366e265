package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 提现时间接口的返回结果
 */
public class CarryCashTimeBean {
    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int errorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String info;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }
}
