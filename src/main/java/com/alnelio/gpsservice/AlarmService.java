package com.alnelio.gpsservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.application.AccountInfo;
import com.alnelio.application.MyApplication;
import com.alnelio.bean.CommonBean;
import com.alnelio.network.NetWorkActions;

import okhttp3.Request;

/**
 * Service that re-arms its own wake-up alarm every five minutes and, at most once every fifteen
 * minutes per user, locates the device and reports the position.
 */
public class AlarmService extends Service {
    private static final String TAG = "AlarmService";
    public static final String ACTION_ALARM = "action_alarm";
    public static final String ACTION_RE_ALARM = "action_re_alarm";
    /**
     * Static, so the value is shared by every instance of the service; it is written on each start
     * command.
     */
    private static long sLastLoopTime;

    private Handler mHanler = new Handler(Looper.getMainLooper());

    private LocationUtils mLocationUtils;

    public AlarmService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public long getLastLoopTime() {
        return sLastLoopTime;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Recorded first, so getLastLoopTime reflects this start even when locating is skipped
        // below.
        sLastLoopTime = System.currentTimeMillis();
        LogUtil.i("wsh", "onStartCommand KITKAT " + flags);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent reAlarmIntent = new Intent(this, AlarmService.class);
        reAlarmIntent.setAction(ACTION_RE_ALARM);
        PendingIntent pi = PendingIntent.getService(AlarmService.this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Clears any alarm already queued for this PendingIntent before scheduling the next one.
        am.cancel(pi);
        // 5分钟一次
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300 * 1000, pi);

        // Posted to the main looper, so locateAndReport runs on the main thread after
        // onStartCommand has returned.
        mHanler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "AlarmService >>> 执行了");
                locateAndReport();
            }
        });
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT;
    }

    private synchronized void locateAndReport(){
        // The key carries the user id, so each account keeps its own last report time, e.g. user
        // 42 uses lastReportLocationTime_42.
        final String preference_key = "lastReportLocationTime_" + AccountInfo.getInstance().getUserId();
        // Defaults to 0, so a user with no stored time always passes the 15-minute check (900000
        // ms).
        long lastReportTime = Preferences.build(this).getLong(preference_key, 0);
        // 距上次上报不足15分钟则不上报
        if (System.currentTimeMillis() - lastReportTime < 15 * 60 * 1000L){
            return;
        }

        // mLocationUtils不为null表示当前正在定位中
        if (mLocationUtils != null){
            LogUtil.v(TAG, "locateAndReport already running");
            return;
        }
        // Acts as the in-progress flag. Every outcome (locate failure, report success, report
        // failure) must reset it to null, or no later report will start.
        mLocationUtils = new LocationUtils();
        mLocationUtils.doPositioning(5000, 60 * 1000, new LocationUtils.PositioningListener() {

            @Override
            public void onPositioningDone(boolean succeed, LocationUtils.CoordinateInfo coordinate) {
                if (!succeed){
                    LogUtil.i(TAG, "locateAndReport locating fail");
                    mLocationUtils = null;
                } else {
                    NetWorkActions.getInstance().reportLocation(
                            coordinate.longitude, coordinate.latitude,
                            coordinate.provinceName, coordinate.cityName,
                            coordinate.countyName,coordinate.detailAddress,
                            coordinate.getProvinceCode(), coordinate.getCityCode(),
                            coordinate.getCountyCode(),
                            new BaseRequest.Listener<CommonBean>() {
                                @Override
                                public void onResponse(CommonBean result, boolean isFromCache) {
                                    LogUtil.v(TAG, "locateAndReport report location succeed");
                                    // Only a successful report advances the stored time, so after
                                    // a failure the next alarm tries again.
                                    Preferences.build(MyApplication.getAppContext()).putLong(preference_key, System.currentTimeMillis());
                                    mLocationUtils = null;
                                }

                                @Override
                                public void onFailure(int errorCode, Request response) {
                                    LogUtil.d(TAG, "locateAndReport report location fail");
                                    mLocationUtils = null;
                                }
                            }, MyApplication.getAppContext());
                }
            }
        });
    }
}
