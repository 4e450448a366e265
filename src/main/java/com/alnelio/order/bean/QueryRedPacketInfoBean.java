package com.alnelio.order.bean;

/**
 * 订单红包状态接口返回值: redEnvelopeState 1 可领取, 2 已领取, 3 无红包
 */
public class QueryRedPacketInfoBean {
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
        private int redEnvelopeState;

        public int getRedEnvelopeState() {
            return redEnvelopeState;
        }

        public void setRedEnvelopeState(int redEnvelopeState) {
            this.redEnvelopeState = redEnvelopeState;
        }
    }
}
