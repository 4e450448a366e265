package com.alnelio.alliance.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 联合体团队信息
 */
public class AllianceTeamInfoBean {

    @SerializedName("errno")
    private int mErrorCode;
    @SerializedName("errmsg")
    private String mErrorMsg;
    @SerializedName("data")
    private DataBean mData;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public DataBean getData() {
        return mData;
    }

    public static class DataBean {
        @SerializedName("userName")
        private String mUserName;
        @SerializedName("phone")
        private String mPhone;
        /**
         * 历史作业面积(亩)
         */
        @SerializedName("historyHomeworkArea")
        private String mHistoryHomeworkArea;
        /**
         * 作业能力(亩/天)
         */
        @SerializedName("actualWork")
        private String mActualWork;
        @SerializedName("count")
        private String mCount;
        @SerializedName("planeCount")
        private String mPlaneCount;
        @SerializedName("carTotalNumber")
        private String mCarTotalNumber;
        /**
         * 是否是自己的团队
         */
        @SerializedName("oneself")
        private String mOneself;

        public String getUserName() {
            return mUserName;
        }

        public String getPhone() {
            return mPhone;
        }

        public String getHistoryHomeworkArea() {
            return mHistoryHomeworkArea;
        }

        public String getActualWork() {
            return mActualWork;
        }

        public String getCount() {
            return mCount;
        }

        public String getPlaneCount() {
            return mPlaneCount;
        }

        public String getCarTotalNumber() {
            return mCarTotalNumber;
        }

        public String getOneself() {
            return mOneself;
        }
    }
}
