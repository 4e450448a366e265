package com.alnelio.order;

import java.util.List;

/**
 * 队员作业轨迹日期列表接口返回值, data 为 yyyy-MM-dd 日期
 */
public class TeamMemberStateToFlightTrajectoryBean {
    private int errno;
    private String errmsg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
