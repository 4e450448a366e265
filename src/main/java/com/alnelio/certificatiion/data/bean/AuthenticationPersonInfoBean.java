/*
 * Result of a real-name authentication submission, as AuthenticationDataSource builds it from the
 * server reply. It holds the server's info message, the user ID, a raw state string and the
 * real-name state as an enum. Each field can be replaced later through its setter.
 */
package com.alnelio.certificatiion.data.bean;

import com.alnelio.utils.RealNameAuthenticationStateEnum;

public class AuthenticationPersonInfoBean {
    /**
     * 实名认证状态提交信息
     */
    private String mMsgInfo;
    /**
     * 用户ID
     */
    private String mUserId;
    /**
     * 状态
     */
    private String mState;
    /**
     * 实名认证的状态
     */
    private RealNameAuthenticationStateEnum mRealNameAuthenticationState;

    /**
     * 构造函数
     *
     * @param msgInfo
     * @param userId
     * @param state
     * @param userType
     * @param realNameAuthenticationState
     */
    public AuthenticationPersonInfoBean(String msgInfo, String userId, String state, String userType, RealNameAuthenticationStateEnum realNameAuthenticationState) {
        mMsgInfo = msgInfo;
        mUserId = userId;
        mState = state;
        // The real-name state arrives already converted to the enum by the caller; this bean does
        // no conversion of its own.
        mRealNameAuthenticationState = realNameAuthenticationState;
    }

    public RealNameAuthenticationStateEnum getRealNameAuthenticationState() {
        return mRealNameAuthenticationState;
    }

    public void setRealNameAuthenticationState(RealNameAuthenticationStateEnum realNameAuthenticationState) {
        mRealNameAuthenticationState = realNameAuthenticationState;
    }

    public String getMsgInfo() {
        return mMsgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        mMsgInfo = msgInfo;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * mState is the raw string from the reply, kept apart from the converted real-name enum and
     * not checked against it.
     */
    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }
}
