/*
 * Holds the aircraft list reply that Gson fills from the keys errmsg, errno and data. Each data
 * item describes one aircraft, and the list repository reads these getters to build one
 * AircraftListBean per item.
 */
package com.jalmetro.common.common.flowmeter.list.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AircraftListNetBean {

    @SerializedName("errmsg")
    private String mErrorMessage;
    /**
     * A primitive int, so a reply without errno reads as 0, which the list repository treats as
     * success.
     */
    @SerializedName("errno")
    private int mErrorNo;

    /**
     * Stays null when the reply has no data key; the repository then reports a failure instead of
     * an empty list.
     */
    @SerializedName("data")
    private List<DataBean> mData;

    public int getErrorNo() {
        return mErrorNo;
    }

    public void setErrorNo(int mErrorNo) {
        this.mErrorNo = mErrorNo;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String mErrorMessage) {
        this.mErrorMessage = mErrorMessage;
    }

    public List<DataBean> getData() {
        return mData;
    }

    public void setData(List<DataBean> mData) {
        this.mData = mData;
    }

    /**
     * One aircraft entry from the reply. Its fields are only copied into AircraftListBean and
     * never changed here.
     */
    public static class DataBean {
        @SerializedName("toolModel")
        private String mToolModel;
        @SerializedName("planeSn")
        private String mPlaneSn;
        @SerializedName("flowMeterId")
        private String mFlowMeterId;
        /**
         * Copied by reference into AircraftListBean.setDate, so a missing key leaves that bean's
         * dates null.
         */
        @SerializedName("date")
        private List<String> mDate;
        /**
         * Passed to UavBean as its pictures list.
         */
        @SerializedName("toolUrl")
        private List<String> mToolUrl;

        public String getToolModel() {
            return mToolModel;
        }

        public void setToolModel(String mToolModel) {
            this.mToolModel = mToolModel;
        }

        public String getPlaneSn() {
            return mPlaneSn;
        }

        public void setPlaneSn(String mPlaneSn) {
            this.mPlaneSn = mPlaneSn;
        }

        public String getFlowMeterId() {
            return mFlowMeterId;
        }

        public void setFlowMeterId(String mFlowMeterId) {
            this.mFlowMeterId = mFlowMeterId;
        }

        public List<String> getDate() {
            return mDate;
        }

        public void setDate(List<String> mDate) {
            this.mDate = mDate;
        }

        public List<String> getToolUrl() {
            return mToolUrl;
        }

        public void setToolUrl(List<String> mToolUrl) {
            this.mToolUrl = mToolUrl;
        }
    }
}
