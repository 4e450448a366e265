/*
 * Gson model of a server reply: errno and errmsg become an error code and message, and data
 * becomes a list of team entries. Each entry has a union id, team name, creator name, state and
 * user id. There are no setters, so the fields are filled only by reflection through their
 * SerializedName keys and read through getters.
 */
package com.alnelio.alliance.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllianceAllApplyTeamNetBean {

    @SerializedName("errno")
    private int mErrorCode;
    @SerializedName("errmsg")
    private String mErrorMsg;
    @SerializedName("data")
    private List<DataBean> mData;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    /**
     * Null when the reply has no data key.
     */
    public List<DataBean> getData() {
        return mData;
    }

    public static class DataBean {

        @SerializedName("unionId")
        private String mUnionId;
        @SerializedName("userName")
        private String mTeamCreatorName;//队长名称
        @SerializedName("teamName")
        private String mTeamName;
        /**
         * Kept as the raw integer from the reply; nothing here maps it to named states.
         */
        @SerializedName("state")
        private int mState;
        @SerializedName("userId")
        private String mUserId;

        public String getUnionId() {
            return mUnionId;
        }

        public String getTeamCreatorName() {
            return mTeamCreatorName;
        }

        public String getTeamName() {
            return mTeamName;
        }

        public int getState() {
            return mState;
        }

        public String getUserId() {
            return mUserId;
        }
    }
}
