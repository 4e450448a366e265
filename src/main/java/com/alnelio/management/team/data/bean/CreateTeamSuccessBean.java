/*
 * Immutable result of creating a team, filled once by the constructor with an error code, info
 * text, team id, user role and user type, and read back only through getters.
 */
package com.alnelio.management.team.data.bean;

public class CreateTeamSuccessBean {
    private int mErrorCode;
    private String mInfo;
    private String mTeamId;
    private int mUserRole;
    private String mUserType;

    /**
     * The groupId argument is what getTeamId returns.
     */
    public CreateTeamSuccessBean(int errorCode, String info, String groupId, int userRole, String userType) {
        mErrorCode = errorCode;
        mInfo = info;
        mTeamId = groupId;
        mUserRole = userRole;
        mUserType = userType;
    }

    public String getUserType() {
        return mUserType;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public int getUserRole() {
        return mUserRole;
    }


}
