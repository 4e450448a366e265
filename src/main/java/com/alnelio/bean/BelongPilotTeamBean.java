package com.alnelio.bean;

/**
 * 飞手所属团队
 */
public class BelongPilotTeamBean {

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

        private UserTeamEntity userTeam;

        public UserTeamEntity getUserTeam() {
            return userTeam;
        }

        public static class UserTeamEntity {
            private String liableName;
            private String teamName;
            private long phone;

            public String getLiableName() {
                return liableName;
            }

            public String getTeamName() {
                return teamName;
            }

            public long getPhone() {
                return phone;
            }
        }
    }
}
