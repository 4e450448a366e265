/*
 * Keeps per-user account data in a Preferences store chosen by user id, and getInstance hands out
 * one cached AccountInfo for each id. Each getter reads its value from preferences the first time,
 * or again while its cached copy is empty, and keeps it in a field. Each setter writes preferences
 * and then nulls that field, so the next get reloads what was stored. Instances come only from
 * getInstance, which sets the id before any preference access.
 */
package com.jalmetro.common.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.constants.UserTypeEnum;

import java.util.HashMap;

public class AccountInfo {

    /**
     * Keys inside each user's store; getInstance writes USER_ID there.
     */
    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String USER_PHONE = "userPhone";
    private static final String USER_TOKEN = "userToken";
    private static final String USER_HAS_PASSWORD = "hasPw";
    private static final String USER_HAS_REPORT_PUSH_DEVICE = "hasReportPushDeviceId";
    private static final String USER_TYPE = "userType";

    /**
     * mUserId is set once by getInstance; the other fields cache stored values, where null means
     * not loaded yet.
     */
    private String mUserId;
    private String mUserName;
    private String mPhone;
    private String mToken;
    private UserTypeEnum mUserType;
    private Boolean mHasSetPassword;
    private Boolean mHasReportDeviceId4Push;

    private AccountInfo() {
    }

    //====================以下为单例操作====================
    private static HashMap<String, AccountInfo> sUserInfoMap;

    /**
     * 获取帐号信息
     * <p>
     * 每个userId对应一份帐号存储，userId为空时使用默认的存储
     *
     * @param userId 此参数即为preference中的userId，而非登录用的呢称、手机号、邮箱等帐号信息
     */
    public static AccountInfo getInstance(String userId) {
        // Locking on the class makes the lazy map creation and the check-then-put atomic, so two
        // threads asking for the same id get the same instance.
        synchronized (AccountInfo.class) {
            if (sUserInfoMap == null) {
                sUserInfoMap = new HashMap<>();
            }

            final String accountUniqueId;
            // Null and empty ids share one default entry, keyed by the text of Integer.MAX_VALUE.
            if (userId == null || userId.isEmpty()) {
                accountUniqueId = String.valueOf(Integer.MAX_VALUE);
            } else {
                accountUniqueId = userId;
            }
            AccountInfo accountInfo = sUserInfoMap.get(accountUniqueId);
            if (accountInfo == null) {
                accountInfo = new AccountInfo();
                accountInfo.mUserId = accountUniqueId;
                // The id is recorded in its own store the first time its instance is created in
                // this process.
                accountInfo.getPreference().putString(USER_ID, accountUniqueId);
                sUserInfoMap.put(accountUniqueId, accountInfo);
            }
            return accountInfo;
        }
    }
    //====================
    //以上为单例操作
    //====================
    //------------------------------------------------------------------------------------------------------------------

    //====================为每个userId各生成一个Preference，用以存储用户信息====================
    public Preferences getPreference() {
        // getInstance always assigns a non-empty id before returning, so instances obtained there
        // pass this check.
        if (mUserId == null || mUserId.isEmpty()) {
            throw new RuntimeException("AccountInfo user id not initialized!");
        }
        // A new Preferences object is built on every call, selected by mUserId.
        return Preferences.build(BaseApplication.getAppContext(), mUserId);
    }

    /**
     * Only the token and push-report keys are deleted; name, phone, password flag and user type
     * stay stored, so the phone and password flag dropped from memory are read back on their next
     * get.
     */
    public void clear() {
        getPreference().removeKey(USER_TOKEN);
        getPreference().removeKey(USER_HAS_REPORT_PUSH_DEVICE);
        clearMemberVariables();
    }
     //====================+++++以上为生成一个Preference++++++=======================

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        // isEmpty rather than a null check: a missing or empty stored name is looked up again on
        // every call instead of being cached.
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = getPreference().getString(USER_NAME, null);
        }
        return mUserName;
    }

    /**
     * 保存UserName
     *
     */
    public void setUserName(String userName) {
        if (userName == null) {
            getPreference().removeKey(USER_NAME);
        } else {
            getPreference().putString(USER_NAME, userName);
        }
        // Nulling the cache instead of assigning userName makes the next getUserName return what
        // was actually stored, null once the key is removed.
        mUserName = null;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = getPreference().getString(USER_PHONE, null);
        }
        return mPhone;
    }

    /**
     * 保存PhoneNumber至用户信息及全局信息
     *
     */
    public void setPhone(String phone) {
        if (phone == null) {
            getPreference().removeKey(USER_PHONE);
        } else {
            getPreference().putString(USER_PHONE, phone);
        }
        mPhone = null;

        // 在全局信息中保存最后登录的账号
        final Context context = BaseApplication.getAppContext();
        // The phone is also written to the global store (built without a user id), even when it is
        // null.
        final String globalPreferenceKey = "lastLoginPhone";
        Preferences.build(context).putString(globalPreferenceKey, phone);
    }

    /**
     * 获取消息推送信息上报标志
     *
     * @return true已上报，false未上报
     */
    public boolean getReportPushInfoOccur(){
        // The cache is filled only if the key exists; until a value is stored each call checks
        // preferences again and returns false.
        if(mHasReportDeviceId4Push == null && getPreference().contains(USER_HAS_REPORT_PUSH_DEVICE)){
            mHasReportDeviceId4Push = getPreference().getBoolean(USER_HAS_REPORT_PUSH_DEVICE,false);
        }

        return mHasReportDeviceId4Push != null ? mHasReportDeviceId4Push : false;
    }

    /**
     * 保存消息推送信息上报标志
     * @param isOccur true已上报，false未上报
     */
    public void setReportPushInfoOccur(boolean isOccur){
        getPreference().putBoolean(USER_HAS_REPORT_PUSH_DEVICE, isOccur);
        mHasReportDeviceId4Push = null;
    }

    public String getToken() {
        if (TextUtils.isEmpty(mToken)) {
            mToken = getPreference().getString(USER_TOKEN, null);
        }
        return mToken;
    }

    /**
     * 保存Token值
     */
    public void setToken(String token) {
        if (token == null) {
            getPreference().removeKey(USER_TOKEN);
        } else {
            getPreference().putString(USER_TOKEN, token);
        }

        mToken = null;
    }

    /**
     * 获取是否已设置密码标志
     *
     */
    public boolean getHasSetPassword() {
        // Same lazy pattern as the push flag: false without caching while no value is stored.
        if (mHasSetPassword == null && getPreference().contains(USER_HAS_PASSWORD)) {
            mHasSetPassword = getPreference().getBoolean(USER_HAS_PASSWORD,false);
        }
        return mHasSetPassword != null ? mHasSetPassword : false;
    }

    /**
     * 保存已设置密码标志
     * @param hasSetPassword 已设置密码
     */
    public void setHasSetPassword(boolean hasSetPassword){
        getPreference().putBoolean(USER_HAS_PASSWORD, hasSetPassword);
        mHasSetPassword = null;
    }

    /**
     * 获取用户类型
     */
    public UserTypeEnum getUserType() {
        if (mUserType == null) {
            // -1 is passed to UserTypeEnum.getEnum when no type is stored; if that returns null,
            // the lookup repeats on the next call.
            mUserType = UserTypeEnum.getEnum(getPreference().getInt(USER_TYPE, -1));
        }
        return mUserType;
    }

    /**
     * 保存用户类型
     *
     */
    public void setUserType(UserTypeEnum userType) {
        // userType must be non-null, since its value is read here.
        getPreference().putInt(USER_TYPE, userType.getValue());
        mUserType = null;
    }

    /**
     * mUserName and mUserType keep their cached values.
     */
    private void clearMemberVariables() {
        mPhone = null;
        mToken = null;
        mHasSetPassword = null;
        mHasReportDeviceId4Push = null;
    }
}
