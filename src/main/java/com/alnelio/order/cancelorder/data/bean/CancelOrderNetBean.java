package com.alnelio.order.cancelorder.data.bean;

/**
 * 提交取消订单接口返回值
 */
public class CancelOrderNetBean {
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
