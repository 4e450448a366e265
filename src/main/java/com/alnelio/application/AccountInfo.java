/*
 * Keeps the current user's account data in one shared instance backed by a per-user preference
 * store. getInstance reads the stored user id from the app-level preferences on every call and
 * passes it to setUserId. setUserId clears all in-memory caches and swaps in the common per-user
 * account object whose store backs the getters and setters. String getters load lazily: an empty
 * cached value triggers a read from the store, and setters write the store and the cache together.
 * Identity, token, phone and user type are delegated to the common account object, while the
 * remaining keys are stored directly here.
 */
package com.alnelio.application;

import android.text.TextUtils;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.constants.UserTypeEnum;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.PilotSigningStateEnum;
import com.alnelio.utils.PilotTypeEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

public class AccountInfo {
    /**
     * getInstance reads this key as the logged-in user id from the app-level store built from the
     * application context, while setTeamId and getTeamId read and write it in the per-user store.
     */
    private static final String TEAM_ID = "userId";
    private static final String TEAM_NAME = "mTeamName";
    private static final String TEAM_NUMBER = "mTeamNumber";
    private static final String RECEIVING_SENDING_ORDER_MSG = "receivingSendingOrderMsg";
    private static final String CURRENT_TEAM_NUMBER = "current_teamNumber";
    private static final String PILOT_SIGNING_STATE = "pilotSigningState";
    private static final String EXPORT_WORK_STATISTICAL_EMAIL = "export_statist";
    private static final String THISTORY_AREA = "mHisyoryArea";
    private static final String PREFERENCE_KEY_PILOT_AUTHENTICATION_STATE = "pilotAuthenticationState";
    private static final String PREFERENCE_KEY_REAL_NAME_AUTHENTICATION_STATE = "realNameAuthenticationState";
    private static final String ADDRESS = "mAddress";
    private static final String HOMEWORK = "mHomeWork";
    private static final String WALLET_BALANCE = "welletBalance";
    /**
     * Prefix only; the order number is appended to it to form one boolean key per order.
     */
    private static final String RED_ENVELOPE_FOR_ORDER = "red_nvelope_2017年5月22日";
    private static final String RED_ENVELOPE_DAY_TIMEMILLIS = "redEnvelopeDayTimeMillis";
    /**
     * The single instance, created on the first getInstance call while holding the class lock.
     */
    private static AccountInfo sUserInfo;
    private static final String FUND_BALANCE = "fundBalance";
    private static final String USER_ROLE = "UserRole";
    private static final String STATE = "state";
    private static final String SPLASH_IMAGE_URL = "splashImageUrl";
    private static final String SCOPE = "scope";
    private static final String PILOT_TYPE = "pilotType";
    /**
     * Per-user account object, replaced on every setUserId; its preference store holds every key
     * written in this class.
     */
    private com.jalmetro.common.common.utils.AccountInfo mCommonAccountInfo;
    private String mTeamName;
    private String mTeamNumber;
    private String mHistoryArea;
    private String mAddress;
    private String mHomeWork;
    /**
     * -1 marks the value as not loaded; getRedEnvelopeSeconds reads the store only while it is
     * negative.
     */
    private long mRedEnvelopeDaySeconds;
    private String mExportEmailAddress;
    private int mCurrentTeamNumber;
    private String mWalletBalance;
    private PilotAuthenticationStateEnum mPilotAuthenticationStateEnum;
    private RealNameAuthenticationStateEnum mRealNameAuthenticationStateEnum;
    private String mSplashImageUrlStr;

    private AccountInfo() {
    }

    /**
     * Every call re-reads the id and resets the caches, so values cached by earlier getters are
     * dropped and reloaded on their next access.
     */
    public static AccountInfo getInstance() {
        synchronized (AccountInfo.class) {
            if (sUserInfo == null) {
                sUserInfo = new AccountInfo();
            }
            String userId = Preferences.build(BaseApplication.getAppContext()).getString(TEAM_ID, null);
            sUserInfo.setUserId(userId);
        }
        return sUserInfo;
    }

    public void setUserId(String userId) {
        // Cleared so that each lazy getter reloads from the new user's store. The red envelope
        // value goes to -1 rather than 0 because 0 is what the store returns when nothing is
        // saved.
        mTeamName = "";
        mTeamNumber = "";
        mAddress = "";
        mHomeWork = "";
        mWalletBalance = "";
        mCurrentTeamNumber = 0;
        mRedEnvelopeDaySeconds = -1;
        mExportEmailAddress = "";
        mHistoryArea = "";
        mSplashImageUrlStr = "";

        if (userId == null || userId.isEmpty()) {
            // For example, both null and "" become "2147483647": Integer.MAX_VALUE concatenated
            // with an empty string.
            userId = Integer.MAX_VALUE + "";//当userId为空时，给它赋值一个不会冲突的数
        }
        mCommonAccountInfo = com.jalmetro.common.common.utils.AccountInfo.getInstance(userId);
    }

    private Preferences getPreference() {
        return mCommonAccountInfo.getPreference();
    }

    /**
     * For order "A1" the key is the prefix followed by "A1"; the result is false if that key was
     * never set.
     */
    public boolean getRedEnvelopeForOrder(String orderNumber) {
        return getPreference().getBoolean(RED_ENVELOPE_FOR_ORDER + orderNumber, false);
    }

    public void setRedEnvelopeForOrder(String orderNumber) {
        getPreference().putBoolean(RED_ENVELOPE_FOR_ORDER + orderNumber, true);
    }

    /**
     * Returns whatever the store's removeKey reports.
     */
    public boolean removeRedEnvelopeForOrder(String orderNumber) {
        return getPreference().removeKey(RED_ENVELOPE_FOR_ORDER + orderNumber);
    }

    public int getCurrentTeamNumber() {
        // Always read from the store; the field only mirrors the last value.
        mCurrentTeamNumber = getPreference().getInt(CURRENT_TEAM_NUMBER, 0);
        return mCurrentTeamNumber;
    }

    public void setCurrentTeamNumber(int currentTeamNumber) {
        getPreference().putInt(CURRENT_TEAM_NUMBER, currentTeamNumber);
        mCurrentTeamNumber = currentTeamNumber;
    }

    public PilotAuthenticationStateEnum getPilotAuthenticationState() {
        // Read from the store on each call, with -1 when nothing is saved; the mapping of -1 is
        // left to getEnum.
        mPilotAuthenticationStateEnum = PilotAuthenticationStateEnum.getEnum(getPreference().getInt(PREFERENCE_KEY_PILOT_AUTHENTICATION_STATE,
                -1));
        return mPilotAuthenticationStateEnum;
    }

    public void setPilotAuthenticationState(PilotAuthenticationStateEnum state) {
        if (state == null) {
            // Null is rejected because state.getValue() is the value that gets stored.
            throw new IllegalArgumentException("authentication state must not be null!");
        }

        mPilotAuthenticationStateEnum = state;
        getPreference().putInt(PREFERENCE_KEY_PILOT_AUTHENTICATION_STATE, state.getValue());
    }

    /**
     * 设置启动页面图片地址
     */
    public void setSplashImageUrlStr(String splashImageUrlStr) {
        if (splashImageUrlStr == null) {
            throw new IllegalArgumentException("splashImageUrlStr state must not be null!");
        }
        mSplashImageUrlStr = splashImageUrlStr;
        getPreference().putString(SPLASH_IMAGE_URL, splashImageUrlStr);
    }

    /**
     * 获取启动页的图片地址
     */
    public String getSplashImageUrlStr() {
        // Empty counts as not loaded, so a stored empty string is re-read from the store on every
        // call.
        if (TextUtils.isEmpty(mSplashImageUrlStr)) {
            mSplashImageUrlStr = getPreference().getString(SPLASH_IMAGE_URL, "");
        }
        return mSplashImageUrlStr;
    }

    public RealNameAuthenticationStateEnum getRealNameAuthenticationState() {
        mRealNameAuthenticationStateEnum = RealNameAuthenticationStateEnum.getEnum(getPreference().getInt(PREFERENCE_KEY_REAL_NAME_AUTHENTICATION_STATE,
                -1));
        return mRealNameAuthenticationStateEnum;
    }

    public void setRealNameAuthenticationState(RealNameAuthenticationStateEnum state) {
        if (state == null) {
            throw new IllegalArgumentException("authentication state must not be null!");
        }

        mRealNameAuthenticationStateEnum = state;
        getPreference().putInt(PREFERENCE_KEY_REAL_NAME_AUTHENTICATION_STATE, state.getValue());
    }

    public String getWalletBalanan() {
        if (TextUtils.isEmpty(mWalletBalance)) {
            mWalletBalance = getPreference().getString(WALLET_BALANCE, "");
        }
        return mWalletBalance;
    }

    /**
     * Writes the store and then the cache. A null argument is cached as null, and
     * TextUtils.isEmpty treats that as not loaded on the next get.
     */
    public void setWalletBalanan(String walletBalanan) {
        getPreference().putString(WALLET_BALANCE, walletBalanan);
        mWalletBalance = walletBalanan;
    }


    public String getExportEmailAddress() {
        if (TextUtils.isEmpty(mExportEmailAddress)) {
            mExportEmailAddress = getPreference().getString(EXPORT_WORK_STATISTICAL_EMAIL, "");
        }
        return mExportEmailAddress;
    }


    public void setExportEmailAddress(String emailAddress) {
        getPreference().putString(EXPORT_WORK_STATISTICAL_EMAIL, emailAddress);
        mExportEmailAddress = emailAddress;
    }

    public boolean isReceivingSendingOrderMsg() {
        return getPreference().getBoolean(RECEIVING_SENDING_ORDER_MSG, true);
    }

    public void setReceivingSendingOrderMsg(boolean receivingSendingOrderMsgState) {
        getPreference().putBoolean(RECEIVING_SENDING_ORDER_MSG, receivingSendingOrderMsgState);
    }

    public long getRedEnvelopeSeconds() {
        if (mRedEnvelopeDaySeconds < 0) {
            // Defaults to 0 when nothing is stored, after which the cache stops reloading.
            mRedEnvelopeDaySeconds = getPreference().getLong(RED_ENVELOPE_DAY_TIMEMILLIS, 0);
        }
        return mRedEnvelopeDaySeconds;
    }

    public void setRedEnvelopeSeconds(long redEnvelopeDayTimeMillis) {
        getPreference().putLong(RED_ENVELOPE_DAY_TIMEMILLIS, redEnvelopeDayTimeMillis);
        mRedEnvelopeDaySeconds = redEnvelopeDayTimeMillis;
    }

    public String getHomeWork() {
        if (TextUtils.isEmpty(mHomeWork)) {
            mHomeWork = getPreference().getString(HOMEWORK, "");
        }
        return mHomeWork;
    }

    public void setHomeWork(String homeWork) {
        getPreference().putString(HOMEWORK, homeWork);
        mHomeWork = homeWork;
    }

    public String getAddress() {
        if (TextUtils.isEmpty(mAddress)) {
            mAddress = getPreference().getString(ADDRESS, "");
        }
        return mAddress;
    }

    public void setAddress(String address) {
        getPreference().putString(ADDRESS, address);
        mAddress = address;
    }

    public String getTeamMenberNumber() {
        if (TextUtils.isEmpty(mTeamNumber)) {
            mTeamNumber = getPreference().getString(TEAM_NUMBER, "");
        }
        return mTeamNumber;
    }

    public void setTeamMemberNumber(String teamNumber) {
        getPreference().putString(TEAM_NUMBER, teamNumber);
        mTeamNumber = teamNumber;
    }

    public String getTeamName() {
        if (TextUtils.isEmpty(mTeamName)) {
            mTeamName = getPreference().getString(TEAM_NAME, "");
        }
        return mTeamName;
    }

    public void setTeamName(String teamName) {
        getPreference().putString(TEAM_NAME, teamName);
        mTeamName = teamName;
    }

    public String getHistoryArea() {
        if (TextUtils.isEmpty(mHistoryArea)) {
            // Unlike the other string getters, this one defaults to "0" when nothing is stored.
            mHistoryArea = getPreference().getString(THISTORY_AREA, "0");
        }
        return mHistoryArea;
    }

    public void setHistoryArea(String historyArea) {
        getPreference().putString(THISTORY_AREA, historyArea);
        mHistoryArea = historyArea;
    }

    /**
     * 清除账号信息并重置为默认用户
     */
    public void clear() {
        // Clears the common account first, then falls back to the Integer.MAX_VALUE id with empty
        // caches. A later getInstance again uses whatever user id the app-level store holds.
        mCommonAccountInfo.clear();
        setUserId(null);
    }

    public String getUserId() {
        return mCommonAccountInfo.getUserId();
    }

    public String getUserName() {
        return mCommonAccountInfo.getUserName();
    }

    public void setUserName(String userName) {
        mCommonAccountInfo.setUserName(userName);
    }

    public String getPhone() {
        return mCommonAccountInfo.getPhone();
    }

    public void setPhone(String phone) {
        mCommonAccountInfo.setPhone(phone);
    }

    public boolean getReportPushInfoOccur() {
        return mCommonAccountInfo.getReportPushInfoOccur();
    }

    public void setReportPushInfoOccur(boolean hasReportDeviceId4Push) {
        mCommonAccountInfo.setReportPushInfoOccur(hasReportDeviceId4Push);
    }

    public String getToken() {
        return mCommonAccountInfo.getToken();
    }

    public void setToken(String token) {
        mCommonAccountInfo.setToken(token);
    }

    public void setTeamId(String teamId) {
        getPreference().putString(TEAM_ID, teamId);
    }

    public String getTeamId() {
        // Returns null when no team id is stored, unlike the string getters that default to empty.
        return getPreference().getString(TEAM_ID, null);
    }

    public boolean getHasSetPassword() {
        return mCommonAccountInfo.getHasSetPassword();
    }

    public void setHasSetPassword(boolean hasSetPassword) {
        mCommonAccountInfo.setHasSetPassword(hasSetPassword);
    }

    public UserTypeEnum getUserType() {
        return mCommonAccountInfo.getUserType();
    }

    public void setUserType(UserTypeEnum userType) {
        mCommonAccountInfo.setUserType(userType);
    }

    /**
     * 资金余额，没有保存过时为空字符串
     */
    public String getFundBalance() {
        return getPreference().getString(FUND_BALANCE, "");
    }

    public void setFundBalance(String fundBalance) {
        getPreference().putString(FUND_BALANCE, fundBalance);
    }

    /**
     * 作业范围（地区名称），没有保存过时为空字符串
     */
    public String getScope() {
        return getPreference().getString(SCOPE, "");
    }

    public void setScope(String scope) {
        getPreference().putString(SCOPE, scope);
    }

    /**
     * 飞手认证状态（服务器返回的原文），没有保存过时为空字符串
     */
    public String getState() {
        return getPreference().getString(STATE, "");
    }

    public void setState(String state) {
        getPreference().putString(STATE, state);
    }

    /**
     * 团队人数，与 getTeamMenberNumber 相同
     */
    public String getTeamNumber() {
        return getTeamMenberNumber();
    }

    public void setTeamNumber(String teamNumber) {
        setTeamMemberNumber(teamNumber);
    }

    public PilotSigningStateEnum getPilotSigningState() {
        // Not cached. When nothing is stored it returns getEnum's result for -1, which
        // getlastStateAndType allows to be null.
        return PilotSigningStateEnum.getEnum(getPreference().getInt(PILOT_SIGNING_STATE, -1));
    }

    public void setPilotSigningState(PilotSigningStateEnum state) {
        if (state == null) {
            throw new IllegalArgumentException("signing state must not be null!");
        }
        getPreference().putInt(PILOT_SIGNING_STATE, state.getValue());
    }

    public PilotTypeEnum getPilotType() {
        // -1 is passed to getEnum when no type has been stored.
        return PilotTypeEnum.getEnum(getPreference().getInt(PILOT_TYPE, -1));
    }

    public void setPilotType(PilotTypeEnum pilotType) {
        if (pilotType == null) {
            throw new IllegalArgumentException("pilot type must not be null!");
        }
        getPreference().putInt(PILOT_TYPE, pilotType.getValue());
    }

    /**
     * 上次保存的认证状态和签约状态，形如 "state,signingStateValue"
     */
    public String getlastStateAndType() {
        // For example, state "1" with signing value 2 gives "1,2", and an empty state with a null
        // signing state gives ",".
        PilotSigningStateEnum signingState = getPilotSigningState();
        return getState() + "," + (signingState == null ? "" : String.valueOf(signingState.getValue()));
    }
}
