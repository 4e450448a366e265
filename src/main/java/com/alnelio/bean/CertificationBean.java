package com.alnelio.bean;

/**
 * 信息认证结果. Field names are the JSON keys, and errorCode reads as 0 when absent.
 */
public class CertificationBean {
    private DatasEntity datas;
    private int errorCode;
    private String info;

    public DatasEntity getDatas() {
        return datas;
    }

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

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

    public static class DatasEntity {
        private String userId;
        private String state;
        private String userType;
        /**
         * 实名认证状态, 见 RealNameAuthenticationStateEnum
         */
        private int realNameAuthenticationState;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public int getRealNameAuthenticationState() {
            return realNameAuthenticationState;
        }

        public void setRealNameAuthenticationState(int realNameAuthenticationState) {
            this.realNameAuthenticationState = realNameAuthenticationState;
        }
    }
}
