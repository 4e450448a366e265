package com.alnelio.order.estimate.data.bean;

/**
 * 提交评价（及飞手认证）接口返回值
 */
public class CommitEstimateNetBean {
    private int errno;
    private String errmsg;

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
}
