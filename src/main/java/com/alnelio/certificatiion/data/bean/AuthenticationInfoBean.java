/*
 * Holds the user's real-name authentication state, team creation-or-join status and role as enums;
 * AuthenticationDataSource builds it from the server's numeric codes. TeamCreationJoinStatus maps
 * codes 0, 1 and 2 to not applied, under review and joined, each with a display name, and converts
 * codes back to constants.
 */
package com.alnelio.certificatiion.data.bean;

import com.jalmetro.common.common.constants.CommonEnumInterface;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

/**
 * Description:实名认证 、飞手证认证 、团队创建加入申请的请求bean
 */

public class AuthenticationInfoBean {
    /**
     * 实名认证
     */
    private RealNameAuthenticationStateEnum mRealNameAuthenticationStateEnum;
    /**
     * 团队创建加入申请
     */
    private TeamCreationJoinStatus mTeamCreationJoinStatus;
    /**
     * 用户角色
     */
    private UserRoleEnum mUserRoleEnum;

    public RealNameAuthenticationStateEnum getRealNameAuthenticationStateEnum() {
        return mRealNameAuthenticationStateEnum;
    }

    public TeamCreationJoinStatus getTeamCreationJoinStatus() {
        return mTeamCreationJoinStatus;
    }

    public UserRoleEnum getUserRoleEnum() {
        return mUserRoleEnum;
    }

    /**
     * Used by covertDTO2Do; any argument may be null, for example when the team code is unknown.
     */
    public AuthenticationInfoBean(RealNameAuthenticationStateEnum realNameAuthenticationStateEnum, TeamCreationJoinStatus teamCreationJoinStatus, UserRoleEnum userRoleEnum) {
        mRealNameAuthenticationStateEnum = realNameAuthenticationStateEnum;
        mTeamCreationJoinStatus = teamCreationJoinStatus;
        mUserRoleEnum = userRoleEnum;
    }

    /**
     * Leaves the role null, so getUserRoleEnum returns null for beans made this way.
     */
    public AuthenticationInfoBean(RealNameAuthenticationStateEnum realNameAuthenticationStateEnum, TeamCreationJoinStatus teamCreationJoinStatus) {
        mRealNameAuthenticationStateEnum = realNameAuthenticationStateEnum;
        mTeamCreationJoinStatus = teamCreationJoinStatus;
    }


    public enum TeamCreationJoinStatus implements CommonEnumInterface {

        NOT_APPLIED(0), APPLICATION(1), JOINED(2);

        private int mValue;

        private String mName;

        /**
         * Chooses the display name from the numeric value; a value other than 0, 1 or 2 would
         * leave mName null.
         */
        TeamCreationJoinStatus(int value) {
            this.mValue = value;
            switch (value) {
                case 0:
                    mName = "未申请或者创建";
                    break;
                case 1:
                    mName = "审核中";
                    break;
                case 2:
                    mName = "已加入团队";
                    break;
            }
        }

        /**
         * Returns the constant whose value equals tag, or null for any other code; for example,
         * getEnum(3) is null, so callers must allow for a null result.
         */
        public static TeamCreationJoinStatus getEnum(int tag) {
            TeamCreationJoinStatus tag2Enums = null;
            switch (tag) {
                case 0:
                    tag2Enums = NOT_APPLIED;
                    break;
                case 1:
                    tag2Enums = APPLICATION;
                    break;
                case 2:
                    tag2Enums = JOINED;
                    break;
            }
            return tag2Enums;
        }

        @Override
        public int getValue() {
            return mValue;
        }

        @Override
        public String getName() {
            return mName;
        }
    }


}
