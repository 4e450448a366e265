package com.alnelio.management.team.managent.data.bean;

import java.util.ArrayList;

/**
 * 团队成员列表
 */
public class TeamListNetBean {

    private int errorCode;
    private String info;

    private DatasEntity datas;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {

        private ArrayList<TeamListEntity> teamList;
        private String teamName;
        private String chargePhone;
        private int applyCount;
        private String userHeadUrl;
        private boolean reserveH5SwitchOpen;
        private TeamPrincipalInfoEntity teamPrincipalInfo;

        public ArrayList<TeamListEntity> getTeamList() {
            return teamList;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getChargePhone() {
            return chargePhone;
        }

        public int getApplyCount() {
            return applyCount;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public boolean isReserveH5SwitchOpen() {
            return reserveH5SwitchOpen;
        }

        public TeamPrincipalInfoEntity getTeamPrincipalInfo() {
            return teamPrincipalInfo;
        }
    }

    public static class TeamPrincipalInfoEntity {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

    public static class TeamListEntity {
        private int applyForId;
        private String headUrl;
        private String applicant;
        private String liableName;
        private String positionName;
        private String phone;
        private String roleId;
        private String userType;
        private boolean isbusy;

        public int getApplyForId() {
            return applyForId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getApplicant() {
            return applicant;
        }

        public String getLiableName() {
            return liableName;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getPhone() {
            return phone;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getUserType() {
            return userType;
        }

        public boolean isbusy() {
            return isbusy;
        }
    }
}
