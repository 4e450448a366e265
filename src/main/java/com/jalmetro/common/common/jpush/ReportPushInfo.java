/*
 * Reports this device's JPush registration ID, together with user and app identifiers, to the
 * push-center endpoint. It does this at most once per stored account unless a forced report is
 * requested. reportPushInfoToServer looks up the AccountInfo for the userId kept in Preferences
 * and checks its reported flag. Only when a post is due does it call doPost, which sends the
 * fields built by setReportPushInfo. Only a response with errno 0 sets the flag, so a failed or
 * rejected report is sent again on the next call.
 */
package com.jalmetro.common.common.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.jalmetro.common.common.model.PushResponseBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.AccountInfo;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 上报推送信息：区分开，避免 Receiver 里不必要的上报.
 */
public class ReportPushInfo {

    private static final String TAG = ReportPushInfo.class.getSimpleName();

    /**
     * An errno equal to this value is the only response treated as success.
     */
    private static final int NET_WORK_ERRNP = 0;
    private static final String REPORT_INFO_PUSH_KEY_REGISETER_ID = "register_id";
    private static final String REPORT_INFO_PUSH_KEY_USER_ID = "userid";
    private static final String REPORT_INFO_PUSH_KEY_USER_TYPE = "usertype";
    private static final String REPORT_INFO_PUSH_KEY_PLATFORM = "platform";
    private static final String REPORT_INFO_PUSH_KEY_APP_ID = "appid";
    private static final String REPORT_INFO_PUSH_KEY_THIRDPART = "thirdpart";
    private static final String REPORT_INFO_PUSH_KEY_ENVIRONMENT = "environment";

    private Context mCtx;
    private boolean mMndatoryAgainReport;
    private String mUserId;
    private String mUserType;
    private String mPlatform;
    private String mAppId;
    private String mThirdPart;

    /**
     * The constructor only stores its arguments, and nothing is sent until reportPushInfoToServer
     * is called.
     */
    public ReportPushInfo(Context ctx, boolean mandatoryAgainReport, String userId, String userType, String platform, String appId, String thridPart) {
        mCtx = ctx;
        mMndatoryAgainReport = mandatoryAgainReport;
        mUserId = userId;
        mUserType = userType;
        mPlatform = platform;
        mAppId = appId;
        mThirdPart = thridPart;
    }

    public void reportPushInfoToServer() {
        Preferences preference = Preferences.build(mCtx);
        // The flag is read from the AccountInfo of whichever userId is stored now, not from the
        // userId passed to the constructor.
        String preferenceUserId = preference.getString("userId", null);
        AccountInfo accountInfo = AccountInfo.getInstance(preferenceUserId);
        boolean isPushReportOccuredFlag = accountInfo.getReportPushInfoOccur();
        // If the flag is false, the report is posted. If it is true, the report is posted only
        // when mMndatoryAgainReport is set, and otherwise the call does nothing.
        if (!isPushReportOccuredFlag) {
            doPost();
        } else {
            // 强制再次上报时
            if (mMndatoryAgainReport) {
                doPost();
            }
        }
    }

    /**
     * 上报推送信息的请求参数
     *
     * @return post 请求参数
     */
    private HashMap<String, String> setReportPushInfo() {
        // 鸽子对应post请求 key 参数加载
        HashMap<String, String> reportPushInfoPostBodyData = new HashMap<>();
        // The registration ID is read when the request body is built, not when the object is
        // constructed.
        reportPushInfoPostBodyData.put(REPORT_INFO_PUSH_KEY_REGISETER_ID, JPushInterface.getRegistrationID(mCtx));
        reportPushInfoPostBodyData.put(REPORT_INFO_PUSH_KEY_USER_ID, mUserId);
        reportPushInfoPostBodyData.put(REPORT_INFO_PUSH_KEY_USER_TYPE, mUserType);
        reportPushInfoPostBodyData.put(REPORT_INFO_PUSH_KEY_PLATFORM, mPlatform);
        reportPushInfoPostBodyData.put(REPORT_INFO_PUSH_KEY_APP_ID, mAppId);
        reportPushInfoPostBodyData.put(REPORT_INFO_PUSH_KEY_THIRDPART, mThirdPart);
        // The environment field is always the fixed "2" and cannot be set through the constructor.
        reportPushInfoPostBodyData.put(REPORT_INFO_PUSH_KEY_ENVIRONMENT, "2");
        return reportPushInfoPostBodyData;
    }

    private void doPost() {
        NetWorkManager nwManager = NetWorkManager.getInstance();
        // The outcome comes back only through the listener, and TAG is passed as the last argument
        // to the request.
        nwManager.reportPushInfoToServer("http://api.pushcenter.example/msgcenter/push/set_registerid", setReportPushInfo(), new BaseRequest.Listener<PushResponseBean>() {
            @Override
            public void onResponse(PushResponseBean response, boolean isListFromCacheStatus) {
                int errno = response.getErrno();
                if (NET_WORK_ERRNP == errno) {
                    // Preferences are read again when the response arrives, so the flag is set for
                    // the userId stored at that moment.
                    Preferences preference = Preferences.build(mCtx);
                    String preferenceUserId = preference.getString("userId", null);
                    AccountInfo accountInfo = AccountInfo.getInstance(preferenceUserId);
                    accountInfo.setReportPushInfoOccur(true);

                    LogUtil.i(TAG, "reportPushInfoToServer Succeed !");
                } else {
                    // A non-zero errno leaves the flag unset, so the next call to
                    // reportPushInfoToServer posts again even when it is not forced.
                    LogUtil.i(TAG, "reportPushInfoToServer Failure !");
                }
            }

            @Override
            public void onFailure(int statusCode, Request response) {
                // A transport failure, like a non-zero errno, leaves the flag unchanged, so the
                // report is retried on a later call.
                LogUtil.i(TAG, "reportPushInfoToServer Failure !");
            }
        }, TAG);
    }
}
