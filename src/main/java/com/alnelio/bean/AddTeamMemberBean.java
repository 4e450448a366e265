package com.alnelio.bean;

import java.util.ArrayList;

/**
 * 申请加入团队的飞手列表
 */
public class AddTeamMemberBean {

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

        private ArrayList<ApplicantListEntity> applicantList;

        public ArrayList<ApplicantListEntity> getApplicantList() {
            return applicantList;
        }

        public static class ApplicantListEntity {
            private int applyForId;
            private String headUrl;
            private String liableName;
            private String teamName;
            /**
             * 1待审核 2同意 3拒绝
             */
            private int state;

            public int getApplyForId() {
                return applyForId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getLiableName() {
                return liableName;
            }

            public String getTeamName() {
                return teamName;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
