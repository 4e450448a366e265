/*
 * Gson mapping of the member-state response: errno and errmsg at the top level, plus a data
 * object. The data object holds the member's profile, two timestamps, an optional submission, an
 * optional settlement and a list of fly reports. Fields are filled through @SerializedName, so the
 * JSON keys, not the Java names, fix the wire format. MemberStateRepository checks errCode, and
 * MemberStateConverter reads everything under data. DataBean and FlyReport are non-static inner
 * classes, so creating one by hand needs an enclosing instance.
 */
package com.alnelio.order.memberstate.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberStateInfoNetBean {

    /**
     * Zero is read as success by MemberStateRepository; any other value is passed on with message
     * as a server error.
     */
    @SerializedName("errno")
    private int errCode;
    @SerializedName("errmsg")
    private String message;
    /**
     * Null when "data" is missing or null, in which case the converter returns null.
     */
    @SerializedName("data")
    private DataBean mDataBean;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getDataBean() {
        return mDataBean;
    }

    public void setDataBean(DataBean dataBean) {
        mDataBean = dataBean;
    }

    public class DataBean {

        @SerializedName("userHeadUrl")
        private String userHeadUrl;
        @SerializedName("userPhone")
        private String userPhone;
        @SerializedName("userName")
        private String userName;
        @SerializedName("isShowRightWidget")
        private boolean isShowRightWidget;
        /**
         * Both timestamps default to 0 when absent, and the converter treats any value not above 0
         * as "no entry".
         */
        @SerializedName("joinTime")
        private long joinTime;
        @SerializedName("startTime")
        private long startTime;
        /**
         * A single FlyReport, not a list, in spite of its name. The same FlyReport type is reused
         * for the submission and the settlement.
         */
        @SerializedName("submit")
        private FlyReport mSubmitList;
        @SerializedName("clean")
        private FlyReport mClean;
        /**
         * Each element becomes one timeline entry. A null list adds none.
         */
        @SerializedName("fly_report")
        private ArrayList<FlyReport> mFlyReportList;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public void setUserHeadUrl(String userHeadUrl) {
            this.userHeadUrl = userHeadUrl;
        }

        public boolean isShowRightWidget() {
            return isShowRightWidget;
        }

        public void setShowRightWidget(boolean showRightWidget) {
            isShowRightWidget = showRightWidget;
        }

        public long getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(long joinTime) {
            this.joinTime = joinTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public ArrayList<FlyReport> getFlyReportList() {
            return mFlyReportList;
        }

        public void setFlyReportList(ArrayList<FlyReport> flyReportList) {
            mFlyReportList = flyReportList;
        }

        public FlyReport getSubmitList() {
            return mSubmitList;
        }

        public void setSubmitList(FlyReport submitList) {
            mSubmitList = submitList;
        }

        public FlyReport getClean() {
            return mClean;
        }

        public void setClean(FlyReport clean) {
            mClean = clean;
        }

        /**
         * Shared shape for fly reports, the submission and the settlement, each of which reads
         * only some fields. Fly reports use area, planes, people and cars. The submission uses
         * area, planes and work days. The settlement uses only time and area.
         */
        public class FlyReport {

            /**
             * Every key carries the submit prefix, whichever section of the JSON the object comes
             * from.
             */
            @SerializedName("submitTime")
            private long time;
            /**
             * Counts, days and area are kept as strings. The converter tests them with
             * TextUtils.isEmpty and appends a unit suffix rather than doing any arithmetic.
             */
            @SerializedName("submitWorkDays")
            private String workCycle;
            @SerializedName("submitCarCounter")
            private String carCounter;
            @SerializedName("submitPlaneCounter")
            private String planeCounter;
            @SerializedName("submitPeopleCounter")
            private String workPeopleCounter;
            @SerializedName("submitArea")
            private String area;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getWorkPeopleCounter() {
                return workPeopleCounter;
            }

            public void setWorkPeopleCounter(String workPeopleCounter) {
                this.workPeopleCounter = workPeopleCounter;
            }

            public String getWorkCycle() {
                return workCycle;
            }

            public void setWorkCycle(String workCycle) {
                this.workCycle = workCycle;
            }

            public String getCarCounter() {
                return carCounter;
            }

            public void setCarCounter(String carCounter) {
                this.carCounter = carCounter;
            }

            public String getPlaneCounter() {
                return planeCounter;
            }

            public void setPlaneCounter(String planeCounter) {
                this.planeCounter = planeCounter;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }
        }
    }

}
