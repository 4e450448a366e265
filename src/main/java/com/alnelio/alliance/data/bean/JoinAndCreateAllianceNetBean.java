/*
 * Gson model of a server reply listing alliances with their relation to the user. errno and errmsg
 * become an error code and message, and each data entry carries id, union number, name, a
 * create-type integer and a team count. There are no setters, so values come only from
 * deserialization.
 */
package com.alnelio.alliance.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinAndCreateAllianceNetBean {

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

    public List<DataBean> getData() {
        // Null when the reply has no data key.
        return mData;
    }

    public static class DataBean {

        @SerializedName("id")
        private int mId;
        @SerializedName("unionNumber")
        private int mUnionNumber;
        @SerializedName("name")
        private String mName;
        /**
         * Filled from the oneself key and kept as a raw integer; no conversion is done here.
         */
        @SerializedName("oneself")
        private int mCreateType;
        /**
         * Filled from the count key.
         */
        @SerializedName("count")
        private int mTeamCount;

        public int getId() {
            return mId;
        }

        public int getUnionNumber() {
            return mUnionNumber;
        }

        public String getName() {
            return mName;
        }

        public int getCreateType() {
            return mCreateType;
        }

        public int getTeamCount() {
            return mTeamCount;
        }
    }
}
