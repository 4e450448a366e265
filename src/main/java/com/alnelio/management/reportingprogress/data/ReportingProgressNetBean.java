package com.alnelio.management.reportingprogress.data;

/**
 * 上报进展的返回结果
 */
public class ReportingProgressNetBean {

    /**
     * 异常代码
     */
    private int errno;
    /**
     * 异常信息
     */
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
