/*
 * Carries a user's name, a team name and the team creator's phone, all set once by the constructor
 * and exposed read-only.
 */
package com.alnelio.management.team.managent.data.bean;

public class TeamInfoBean {

    private String mUserName;  //用户姓名
    private String mTeamName;//创建的团队名称
    private String mTeamCreatorPhone; //电话号码

    /**
     * The third argument, named mTeamId, is stored as the creator phone that getTeamCreatorPhone
     * returns.
     */
    public TeamInfoBean(String mUserName, String mTeamName, String mTeamId) {
        this.mUserName = mUserName;
        this.mTeamName = mTeamName;
        this.mTeamCreatorPhone = mTeamId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getTeamName() {
        return mTeamName;
    }


    public String getTeamCreatorPhone() {
        return mTeamCreatorPhone;
    }


}
