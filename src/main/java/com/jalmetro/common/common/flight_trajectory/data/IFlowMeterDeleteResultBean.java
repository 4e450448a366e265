package com.jalmetro.common.common.flight_trajectory.data;

/**
 * Result of deleting a flowmeter binding: errno 0 on success, else errmsg tells why.
 */
public class IFlowMeterDeleteResultBean {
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
