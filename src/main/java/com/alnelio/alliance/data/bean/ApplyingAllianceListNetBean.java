/*
 * Gson model of a server reply listing alliances. errno and errmsg become an error code and
 * message, and data becomes a list whose entries match those of the single-alliance reply. There
 * are no setters, so values come only from deserialization.
 */
package com.alnelio.alliance.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyingAllianceListNetBean {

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

        /**
         * Defaults to 0 when the key is absent, unlike the single-alliance entry, which starts its
         * id at -1.
         */
        @SerializedName("id")
        private int mId;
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
