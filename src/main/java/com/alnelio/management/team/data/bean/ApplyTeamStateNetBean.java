/*
 * Gson target for a single application state response: the "datas" object, an "errorCode" and
 * "info". Unlike the list response, its getters return missing fields as null. DataBean.getState
 * is a string meant to be compared with the APPLY_STATE constants.
 */
package com.alnelio.management.team.data.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ApplyTeamStateNetBean {
    /**
     * These codes are strings and not the same numbers as SearchTeamState's values (success is "2"
     * here but 4 there), so converting between them needs an explicit mapping; compare them with
     * equals, not ==.
     */
    public static final String APPLY_STATE_NOT_JOIN = "0";
    public static final String APPLY_STATE_APPLYING = "1";
    public static final String APPLY_STATE_SUCCESS = "2";
    public static final String APPLY_STATE_FAIL = "3";
    @SerializedName("datas")
    private DataBean mData;
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean dataBean) {
        mData = dataBean;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    @Keep
    public static class DataBean {
        @SerializedName("applicant")
        private String mApplicant;
        @SerializedName("liableName")
        private String mLiableName;
        @SerializedName("state")
        private String mState;
        @SerializedName("teamName")
        private String mTeamName;

        public String getApplicant() {
            return mApplicant;
        }

        public void setApplicant(String applicant) {
            mApplicant = applicant;
        }

        public String getLiableName() {
            return mLiableName;
        }

        public void setLiableName(String liableName) {
            mLiableName = liableName;
        }

        public String getState() {
            return mState;
        }

        public void setState(String state) {
            mState = state;
        }

        public String getTeamName() {
            return mTeamName;
        }

        public void setTeamName(String teamName) {
            mTeamName = teamName;
        }
    }
}
