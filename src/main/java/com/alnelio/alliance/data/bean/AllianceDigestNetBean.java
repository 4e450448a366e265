/*
 * Gson model of a server reply about a single alliance. errno and errmsg become an error number
 * and message, and data becomes one entry with id, union number, name, creator name, state and
 * user id. There are no setters, so values come only from deserialization.
 */
package com.alnelio.alliance.data.bean;

import com.google.gson.annotations.SerializedName;

public class AllianceDigestNetBean {

    @SerializedName("errno")
    private int mErrorNumber;
    @SerializedName("errmsg")
    private String mErrorMsg;
    @SerializedName("data")
    private DataBean mData;

    public int getErrorNumber() {
        return mErrorNumber;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public DataBean getData() {
        // Null when the reply has no data key.
        return mData;
    }

    public static class DataBean {
        @SerializedName("id")
        private int mId=-1;
        @SerializedName("unionNumber")
        private int mUnionNumber;
        @SerializedName("name")
        private String mName;
        @SerializedName("userName")
        private String mUserName;
        @SerializedName("state")
        private int mState;
        @SerializedName("userId")
        private String mUserId;

        public int getId() {
            return mId;
        }

        public int getUnionNumber() {
            return mUnionNumber;
        }

        public String getName() {
            return mName;
        }

        public String getUserId() {
            return mUserId;
        }

        public String getUserName() {
            return mUserName;
        }

        public int getState() {
            return mState;
        }
    }
}
