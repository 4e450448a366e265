/*
 * Models a login response in three nested levels: LoginBean carries an error code, an info message
 * and a DatasEntity, and that DatasEntity holds one LoginSuccessEntity with the user's profile,
 * team, balance and token fields. Callers reach the token through
 * getDatas().getLoginSuccess().getToken(), and each step returns null when that level was never
 * set. Both nested classes are non-static inner classes, so each instance is tied to an instance
 * of the class around it. The toString overrides build readable dumps of the field values.
 */
package com.alnelio.bean;

/**
 * 用户登录获取token的实体类
 */

public class LoginBean {

    private DatasEntity datas;
    /**
     * As a primitive int, errorCode reads 0 when never set, so an absent code and an explicit 0
     * look the same.
     */
    private int errorCode;
    private String info;

    /**
     * DatasEntity does not override toString, so the datas part prints as the default class name
     * and hash code, not as the nested login fields.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "datas=" + datas +
                ", errorCode=" + errorCode +
                ", info='" + info + '\'' +
                '}';
    }

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this LoginBean.
     */
    public DatasEntity getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Non-static inner class: code that creates one needs an existing LoginBean, as in login.new
     * DatasEntity(), and each instance keeps a hidden reference to that LoginBean.
     */
    public class DatasEntity {

        private LoginSuccessEntity loginSuccess;

        public void setLoginSuccess(LoginSuccessEntity loginSuccess) {
            this.loginSuccess = loginSuccess;
        }

        public LoginSuccessEntity getLoginSuccess() {
            return loginSuccess;
        }

        /**
         * Also a non-static inner class, so an instance can only be created from a DatasEntity, as
         * in datas.new LoginSuccessEntity(), which itself needs a LoginBean.
         */
        public class LoginSuccessEntity {

            /**
             * Every field except hasPw is a String, including count- and money-like ones such as
             * total, balance and max_work. Callers parse them before comparing or adding, and a
             * missing value is null rather than 0.
             */
            private String provinceId;
            private String total;
            private String head_url;
            private String liable_identity;
            private String phone;
            private String position_county_id;
            private String liable_name;
            private String max_work;
            private String team_name;
            private String liable_identity_url;
            private String type;
            private String team_people_number;
            private String balance;
            private String token;
            private String userId;
            private String create_time;
            private String pilotType;
            private String business_type;
            private String state;
            /**
             * Being a primitive, hasPw reads false until setHasPw runs, so unset and explicitly
             * false cannot be told apart.
             */
            private boolean hasPw;// 是否设置过支付密码

            /**
             * Prints the fields in a fixed order that does not follow the declarations; for
             * example, team_people_number comes after create_time. pilotType does not appear in
             * this string. A new field shows up here only if it is added to the concatenation by
             * hand.
             */
            @Override
            public String toString() {
                return "LoginSuccessEntity{" +
                        "provinceId='" + provinceId + '\'' +
                        ", total='" + total + '\'' +
                        ", head_url='" + head_url + '\'' +
                        ", liable_identity='" + liable_identity + '\'' +
                        ", phone='" + phone + '\'' +
                        ", position_county_id='" + position_county_id + '\'' +
                        ", liable_name='" + liable_name + '\'' +
                        ", max_work='" + max_work + '\'' +
                        ", team_name='" + team_name + '\'' +
                        ", liable_identity_url='" + liable_identity_url + '\'' +
                        ", type='" + type + '\'' +
                        ", balance='" + balance + '\'' +
                        ", token='" + token + '\'' +
                        ", userId='" + userId + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", team_people_number='" + team_people_number + '\'' +
                        ", business_type='" + business_type + '\'' +
                        ", state='" + state + '\'' +
                        ", hasPw=" + hasPw +
                        '}';
            }

            public boolean isHasPw() {
                return hasPw;
            }

            public void setHasPw(boolean hasPw) {
                this.hasPw = hasPw;
            }

            public String getPilotType() {
                return pilotType;
            }

            public void setPilotType(String pilotType) {
                this.pilotType = pilotType;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {

                this.state = state;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setLiable_identity(String liable_identity) {
                this.liable_identity = liable_identity;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPosition_county_id(String position_county_id) {
                this.position_county_id = position_county_id;
            }

            public void setLiable_name(String liable_name) {
                this.liable_name = liable_name;
            }

            public void setMax_work(String max_work) {
                this.max_work = max_work;
            }

            public void setTeam_name(String team_name) {
                this.team_name = team_name;
            }

            public void setLiable_identity_url(String liable_identity_url) {
                this.liable_identity_url = liable_identity_url;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setTeam_people_number(String team_people_number) {
                this.team_people_number = team_people_number;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getTotal() {
                return total;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getLiable_identity() {
                return liable_identity;
            }

            public String getPhone() {
                return phone;
            }

            public String getPosition_county_id() {
                return position_county_id;
            }

            public String getLiable_name() {
                return liable_name;
            }

            public String getMax_work() {
                return max_work;
            }

            public String getTeam_name() {
                return team_name;
            }

            public String getLiable_identity_url() {
                return liable_identity_url;
            }

            public String getType() {
                return type;
            }

            public String getBalance() {
                return balance;
            }

            /**
             * Returns the token string exactly as stored; no expiry, format or presence handling
             * happens in this class.
             */
            public String getToken() {
                return token;
            }

            public String getUserId() {
                return userId;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTeam_people_number() {
                return team_people_number;
            }

            public String getBusiness_type() {
                return business_type;
            }
        }
    }
}
