/*
 * Carries an error number, an error message and a payload string through plain getters and
 * setters. The payload stays a raw String, and nothing here parses or checks it.
 */
package com.alnelio.personal.uav.data.bean;

/**
 * 特殊返回值的基类Bean
 */

public class BaseNetBean {
    private int mErrNo;
    private String mErrMsg;
    private String mData;

    public int getErrNo() {
        return mErrNo;
    }

    public void setErrNo(int errNo) {
        this.mErrNo = errNo;
    }

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        this.mErrMsg = errMsg;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        this.mData = data;
    }

}
