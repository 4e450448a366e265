package com.alnelio.bean;

/**
 * 加入团队申请详情
 */
public class ApplyDetailBean {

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

        private ApplyForDetailEntity applyForDetail;

        public ApplyForDetailEntity getApplyForDetail() {
            return applyForDetail;
        }

        public static class ApplyForDetailEntity {
            private String headUrl;
            private String liableName;
            private long phone;
            private String teamName;
            /**
             * 1待审核 2同意 3拒绝
             */
            private int state;

            public String getHeadUrl() {
                return headUrl;
            }

            public String getLiableName() {
                return liableName;
            }

            public long getPhone() {
                return phone;
            }

            public String getTeamName() {
                return teamName;
            }

            public int getState() {
                return state;
            }
        }
    }
}
