package com.alnelio.bean;

/**
 * 用户信息查询结果. Field names are the JSON keys, and errorCode reads as 0 when absent. Numeric
 * values such as balance, codes and states arrive as Strings.
 */
public class PersonalBean {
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
        private UserEntity user;

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        /**
         * userRole: 见 UserRoleEnum; realNameAuthenticationState / pilotAuthState: 认证状态值;
         * plane: "1" 表示有无人机
         */
        public static class UserEntity implements java.io.Serializable {
            private String head_url;
            private String liable_name;
            private String team_name;
            private String historyArea;
            private String balance;
            private String userRole;
            private String realNameAuthenticationState;
            private String pilotAuthState;
            private String province;
            private String provinceCode;
            private String city;
            private String cityCode;
            private String county;
            private String countyCode;
            private String detailedAddress;
            private String plane;

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getLiable_name() {
                return liable_name;
            }

            public void setLiable_name(String liable_name) {
                this.liable_name = liable_name;
            }

            public String getTeam_name() {
                return team_name;
            }

            public void setTeam_name(String team_name) {
                this.team_name = team_name;
            }

            public String getHistoryArea() {
                return historyArea;
            }

            public void setHistoryArea(String historyArea) {
                this.historyArea = historyArea;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getUserRole() {
                return userRole;
            }

            public void setUserRole(String userRole) {
                this.userRole = userRole;
            }

            public String getRealNameAuthenticationState() {
                return realNameAuthenticationState;
            }

            public void setRealNameAuthenticationState(String realNameAuthenticationState) {
                this.realNameAuthenticationState = realNameAuthenticationState;
            }

            public String getPilotAuthState() {
                return pilotAuthState;
            }

            public void setPilotAuthState(String pilotAuthState) {
                this.pilotAuthState = pilotAuthState;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getCountyCode() {
                return countyCode;
            }

            public void setCountyCode(String countyCode) {
                this.countyCode = countyCode;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }

            public void setDetailedAddress(String detailedAddress) {
                this.detailedAddress = detailedAddress;
            }

            public String getPlane() {
                return plane;
            }

            public void setPlane(String plane) {
                this.plane = plane;
            }
        }
    }
}
