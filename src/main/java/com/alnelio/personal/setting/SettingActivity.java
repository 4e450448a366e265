/*
 * Runs the account settings screen: password change, the order-message toggle, service agreement,
 * feedback, update check, the about page and logout. Most clicks just open another activity. The
 * toggle sends its new state to the server and reverts if the server refuses or the network fails.
 * onReceiveEvent separately handles UpdateBean events. Logout is a static chain that records a
 * tracking event, logs out of push with retries, sends the logout request, and then clears stored
 * account data, the database and open activities, so it can be called with any Context.
 */
package com.alnelio.personal.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.constants.ApplicationIdentifierEnum;
import com.jalmetro.common.common.constants.EnvironmentEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.feedback.FeedBackActivity;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.track.TrackAPI;
import com.jalmetro.common.common.update.CheckUpdate;
import com.jalmetro.common.common.update.InteractionWithUserListener;
import com.jalmetro.common.common.update.bean.UpdateBean;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.application.MyApplication;
import com.alnelio.base.BaseActivity;
import com.alnelio.db.DbUtil;
import com.alnelio.gpsservice.AlarmService;
import com.alnelio.login.ChangePasswordActivity;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.personal.AboutActivity;
import com.alnelio.protocol.ServiceProtocolActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.GlobalConstant;
import com.alnelio.utils.PreferenceKeys;
import com.alnelio.utils.ToastUtil;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

@BindEventBus
public class SettingActivity extends BaseActivity {
    @BindView(R.id.exit)
    TextView mTvLogout;

    @BindView(R.id.version_new_text)
    TextView mVersionNew;

    @BindView(R.id.tb_receive_msg)
    protected ToggleButton mTbReceiveMsg;

    @BindView(R.id.title_text)
    TextView mTitleText;

    private static final String TAG = "SettingActivity";

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.account_manage_setting));
        // The toggle starts from the flag stored in AccountInfo, which is the same value the
        // server push updates on success.
        mTbReceiveMsg.setChecked(AccountInfo.getInstance().isReceivingSendingOrderMsg());
        String verDescription = String.format(getString(R.string.curent_version), CustomTools.getVersionName());
        // The formatted version text is replaced by an environment-tagged one only when "pro"
        // resolves to an environment other than STAGING or PRODUCTION. A null result keeps the
        // formatted text.
        EnvironmentEnum env = EnvironmentEnum.getEnum("pro");
        if (env != null) {
            if (EnvironmentEnum.STAGING != env && EnvironmentEnum.PRODUCTION != env) {
                verDescription = " " + env.getName() + "V" + CustomTools.getVersionName() +".100002 3b7530b16 dev";
            }
        }
        mVersionNew.setText(verDescription);
    }

    @OnClick({
            R.id.change_pw,
            R.id.tb_receive_msg,
            R.id.feedback_rl,
            R.id.version_rl,
            R.id.about_rl,
            R.id.exit,
            R.id.titleLeftImage,
            R.id.rl_setting_service_agreement})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_pw:
                gotoActivity(ChangePasswordActivity.class);
                break;
            case R.id.tb_receive_msg:
                // A ToggleButton flips its own state before onClick runs, so isChecked is already
                // the state the user asked for.
                boolean isChecked = mTbReceiveMsg.isChecked();
                pushReceiveSendOrderMsgState2NetService(isChecked);
                break;
            case R.id.rl_setting_service_agreement:
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_setting_agreement_click));
                gotoActivity(ServiceProtocolActivity.class);
                break;
            case R.id.feedback_rl:
                gotoFeedBackActivity();
                break;
            case R.id.version_rl:
                checkUpdate();
                break;
            case R.id.about_rl:
                gotoActivity(AboutActivity.class);
                break;
            case R.id.exit:
                showExitDialog();
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void pushReceiveSendOrderMsgState2NetService(final boolean isChecked) {
        // The loading indicator is hidden by both callbacks. The new state is saved to AccountInfo
        // only after the server returns errorCode 0.
        showLoading();
        NetWorkActions.getInstance().pushReceiveSendOrderMsgState(isChecked, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                hideLoading();
                int code = result.getErrorCode();
                if (code == 0) {
                    AccountInfo.getInstance().setReceivingSendingOrderMsg(isChecked);
                } else {
                    // Sets the toggle back on a server error, and on a network failure below. For
                    // example, turning it on and getting a non-zero code sets it back to off, so
                    // the switch keeps matching the saved state.
                    mTbReceiveMsg.setChecked(!isChecked);
                    ToastUtil.showToast(SettingActivity.this, result.getInfo());
                }
            }

            @Override
            public void onFailure(int code, Request errorRequest) {
                hideLoading();
                mTbReceiveMsg.setChecked(!isChecked);
                ToastUtil.showToast(SettingActivity.this, getString(R.string.network_con_err));
            }
        }, SettingActivity.this);
    }

    private void gotoFeedBackActivity() {
        // Opens the library FeedBackActivity directly, not FeedBackAppActivity. It is configured
        // entirely through extras: title text, title bar layout and view ids, button background,
        // an empty hint, the feedback URL from UrlUtils, and empty order and flow meter ids.
        Intent activityIntent = new Intent(this, FeedBackActivity.class);
        activityIntent.putExtra("title_name", getString(R.string.feedback));
        activityIntent.putExtra("titleLayout", R.layout.title_bar_layout);
        activityIntent.putExtra("titleRightId", R.id.next_textView);
        activityIntent.putExtra("titleNameId", R.id.title_text);
        activityIntent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        activityIntent.putExtra("buttonSubmit", R.drawable.login_btn);
        activityIntent.putExtra("textHint", "");
        activityIntent.putExtra("titleRightText;", "");
        activityIntent.putExtra("feedbackUrl", UrlUtils.feedbackUrl());
        activityIntent.putExtra("orderNumber", "");
        activityIntent.putExtra("flowMeterId", "");
        startActivity(activityIntent);
    }


    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // A null event is ignored, but only after the base class has been given it.
        if (null == event) {
            return;
        }
        // Only UpdateBean payloads are handled, and a null version returns early. A version with
        // neither an APK URL nor a name is taken to mean there is no newer release, and a toast
        // says so.
        if (event.getData() instanceof UpdateBean) {
            UpdateBean updateBean = (UpdateBean) event.getData();
            UpdateBean.DatasBean.VersionBean versionBean = updateBean.getDatas().getVersion();
            if (null != versionBean) {
                Log.i(TAG, "versionBean:" + versionBean + "name:" + versionBean.getVersionName() + "code" + versionBean.getVersionNumber());
            } else {
                return;
            }
            if (versionBean.getApkURl() == null && versionBean.getVersionName() == null) {
                CustomTools.showToast("已是最新版本", false);
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.account_manage_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void showExitDialog() {
        // Outside touches and cancelling are turned off, so the dialog closes only through its
        // buttons. Cancel has no listener of its own; confirm logs out, opens the login screen and
        // finishes this activity.
        CustomDialog cd = new CustomDialog(this);
        cd.setMessage(getResources().getString(R.string.exit_msg));
        cd.setNegativeButton(
                R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel),
                null);
        cd.setPositiveButton(
                R.drawable.dialog_comfirm_ico, getResources().getString(R.string.comfirm),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        logout(getContext());
                        gotoActivity(LoginActivity.class);
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        cd.setCanceledOnTouchOutside(false);
        cd.setCancelable(false);
        cd.show();
    }

    /**
     * The order matters: the tracking event reads the user id from AccountInfo, so it must run
     * before clearUserAccountInfo clears the account. The push logout starts with 3 retries.
     */
    public static void logout(Context context) {
        reportLogoutEvent(context);
        logoutJPush(context, 3); //logout JPush，失败时重试
        logoutJalmeTroSystem();
        clearUserAccountInfo(context);
    }

    private static void reportLogoutEvent(Context context) {
        try {
            // The logout event carries the user id as a string property. A JSON or number-format
            // error is caught and printed, so it does not stop the logout steps that follow.
            TrackAPI trackAPI = TrackAPI.sharedInstance(context, AccountInfo.getInstance().getUserId());
            JSONObject properties = new JSONObject();
            properties.put("usr_id", String.valueOf(AccountInfo.getInstance().getUserId()));
            trackAPI.trackAsync("logout", properties);
            trackAPI.flush();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static void logoutJalmeTroSystem() {
        // Sends the logout request with a null listener, so its result is not handled here.
        NetWorkActions.getInstance().logout(null, TAG);
    }

    private static void clearUserAccountInfo(Context context) {
        // Clears the in-memory account and removes the stored userId. It then sets ISNOTFIRST to
        // true and saves the current version code as appVerNum, resets the database, and calls the
        // application's finishAllActivity.
        AccountInfo.getInstance().clear();
        Preferences.build(context).removeKey("userId");
        Preferences.build(context).putBoolean(PreferenceKeys.ISNOTFIRST, true);
        Preferences.build(context).putInt("appVerNum", CustomTools.getVersionCode());
        DbUtil.resetDb();
        ((MyApplication) context.getApplicationContext()).finishAllActivity();
    }

    private void checkUpdate() {
        try {
            // Starts the update check against UrlUtils.getUpdateAppUrl, with files under
            // GlobalConstant.UPDATE_FOLDER. The listener leaves downLoadNewVersion empty and shows
            // a toast only when the ignore reason is that the installed version is already the
            // latest. Any exception from the check is printed and then swallowed.
            CheckUpdate.init(this, UrlUtils.getUpdateAppUrl(), GlobalConstant.UPDATE_FOLDER, true, null, new InteractionWithUserListener() {
                @Override
                public void downLoadNewVersion(boolean isForceUpdate) {

                }

                @Override
                public void ignoreDownLoad(int ingoreReason) {
                    if (InteractionWithUserListener.IGNORE_REASON_IS_THE_LATEST_VERSION == ingoreReason) {
                        CustomTools.showToast(R.string.android_auto_update_toast_no_new_update, false);
                    }
                }
            }, R.color.title_orange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-zero errorCode or a network failure calls this again with one fewer retry left.
     * Starting from 3, that makes at most four requests (3, 2, 1, 0), after which a failure is
     * dropped silently.
     */
    private static void logoutJPush(final Context context, final int retryTimes) {
        NetWorkManager.getInstance().pushLogout(context.getApplicationContext(), ApplicationIdentifierEnum.PILOT.getValue(), new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                if (result.getErrorCode() != 0) {
                    if (retryTimes > 0) {
                        logoutJPush(context, retryTimes - 1);
                    }
                } else {
                    LogUtil.v(TAG, "logoutJPush succeed!");
                }
            }

            @Override
            public void onFailure(int code, Request errorRequest) {
                if (retryTimes > 0) {
                    logoutJPush(context, retryTimes - 1);
                }
            }
        }, TAG);
    }

    @Override
    public void setAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, AlarmService.class);
        i.setAction("action_alarm");
        // Request code 0, the same intent and FLAG_UPDATE_CURRENT give the same PendingIntent each
        // time, so cancel removes any earlier pending alarm before the new one-shot alarm is set.
        PendingIntent pi = PendingIntent.getService(this, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
        // INTERVAL_FIFTEEN_MINUTES / 300 is 900000 ms / 300 = 3000 ms, so AlarmService fires about
        // three seconds from now and wakes the device if it is asleep.
        am.set(AlarmManager.RTC_WAKEUP, (System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES / 300), pi);
    }
}
