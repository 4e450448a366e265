package com.alnelio.bean;

/**
 * 与工单相关的团队成员作业详情接口返回值（网络层）
 */
public class OrderCorrelationTeamMemeberNaitveBean {
    private int errorCode;
    private String info;
    private DatasBean datas;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private WorkDetailBean workDetail;

        public WorkDetailBean getWorkDetail() {
            return workDetail;
        }

        public void setWorkDetail(WorkDetailBean workDetail) {
            this.workDetail = workDetail;
        }

        public static class WorkDetailBean {
            private double area;
            private String completionTime;
            private String creationTime;
            private String flowMeterId;
            private String getTime;
            private String headUrl;
            private String ignoreTime;
            private String liable_name;
            private long phone;
            private String startTime;
            private int state;

            public double getArea() {
                return area;
            }

            public void setArea(double area) {
                this.area = area;
            }

            public String getCompletionTime() {
                return completionTime;
            }

            public void setCompletionTime(String completionTime) {
                this.completionTime = completionTime;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public String getFlowMeterId() {
                return flowMeterId;
            }

            public void setFlowMeterId(String flowMeterId) {
                this.flowMeterId = flowMeterId;
            }

            public String getGetTime() {
                return getTime;
            }

            public void setGetTime(String getTime) {
                this.getTime = getTime;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getIgnoreTime() {
                return ignoreTime;
            }

            public void setIgnoreTime(String ignoreTime) {
                this.ignoreTime = ignoreTime;
            }

            public String getLiable_name() {
                return liable_name;
            }

            public void setLiable_name(String liable_name) {
                this.liable_name = liable_name;
            }

            public long getPhone() {
                return phone;
            }

            public void setPhone(long phone) {
                this.phone = phone;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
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
