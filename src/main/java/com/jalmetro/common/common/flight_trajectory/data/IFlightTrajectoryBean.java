package com.jalmetro.common.common.flight_trajectory.data;

import java.util.List;

/**
 * Result of the flight-trajectory query: one entry per aircraft (flowmeter) bound to the order.
 */
public class IFlightTrajectoryBean {
    private int errno;
    private String errmsg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** 机型 */
        private String totalModel;
        /** 流量计id */
        private String flowmeterid;
        /** 飞手名 */
        private String name;
        private String position;
        /** 机器图标 */
        private List<String> toolUrl;
        /** 作业面积 */
        private double totalArea;
        /** 绑定id */
        private int id;
        private String userId;

        public String getTotalModel() {
            return totalModel;
        }

        public String getFlowmeterid() {
            return flowmeterid;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public List<String> getToolUrl() {
            return toolUrl;
        }

        public double getTotalArea() {
            return totalArea;
        }

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }
    }
}
