package com.alnelio.order.changeworktime.data.bean;

/**
 * 预计作业天数上限接口返回值
 */
public class ExpectWorkTimeMaxDay {
    private int errno;
    private String errmsg;
    private int data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
