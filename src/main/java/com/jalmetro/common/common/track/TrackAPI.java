package com.jalmetro.common.common.track;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jalmetro.common.common.track.exceptions.InvalidDataException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * 数据统计的入口。每个用户一个实例；事件存入数据库后由 AnalyticsMessages 批量上传。
 * <p>
 * 存储的每条事件格式：{"usr_uuid": 设备标识, "usr_id": 用户id, "track": {"event": 事件名, "time": 毫秒, "properties": {...}}}
 */
public class TrackAPI {

    private static final String LOGTAG = "TrackAPI";
    private static final String PREFERENCES_NAME = "com.jalmetro.common.common.track.TrackAPI";
    private static final String KEY_USER_UUID = "usr_uuid";

    /**
     * 本地缓存条数超过此值时立即上传
     */
    private static final int FLUSH_BULK_SIZE = 100;
    /**
     * 未达到批量上限时，两次上传的间隔（毫秒）
     */
    private static final int FLUSH_INTERVAL = 15 * 1000;

    private static final Map<String, TrackAPI> sInstances = new HashMap<>();
    private static final ExecutorService sTrackExecutor = Executors.newSingleThreadExecutor();
    private static Future<SharedPreferences> sStoredPreferences;

    private final Context mContext;
    private final String mUserId;
    private final AnalyticsMessages mMessages;
    private final PersistentIdentity<String> mUserUuid;
    private Map<String, Object> mDeviceInfo;

    private TrackAPI(Context context, String userId, Future<SharedPreferences> storedPreferences) {
        mContext = context;
        mUserId = userId;
        mMessages = AnalyticsMessages.getInstance(context, context.getPackageName());
        mUserUuid = new PersistentIdentity<String>(storedPreferences, KEY_USER_UUID, new PersistentIdentity.PersistentSerializer<String>() {
            @Override
            public String load(String value) {
                return value;
            }

            @Override
            public String create() {
                return UUID.randomUUID().toString();
            }

            @Override
            public String save(String item) {
                return item;
            }
        }) {
        };
    }

    /**
     * 取得该用户的统计实例。userId 为空时记为未登录用户 "0"。
     *
     * @throws NumberFormatException userId 不是数字时
     */
    public static TrackAPI sharedInstance(Context context, String userId) {
        String id = TextUtils.isEmpty(userId) ? "0" : String.valueOf(Long.parseLong(userId));
        synchronized (sInstances) {
            final Context appContext = context.getApplicationContext();
            if (sStoredPreferences == null) {
                FutureTask<SharedPreferences> task = new FutureTask<>(new java.util.concurrent.Callable<SharedPreferences>() {
                    @Override
                    public SharedPreferences call() {
                        return appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
                    }
                });
                task.run();
                sStoredPreferences = task;
            }
            TrackAPI instance = sInstances.get(id);
            if (instance == null) {
                instance = new TrackAPI(appContext, id, sStoredPreferences);
                sInstances.put(id, instance);
            }
            return instance;
        }
    }

    /**
     * 把 source 的全部字段复制到 dest，同名字段被覆盖
     */
    public static void mergeJsonObject(final JSONObject source, JSONObject dest) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }

    /**
     * 记录一个事件（在调用线程写入数据库）
     *
     * @throws InvalidDataException 事件名为空或事件无法组装时
     */
    public void track(String eventName, JSONObject properties) throws InvalidDataException {
        if (TextUtils.isEmpty(eventName)) {
            throw new InvalidDataException("event name must not be empty");
        }
        JSONObject event;
        try {
            event = buildEvent(eventName, properties);
        } catch (JSONException e) {
            throw new InvalidDataException(e);
        }
        mMessages.enqueueEventMessage(this, eventName, event);
    }

    /**
     * 在后台线程记录一个事件；无效的事件只记日志
     */
    public void trackAsync(final String eventName, final JSONObject properties) {
        final JSONObject copy = properties == null ? null : copyOf(properties);
        sTrackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    track(eventName, copy);
                } catch (InvalidDataException e) {
                    Log.w(LOGTAG, "trackAsync invalid event " + eventName, e);
                }
            }
        });
    }

    /**
     * 立即上传缓存的事件
     */
    public void flush() {
        mMessages.flush();
    }

    public int getFlushBulkSize() {
        return FLUSH_BULK_SIZE;
    }

    public int getFlushInterval() {
        return FLUSH_INTERVAL;
    }

    /**
     * 需要额外统计的点击/定位等事件的配置；没有配置时为空对象
     */
    public JSONObject getFilterConfigurations() {
        return new JSONObject();
    }

    /**
     * 设备和应用信息，随每批数据上传
     */
    public synchronized Map<String, Object> getDeviceInfo() {
        if (mDeviceInfo == null) {
            Map<String, Object> info = new HashMap<>();
            info.put("os", "Android");
            info.put("os_version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);
            info.put("manufacturer", Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER);
            info.put("model", Build.MODEL == null ? "UNKNOWN" : Build.MODEL.trim());
            try {
                PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                info.put("app_version", packageInfo.versionName == null ? "" : packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(LOGTAG, "no package info", e);
            }
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            info.put("screen_height", metrics.heightPixels);
            info.put("screen_width", metrics.widthPixels);
            mDeviceInfo = info;
        }
        return mDeviceInfo;
    }

    private JSONObject buildEvent(String eventName, JSONObject properties) throws JSONException {
        JSONObject track = new JSONObject();
        track.put("event", eventName);
        track.put("time", System.currentTimeMillis());
        track.put("properties", properties == null ? new JSONObject() : properties);
        JSONObject event = new JSONObject();
        event.put("usr_uuid", mUserUuid.get());
        event.put("usr_id", mUserId);
        event.put("track", track);
        return event;
    }

    private static JSONObject copyOf(JSONObject source) {
        try {
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
