/*
 * Mutable result holder pairing a server error number and message with a data payload. Note that
 * the constructor takes its arguments in the order errno, data, errmsg.
 */
package com.alnelio.management.reportingprogress.data;

public class ReportingProgressBean {
    private int mErrno;
    private String mErrmsg;
    private DataBean mData;

    public ReportingProgressBean(int errno, DataBean data, String errmsg) {
        mErrno = errno;
        mData = data;
        mErrmsg = errmsg;
    }

    public int getErrno() {
        return mErrno;
    }

    public void setErrno(int errno) {
        mErrno = errno;
    }

    public String getErrmsg() {
        return mErrmsg;
    }

    public void setErrmsg(String errmsg) {
        mErrmsg = errmsg;
    }

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean data) {
        mData = data;
    }


    /**
     * Declares no members, so an instance carries no response data of its own.
     */
    public static class DataBean {

    }
}
