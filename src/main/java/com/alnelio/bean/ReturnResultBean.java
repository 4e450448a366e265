/*
 * Plain holder for a result's integer error code and its info text, read and written through its
 * getters and setters.
 */
package com.alnelio.bean;

public class ReturnResultBean {
    private int errorCode;
    private String info;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
