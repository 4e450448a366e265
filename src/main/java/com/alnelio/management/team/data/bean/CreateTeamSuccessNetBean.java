/*
 * Gson target for the create-team response; its "datas" object carries the new group id, user type
 * and an int user role.
 */
package com.alnelio.management.team.data.bean;

import com.google.gson.annotations.SerializedName;

public class CreateTeamSuccessNetBean {

    /**
     * Gson reads this field from either key, "errorCode" or "errno", and writes it under
     * "errorCode"; the info field below works the same way with "info" and "errmsg".
     */
    @SerializedName(alternate = {"errno"}, value = "errorCode")
    private int mErrorCode;
    @SerializedName(alternate = {"errmsg"}, value = "info")
    private String mInfo;
    /**
     * If "datas" is absent, getData returns null.
     */
    @SerializedName("datas")
    private DataBean mData;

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

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean data) {
        mData = data;
    }

    public static class DataBean {
        @SerializedName("groupId")
        private String mGroupId;
        @SerializedName("userType")
        private String mUserType;
        /**
         * A missing "userRole" leaves this int at 0.
         */
        @SerializedName("userRole")
        private int mUserRole;

        public String getGroupId() {
            return mGroupId;
        }

        public String getUserType() {
            return mUserType;
        }

        public void setUserType(String userType) {
            mUserType = userType;
        }

        public void setGroupId(String groupId) {
            mGroupId = groupId;
        }

        public int getUserRole() {
            return mUserRole;
        }

        public void setUserRole(int userRole) {
            mUserRole = userRole;
        }
    }
}
