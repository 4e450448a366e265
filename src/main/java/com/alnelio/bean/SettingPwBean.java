package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 设置/修改密码、签署协议接口的返回结果：只有错误码和提示文案
 */
public class SettingPwBean {
    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int errorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String info;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
