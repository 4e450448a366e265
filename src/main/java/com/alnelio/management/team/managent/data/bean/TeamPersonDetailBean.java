package com.alnelio.management.team.managent.data.bean;

/**
 * 团队成员详情
 */
public class TeamPersonDetailBean {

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

        private TeamDetailEntity teamDetail;

        public TeamDetailEntity getTeamDetail() {
            return teamDetail;
        }

        public static class TeamDetailEntity {
            private int applyForId;
            private String applicant;
            private String headUrl;
            private String liableName;
            private long phone;
            private String roleId;
            private String positionName;
            /**
             * 0:允许飞客制单    1：不允许飞客制单
             */
            private int switchFlag;
            private int reserveOrderFlag;

            public int getApplyForId() {
                return applyForId;
            }

            public String getApplicant() {
                return applicant;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getLiableName() {
                return liableName;
            }

            public long getPhone() {
                return phone;
            }

            public String getRoleId() {
                return roleId;
            }

            public String getPositionName() {
                return positionName;
            }

            public int getSwitchFlag() {
                return switchFlag;
            }

            public int getReserveOrderFlag() {
                return reserveOrderFlag;
            }
        }
    }
}
