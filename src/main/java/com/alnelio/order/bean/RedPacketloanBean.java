package com.alnelio.order.bean;

/**
 * 撕开红包接口返回值
 */
public class RedPacketloanBean {
    private int errno;
    private String errmsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private double redEnvelopeMoney;

        public double getRedEnvelopeMoney() {
            return redEnvelopeMoney;
        }

        public void setRedEnvelopeMoney(double redEnvelopeMoney) {
            this.redEnvelopeMoney = redEnvelopeMoney;
        }
    }
}
