/*
 * Mirrors the JSON envelope of the user-info response for Gson: a top-level errorCode, an info
 * message and a datas object whose loginSuccess member carries the user record. The record keeps
 * the wire types: the role is a String, both authentication states are ints, and work capability,
 * balance and team size are Strings, unlike the typed UserInfoBean. Reaching the user takes
 * getData().getUserInfo(), and either step yields null when the matching JSON object is absent,
 * because Gson leaves missing members at their defaults.
 */
package com.alnelio.login.data.bean;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

/**
 * {@link com.alnelio.login.data} 中的 Bean 类,适用于 User 模块返回的用户信息
 */
public class UserInfoNetBean {

    /**
     * Kept as a plain int, so a response without the errorCode key reads as 0.
     */
    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("info")
    private String errorMessage;
    @SerializedName("datas")
    private DataEntity data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("loginSuccess")
        @NonNull
        private UserInfo userInfo;

        @NonNull
        public UserInfo getUserInfo() {
            return userInfo;
        }

        public static class UserInfo {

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
            private String role;

            /**
             * The numeric state code as sent; this class does not turn it into the enum that
             * UserInfoBean uses.
             */
            @SerializedName("authState")
            private int realNameAuthenticationState;

            /**
             * This field is not a constructor parameter, so on objects made with new it stays 0;
             * only deserialization sets it.
             */
            @SerializedName("pilotAuthState")
            @NonNull
            private int pilotCertificationState;

            @SerializedName("provinceId")
            private String provinceName;

            @SerializedName("position_county_id")
            private String fullAddress;

            @SerializedName("max_work")
            private String workCapability;

            /**
             * Kept as the raw String from the balance key; this class does no numeric parsing of
             * it.
             */
            @SerializedName("balance")
            @NonNull
            private String walletBalanceInYuan;

            /**
             * Avatar address read from head_url; UserInfoBean has no field for it.
             */
            @SerializedName("head_url")
            private String avatarUrl;

            @SerializedName("team_name")
            private String teamName;

            /**
             * A String here but an int in UserInfoBean under the same JSON key.
             */
            @SerializedName("team_people_number")
            private String teamMemberCount;

            /**
             * Creation time kept as the raw String the server sends.
             */
            @SerializedName("create_time")
            private String createTime;

            public
            @NonNull
            String getToken() {
                return token;
            }

            public
            @NonNull
            String getUserId() {
                return userId;
            }

            public
            @NonNull
            String getPhone() {
                return phone;
            }

            public String getName() {
                return name;
            }

            public boolean hasPassword() {
                return hasPassword;
            }

            public
            @NonNull
            String getRole() {
                return role;
            }

            public int getRealNameAuthenticationState() {
                return realNameAuthenticationState;
            }

            public int getPilotCertificationState() {
                return pilotCertificationState;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public String getWorkCapability() {
                return workCapability;
            }

            public
            @NonNull
            String getWalletBalanceInYuan() {
                return walletBalanceInYuan;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamMemberCount() {
                return teamMemberCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Checks token, userId, phone and walletBalanceInYuan in that order and throws
             * IllegalArgumentException on the first empty one, before any field is set. role is
             * stored without a check, and pilotCertificationState has no parameter. As with any
             * Gson-built object whose class lacks a no-arg constructor, deserialized instances
             * skip this constructor and its checks.
             */
            public UserInfo(@NonNull String token, @NonNull String userId, @NonNull String phone, String name, boolean hasPassword,
                            @NonNull String role, int realNameAuthenticationState, String provinceName, String fullAddress,
                            String workCapability, @NonNull String walletBalanceInYuan, String avatarUrl, String teamName, String teamMemberCount,
                            String createTime) {
                if (StringUtil.isEmpty(token)) {
                    throw new IllegalArgumentException("token must not be empty!");
                }

                if (StringUtil.isEmpty(userId)) {
                    throw new IllegalArgumentException("userId must not be empty!");
                }

                if (StringUtil.isEmpty(phone)) {
                    throw new IllegalArgumentException("phone must not be empty!");
                }

                if (StringUtil.isEmpty(walletBalanceInYuan)) {
                    throw new IllegalArgumentException("walletBalanceInYuan must not be empty!");
                }

                this.token = token;
                this.userId = userId;
                this.phone = phone;
                this.name = name;
                this.hasPassword = hasPassword;
                this.role = role;
                this.realNameAuthenticationState = realNameAuthenticationState;
                this.provinceName = provinceName;
                this.fullAddress = fullAddress;
                this.workCapability = workCapability;
                this.walletBalanceInYuan = walletBalanceInYuan;
                this.avatarUrl = avatarUrl;
                this.teamName = teamName;
                this.teamMemberCount = teamMemberCount;
                this.createTime = createTime;
            }
        }
    }
}
