/*
 * Mutable holder for one user's profile as UserInfoRepository builds it, either copied field by
 * field from a login response or rebuilt from AccountInfo. Every value except hasPw is kept as a
 * String, counts and balances included, so any code that needs a number parses it itself.
 */
package com.alnelio.login.login_password.UserInfoBean;

public class UserInfoBean {
    /**
     * Copied into AccountInfo as the fund balance by UserInfoRepository.save.
     */
    private String total;
    private String phone;
    private String position_county_id;
    private String liable_name;
    private String max_work;
    private String team_name;
    /**
     * Parsed with Integer.parseInt into PilotSigningStateEnum in save, so it must hold integer
     * text there; getCurrentLoginBean instead fills it with the enum's string form.
     */
    private String type;
    /**
     * Same rule as type, but mapped to PilotTypeEnum.
     */
    private String pilotType;
    /**
     * Stored in AccountInfo only after CustomTools.checkPrice, and only when state is "0".
     */
    private String balance;
    private String token;
    /**
     * Compared by the repositories against String.valueOf of a long id, so 42L matches only the
     * exact text "42".
     */
    private String userId;
    private String team_people_number;
    /**
     * The text "0" makes save also store position_county_id, the team fields, balance and
     * max_work.
     */
    private String state;
    private boolean hasPw;
    /**
     * Set to the same fixed string on both repository paths, never taken from the response.
     */
    private String scope;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields in a fixed order, quoting the strings but not hasPw, under the
        // LoginSuccessEntity label.
        return "LoginSuccessEntity{" +
                ", total='" + total + '\'' +
                ", phone='" + phone + '\'' +
                ", position_county_id='" + position_county_id + '\'' +
                ", liable_name='" + liable_name + '\'' +
                ", max_work='" + max_work + '\'' +
                ", team_name='" + team_name + '\'' +
                ", type='" + type + '\'' +
                ", balance='" + balance + '\'' +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", team_people_number='" + team_people_number + '\'' +
                ", state='" + state + '\'' +
                ", hasPw=" + hasPw +
                ", pilotType='" + pilotType + '\'' +
                ", scope='" + scope + '\'' +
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

    public void setTotal(String total) {
        this.total = total;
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

    public void setTeam_people_number(String team_people_number) {
        this.team_people_number = team_people_number;
    }

    public String getTotal() {
        return total;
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

    public String getType() {
        return type;
    }

    public String getBalance() {
        return balance;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getTeam_people_number() {
        return team_people_number;
    }
}
