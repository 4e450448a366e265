/*
 * Holds a day-report progress response: an errno code, an errmsg text and a list of entries. Each
 * DataBean entry carries the same eleven values, under the same names and types, as
 * DayReportProgressDataBean, so one can be built from the other through that class's constructor.
 * Both classes here have only implicit no-arg constructors and are filled through setters, one
 * field at a time. Nothing is validated or derived.
 */
package com.alnelio.management.dayreport.data;

import java.util.List;

public class DayReportProgressDataNetBean {

    /**
     * Stored as received; no code values are interpreted or checked in this class.
     */
    private int errno;
    private String errmsg;
    /**
     * Null until set. A null list and an empty list are distinct states, so code that iterates it
     * has to allow for both.
     */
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

    /**
     * Static nested class, so entries can be created without an outer response instance, one per
     * element of data.
     */
    public static class DataBean {

        private int scheduleId;
        private String flyUserId;
        private String flyUserName;
        private String orderNumber;
        private int taskId;
        private String reportDate;
        private String cropName;
        /**
         * Areas are kept as doubles, while reportDate stays an unparsed String.
         */
        private double orderArea;
        private String orderAddress;
        private double reportArea;
        private int flag;

        public int getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getFlyUserId() {
            return flyUserId;
        }

        public void setFlyUserId(String flyUserId) {
            this.flyUserId = flyUserId;
        }

        public String getFlyUserName() {
            return flyUserName;
        }

        public void setFlyUserName(String flyUserName) {
            this.flyUserName = flyUserName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public double getOrderArea() {
            return orderArea;
        }

        public void setOrderArea(double orderArea) {
            this.orderArea = orderArea;
        }

        public String getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(String orderAddress) {
            this.orderAddress = orderAddress;
        }

        public double getReportArea() {
            return reportArea;
        }

        public void setReportArea(double reportArea) {
            this.reportArea = reportArea;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
