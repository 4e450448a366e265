/*
 * Holds one signed-in user's profile as typed values: token, id and phone, role and both
 * authentication states as enums, and balance, work capability and team size as ints. The
 * constructor rejects missing identity data, and there are no setters, so the object is only read
 * after it is built. Its @SerializedName keys match the network bean's user record, so Gson reads
 * the same JSON keys into either type.
 */
package com.alnelio.login.data.bean;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.google.gson.annotations.SerializedName;

/**
 * {@link com.alnelio.login.data} 中的 Bean 类,适用于 User 模块返回的用户信息
 */
public class UserInfoBean {

    @NonNull
    private String token;

    @NonNull
    private String userId;

    @NonNull
    private String phone;

    @SerializedName("liable_name")
    private String name;

    @SerializedName("hasPw")
    private boolean hasPassword;

    @SerializedName("userRole")
    @NonNull
    private UserRoleEnum role;

    @SerializedName("authState")
    @NonNull
    private RealNameAuthenticationStateEnum realNameAuthenticationState;

    @SerializedName("pilotAuthState")
    @NonNull
    private PilotAuthenticationStateEnum pilotAuthenticationState;

    @SerializedName("position_county_id")
    private String fullAddress;

    /**
     * Stored as an int here, while the network bean keeps the same max_work key as a String.
     */
    @SerializedName("max_work")
    private int workCapability;

    /**
     * Amount in cents as an int; the network bean reads the same balance key as a String named in
     * yuan.
     */
    @SerializedName("balance")
    private int walletBalanceInCent;

    @SerializedName("team_name")
    private String teamName;

    @SerializedName("team_people_number")
    private int teamMemberCount;

    /**
     * Checks run in the order token, userId, phone, role, realNameAuthenticationState; the first
     * failing value throws IllegalArgumentException before any field is assigned. The remaining
     * parameters are stored as given. When Gson builds a class that has no no-arg constructor, it
     * allocates the object without calling any constructor, so these checks hold only for objects
     * made with new.
     */
    public UserInfoBean(@NonNull String token, @NonNull String userId, @NonNull String phone,
                        String name, boolean hasPassword, @NonNull UserRoleEnum role, @NonNull RealNameAuthenticationStateEnum realNameAuthenticationState,
                        @NonNull PilotAuthenticationStateEnum pilotAuthenticationState, String fullAddress, int workCapability, int walletBalanceInCent, String teamName, int teamMemberCount) {
        // StringUtil.isEmpty decides what counts as empty for the three strings; role and the
        // real-name state are only compared with null.
        if (StringUtil.isEmpty(token)) {
            throw new IllegalArgumentException("token must not be empty!");
        }

        if (StringUtil.isEmpty(userId)) {
            throw new IllegalArgumentException("userId must not be empty!");
        }

        if (StringUtil.isEmpty(phone)) {
            throw new IllegalArgumentException("phone must not be empty!");
        }

        if (role == null) {
            throw new IllegalArgumentException("role must not be empty!");
        }

        if (realNameAuthenticationState == null) {
            throw new IllegalArgumentException("realNameAuthenticationState must not be empty!");
        }

        this.token = token;
        this.userId = userId;
        this.phone = phone;
        this.name = name;
        this.hasPassword = hasPassword;
        this.role = role;
        this.realNameAuthenticationState = realNameAuthenticationState;
        this.pilotAuthenticationState = pilotAuthenticationState;
        this.fullAddress = fullAddress;
        this.workCapability = workCapability;
        this.walletBalanceInCent = walletBalanceInCent;
        this.teamName = teamName;
        this.teamMemberCount = teamMemberCount;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    /**
     * Named hasPassword rather than getHasPassword; the value comes from the JSON key hasPw.
     */
    public boolean hasPassword() {
        return hasPassword;
    }

    @NonNull
    public UserRoleEnum getRole() {
        return role;
    }

    @NonNull
    public RealNameAuthenticationStateEnum getRealNameAuthenticationState() {
        return realNameAuthenticationState;
    }

    @NonNull
    public PilotAuthenticationStateEnum getPilotAuthenticationState() {
        return pilotAuthenticationState;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public int getWorkCapability() {
        return workCapability;
    }

    public int getWalletBalanceInCent() {
        return walletBalanceInCent;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamMemberCount() {
        return teamMemberCount;
    }

    @Override
    public String toString() {
        // Builds name=value pairs in the order shown, wrapping String fields in single quotes and
        // appending enums, booleans and numbers through string concatenation.
        return "UserInfoBean{" +
                "token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", hasPassword=" + hasPassword +
                ", role=" + role +
                ", realNameAuthenticationState=" + realNameAuthenticationState +
                ", fullAddress='" + fullAddress + '\'' +
                ", workCapability=" + workCapability +
                ", walletBalanceInCent=" + walletBalanceInCent +
                ", teamName='" + teamName + '\'' +
                ", teamMemberCount=" + teamMemberCount +
                '}';
    }
}
