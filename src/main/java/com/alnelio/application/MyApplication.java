/*
 * Sets up app-wide services when the process starts: the event bus, network disk cache, image
 * loader, map tile settings, usage statistics and analytics SDKs, WebView cache and a device-id
 * report. It also migrates and resets saved preferences and preloads a marketing campaign image.
 * Push messages arrive as events: analyticalushJalmeTroMessageData first parses the JSON into the
 * shared mPush* fields, and toDetermineTheActivity then reads those fields to pick a screen and
 * open it through gotoActivity, so parsing must always come before navigation. The class also
 * tracks live BaseActivity instances for finishing them all or logging out, and keeps a
 * WebView-to-JS-interface map whose entries are handed out once.
 */
package com.alnelio.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.constants.PushInformType;
import com.jalmetro.common.common.eventbus.CommonEventType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.log.BugReporter;
import com.jalmetro.common.common.model.PushSendMessage;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.ChannelUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.webview.WebViewCacheManager;
import com.alnelio.BuildConfig;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.MarketingCampaignBean;
import com.alnelio.bean.OrderEnum;
import com.alnelio.broadcast.text.view.TextBroadcastDetailActivity;
import com.alnelio.eventbus.EventType;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.personal.setting.SettingActivity;
import com.alnelio.splash.GuideActivity;
import com.alnelio.splash.SplashActivity;
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.university.H5EditorJsInterface;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PreferenceKeys;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;

public class MyApplication extends BaseApplication {
    private static final String TAG = "MyApplication";

    //推送消息类型
    private static final String MESSAGE_TYPE_FLY_HAVE_ORDER = "1";//有任务时
    /**
     * Values of the "type" key inside a push's data object, matched exactly as strings against
     * mPushMessageType. Types 4 and 5 store an order id during parsing, but toDetermineTheActivity
     * has no branch for them, so on their own they open no screen.
     */
    private static final String MESSAGE_TYPE_ORDER_COMPLETION = "2";//任务飞完
    private static final String MESSAGE_TYPE_SERVER_PUSH = "3";//监控文章推送
    private static final String MESSAGE_TYPE_ORDER_RECEIVE = "4";//接收任务推送消息
    private static final String MESSAGE_TYPE_APPROACH_ORDER_HOMEWORK_TIME = "5";//快到作业时间
    private static final String MESSAGE_TYPE_APPROACH_TASK = "6";//临近任务
    private static final String MESSAGE_TYPE_APPROACH_POST = "7";//农学院文章推送
    /**
     * Optional key in the data object, parsed to a long into mPushRadioStationId; when the key is
     * absent, the previous value is kept.
     */
    private static final String FARMFIREND_PUSH_MESSAGE_RADIOSTATION_ID = "radiostation_id";
    private static final String JALMETRO_PUSH_MESSAGE_JPUSH_ALLIANCE_ID = "allianceId";
    /**
     * Optional key whose string value counts as a self-operated task only when it equals the
     * string form of OrderEnum.SELF_ORDER's value.
     */
    private static final String JALMETRO_PUSH_MESSAGE_JPUSH_TASK_TYPE = "mIsSelfOperatingTask";
    //飞管家推送品台信息解析相关定义
    private static final String JALMETRO_PUSH_MESSAGE_KEY_TITLE = "title";
    /**
     * Keys read from the nested data object. Only "action" and "data" are read from the top-level
     * JSON.
     */
    private static final String JALMETRO_PUSH_MESSAGE_KEY_DIGEST = "digest";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_TYPE = "type";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_PUSH_PLATFORM = "push_platform";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_ACTION = "action";
    /**
     * When the top-level action equals this value, a bug report is started instead of parsing the
     * data object.
     */
    private static final String JALMETRO_PUSH_MESSAGE_KEY_ACTION_VALUE_BUG_REPORT = "uploadlog";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_DATA = "data";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_ORDER_ID = "order_id";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_POST = "articleId";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE = "content_type";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_DOC = "doc";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK = "link";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK_URL = "urllink";
    private static final String JALMETRO_PUSH_MESSAGE_KEY_DONTENT_TYPE_DOC_ID = "article_id";
    /**
     * Push type that opens MainActivity for a logged-in user; it needs no extra fields from the
     * payload.
     */
    private static final String PILOT_CETIFICAT_SUCCEED_THROUGH = "99";
    private static boolean sIsLogin = false;
    /**
     * The push fields below are written by analyticalushJalmeTroMessageData and read by
     * toDetermineTheActivity and processEvent. They live as long as the application, so a field a
     * later message doesn't set keeps the value from an earlier message.
     */
    private String mPushMessageType;
    private String mPushTitle;
    private String mPushDigest;
    private String mPushPlatform;
    /**
     * Stays 0 until a message carries the radio-station key, and is reset to 0 when that key is
     * present but empty.
     */
    private long mPushRadioStationId;
    private String mPushOrderId;
    private String mPushContentType;
    private String mPushMessageUrlLink;
    private String mPushMessageArticleId;
    private String mAallianceId;
    private String mPostId;
    private boolean mIsSelfOperatingTask;
    /**
     * Replaced on every playPushSound call; initSoundPool releases the previous pool first.
     */
    private SoundPool mSoundPool;
    /**
     * Filled and emptied by addActivity/removeActivity, and read by finishAllActivity and
     * logoutAndLaunchLoginPage.
     */
    private ArrayList<BaseActivity> mActivityList = new ArrayList();
    /**
     * Holds one JS interface per WebView from createJsInterface until getJsInterface takes it out.
     */
    private Map<WebView, Object> mJsInterfaces = new HashMap<>();

    /**
     * App key passed to StatService.setAppKey in onCreate.
     */
    private String PPS_APPID = "YOUR_BAIDU_STAT_APP_KEY";//百度移动应用分析ID


    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because copyPreferenceForV205Compatibility and the version check below
        // both read version info through CustomTools.
        CustomTools.init(this);
        // Runs before the version check so that migrated "appVerNum" and "userId" values are in
        // the new store when that check reads them.
        this.copyPreferenceForV205Compatibility();
        // Installs the default bus with no-subscriber logging and events turned off and subscriber
        // exceptions swallowed. It has to run before anything fetches the default bus, since
        // installing after the default exists fails.
        EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).throwSubscriberException(false).installDefaultEventBus();
        // Registered only after the default bus is installed above, so this object is attached to
        // the configured bus.
        EventBusUtil.register(this);
        NetWorkManager.getInstance().initDiskCache(this.getApplicationContext());
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).registerApp("YOUR_WECHAT_APP_ID");
        PlatformPermissionsManagementUtil.setContext(this);
        // Every image load without its own options shows the banner drawable while loading, for an
        // empty URI and on failure, and caches in memory and on disk.
        DisplayImageOptions options = (new DisplayImageOptions.Builder()).showStubImage(R.drawable.default_banner_big).showImageForEmptyUri(R.drawable.default_banner_big).showImageOnFail(R.drawable.default_banner_big).cacheInMemory(true).cacheOnDisc(true).build();
        // LIFO ordering loads the most recently requested image first. Only one size per URL is
        // kept in memory, and disk files are named by the MD5 of the URL.
        ImageLoaderConfiguration config = (new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this.getApplicationContext())).defaultDisplayImageOptions(options).threadPriority(3).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
        Preferences preferences = Preferences.build(this);
        // On a fresh install the stored code defaults to 0, so this branch also runs on first
        // launch. Example: stored 20, installed 21 → 21 is saved and "userId" is removed, so
        // checkIsLogin returns false and the user has to log in again after an upgrade.
        int lastAppVerNum = preferences.getInt("appVerNum", 0);
        int currAppVerNum = CustomTools.getVersionCode();
        if (lastAppVerNum < currAppVerNum) {
            preferences.putInt("appVerNum", currAppVerNum);
            preferences.removeKey("userId");
        }

        //初始化百度sdk
        StatService.setAppKey(PPS_APPID);
        //配置地图瓦片加载参数
        setMapConfig();
        // Tags statistics with the install channel read by ChannelUtil.
        StatService.setAppChannel(this, ChannelUtil.getChannel(this), true);

        // Application.onCreate runs once in every process the app starts, so WebView setup is
        // limited to the main process.
        if (this.isMainProcess()) {
            this.initWebView();
        }

        // Asynchronous; its result arrives later as a sticky event, not through a return value.
        this.queryMarketingCampaign();

        // 提交设备IMEI号
        reportDeviceId();

        //init Sensors Analytics data
        initSensorsDataSDK(this);
    }

    /**
     * The whole setup sits in one try block, so a failing step (for example a JSONException from
     * put) stops the remaining analytics setup but not application startup.
     */
    private void initSensorsDataSDK(Context mContext){
        try {
            String SA_SERVER_URL = "http://analytics.example/sa?project=YOUR_PROJECT&token=YOUR_SENSORS_TOKEN";
            // 初始化神策数据
            SensorsDataAPI.sharedInstance(
                    mContext,                               // 传入 Context
                    SA_SERVER_URL,// 数据接收的 URL
                    TextUtils.equals("pro", "dev")
                            ? SensorsDataAPI.DebugMode.DEBUG_AND_TRACK
                            : SensorsDataAPI.DebugMode.DEBUG_OFF);

            // 配置公共属性，此属性会伴随着事件上传
            JSONObject properties = new JSONObject();
            properties.put("app_name",getString(R.string.app_name));
            // Super properties are attached to every event sent afterwards, so each event carries
            // the app name.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);

            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>( );
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);                 // 全埋点
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            // Turns on automatic tracking of app start, app end, screen views and clicks.
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);

            // SDK logging follows the build type: on in debug builds, off in release.
            SensorsDataAPI.sharedInstance().enableLog(BuildConfig.DEBUG);

            JSONObject p = new JSONObject();
            p.put("DownloadChannel",  ChannelUtil.getChannel(mContext));
            // Sends the install activation event, tagged with the download channel.
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall",p);//激活事件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the device id only if READ_PHONE_STATE is already granted. The permission is not
     * requested here, so without it the report is skipped with nothing logged.
     */
    private void reportDeviceId() {
        final TelephonyManager telephonyManager =
                (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        int state = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        if (state == PackageManager.PERMISSION_GRANTED) {
            // The id may be null or empty on some devices; in that case only a warning is logged
            // and no request is sent.
            final String deviceId = telephonyManager.getDeviceId();
            if (!StringUtil.isEmpty(deviceId)) {
                NetWorkActions.getInstance().reportDeviceId(deviceId, new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean result, boolean isCache) {
                        // Success means errorCode 0; a null result is logged as a failure along
                        // with the word "null".
                        if (result != null && result.getErrorCode() == 0) {
                            LogUtil.v(TAG, "succeed to submit device id " + deviceId);
                        } else {
                            LogUtil.w(TAG, "fail to submit device id " + deviceId + ", response=" + (result == null ? "null" : result.getErrorCode() + result.getInfo()));
                        }
                    }

                    @Override
                    public void onFailure(int errno, Request req) {
                        LogUtil.w(TAG, "fail to submit device id " + deviceId + ", errno=" + errno);
                    }
                }, TAG);
            } else {
                LogUtil.w(TAG, "device id is empty");
            }
        }
    }

    /**
     * MultiDex has to be installed here, before onCreate and before any class from a secondary dex
     * file is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    /**
     * Global map settings: 8 tile download threads, hardware-accelerated map views and all map
     * debug output off. They are set in onCreate so they are in place before any map view is
     * created.
     */
    private void setMapConfig() {
        IConfigurationProvider instance = Configuration.getInstance();
        instance.setTileDownloadThreads((short) 8);
        instance.setMapViewHardwareAccelerated(true);
        instance.setDebugMode(false);
        instance.setDebugMapTileDownloader(false);
        instance.setDebugTileProviders(false);
    }

    /**
     * Handles only push events whose data really is a PushSendMessage. Custom (pass-through)
     * messages are parsed but never open a screen. A NullPointerException from fields the message
     * left unset is caught and logged.
     */
    public void onEventMainThread(Event event) {
        if (event != null && event.getEventType() == CommonEventType.PUSH_SEND_MESSAGE && event.getData() instanceof PushSendMessage) {
            PushSendMessage pushSendMessage = (PushSendMessage) event.getData();
            try {
                analyticalushJalmeTroMessageData(pushSendMessage.getMessageContect());
                if (pushSendMessage.getPushInformType() != PushInformType.CUSTOMMESSAGE.getValue()) {
                    toDetermineTheActivity();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After the switch, any event with non-null data is checked for a notification sound. Example:
     * a type "1" push received while the app is open (isNotificationClick false) is parsed and
     * then plays the sound; the same push opened by tapping the notification plays none.
     */
    @Subscribe
    public void processEvent(Event event) {
        if(event!=null) {
            switch (event.getEventType()) {
                case CommonEventType.SEND_ORIGIN_PATH_INSTRUCTIONS_URL:
                    Bundle bundle = new Bundle();
                    // Opens the origin-path instructions page in the link detail screen, with a
                    // fixed URL and title.
                    bundle.putString("url", com.jalmetro.common.common.network.utils.UrlUtils.ORIGIN_PATH_INSTRUCTIONS_URL);
                    bundle.putString("title", getString(R.string.origin_path_instructions_tile));
                    gotoActivity(LinkBroadcastDetailActivity.class, bundle);
                    break;
                case CommonEventType.PUSH_SEND_MESSAGE: {
                    PushSendMessage pushSendMessage = (PushSendMessage) event.getData();
                    try {
                        // Parsing has to finish before toDetermineTheActivity, which reads the
                        // fields it fills in.
                        analyticalushJalmeTroMessageData(pushSendMessage.getMessageContect());
                        if (pushSendMessage.getPushInformType()
                                != PushInformType.CUSTOMMESSAGE.getValue()) {
                            toDetermineTheActivity();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }
                break;
                default:
                    break;
            }

            // 仅非通知栏点击的推送消息才播放提示音
            boolean needPlaySound = (event.getData() == null ? false : true);
            if (needPlaySound) {
                // Events that don't carry a PushSendMessage, or that came from a notification tap,
                // make no sound.
                if (!(event.getData() instanceof PushSendMessage) || ((PushSendMessage) event.getData()).isNotificationClick()) {
                    needPlaySound = false;
                }
            }
            if (needPlaySound) {
                // mPushMessageType holds the type from the most recent parse, which for push
                // events is the message just handled.
                if (!TextUtils.isEmpty(mPushMessageType) && MESSAGE_TYPE_FLY_HAVE_ORDER.equals(mPushMessageType)) {
                    playPushSound();
                }
            }
        }
    }

    /**
     * 播放提示音
     */
    private void playPushSound() {
        try {
            // SoundPool.load is asynchronous, so playback waits for the load-complete callback
            // instead of calling play straight after loading.
            final int soundId = initSoundPool(this);
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Plays once at full left and right volume, priority 0, no loop, normal speed.
                    int streamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
                    Log.i("TAG_SIMPLENAME:", "streamId====>" + streamId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, e.getMessage());
        }
    }

    /**
     * 创建声音池，加载声音
     * @param context
     * @throws Exception
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private int initSoundPool(Context context) throws Exception {
        // Frees the previous pool so repeated notifications don't pile up native sound resources.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        // From Lollipop on, the pool is built with audio attributes for the music stream; older
        // versions use the legacy constructor on the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量,
            builder.setMaxStreams(1);

            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // Returns the sample id that the load-complete callback in playPushSound passes to play.
        return mSoundPool.load(context, R.raw.notification, 1);
    }

    /**
     * 解析飞管家推送信息
     *
     * @param jsonMessageStr 推送的jason数据
     */
    private void analyticalushJalmeTroMessageData(String jsonMessageStr) {
        try {
            LogUtil.d(TAG, "analyticalushJalmeTroMessageData input value is >>" + jsonMessageStr);
            JSONObject jsonObject = new JSONObject(jsonMessageStr);
            // getString throws JSONException when "action" is missing. The catch below then ends
            // the parse, so the message changes no field.
            String pushAction = jsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_ACTION);
            if (JALMETRO_PUSH_MESSAGE_KEY_ACTION_VALUE_BUG_REPORT.equals(pushAction)) {
                LogUtil.v(TAG, "server ask me to report bug immediately");
                // 提交BUG
                final Preferences preferences = Preferences.build(getAppContext());
                // The current time in milliseconds becomes the report id. It is saved before the
                // upload, so a failed upload leaves "bugReportId" stored; it is removed only after
                // a successful report.
                String bugReportTaskId = String.valueOf(System.currentTimeMillis());
                preferences.putString("bugReportId", bugReportTaskId);
                BugReporter.getInstance().report(bugReportTaskId, new BugReporter.BugReporterListener() {
                    @Override
                    public void reportDone(boolean success) {
                        if (success) {
                            // 成功提交后，要清空taskId
                            preferences.removeKey("bugReportId");
                        }
                    }
                });
            } else {
                // "data", title, digest, type and push_platform are all required. If one is
                // missing, a JSONException stops the parse part-way, and fields already assigned
                // keep their new values.
                String data = jsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_DATA);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject dataJsonObject = new JSONObject(data);
                    mPushTitle = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_TITLE);
                    mPushDigest = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_DIGEST);
                    mPushMessageType = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_TYPE);
                    mPushPlatform = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_PUSH_PLATFORM);
                    if (dataJsonObject.has(JALMETRO_PUSH_MESSAGE_JPUSH_ALLIANCE_ID)) {
                        mAallianceId = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_JPUSH_ALLIANCE_ID);
                    }
                    if (dataJsonObject.has(JALMETRO_PUSH_MESSAGE_JPUSH_TASK_TYPE)) {
                        String selfOperatingTask = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_JPUSH_TASK_TYPE);
                        // Example: if SELF_ORDER's value is 1, the string "1" gives true and any
                        // other string gives false.
                        mIsSelfOperatingTask = String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(selfOperatingTask);
                    }
                    if (dataJsonObject.has(FARMFIREND_PUSH_MESSAGE_RADIOSTATION_ID)) {
                        String stationId = dataJsonObject.getString(FARMFIREND_PUSH_MESSAGE_RADIOSTATION_ID);
                        LogUtil.v(
                                TAG,
                                "analyticalushJalmeTroMessageData stationId String is " +
                                        stationId
                        );
                        if (!TextUtils.isEmpty(stationId)) {
                            // A non-numeric station id throws NumberFormatException, which the
                            // JSONException catch in this method does not handle.
                            mPushRadioStationId = Long.parseLong(stationId);
                        } else {
                            mPushRadioStationId = 0;
                        }
                        LogUtil.v(
                                TAG,
                                "analyticalushJalmeTroMessageData stationId Long is " +
                                        mPushRadioStationId
                        );
                    }
                    // These types carry an order id. For type 6 the same key is later sent to
                    // TaskDetailActivity as a task id.
                    if (mPushMessageType.equals(MESSAGE_TYPE_FLY_HAVE_ORDER) ||
                            mPushMessageType.equals(MESSAGE_TYPE_ORDER_COMPLETION) ||
                            mPushMessageType.equals(MESSAGE_TYPE_ORDER_RECEIVE) ||
                            mPushMessageType.equals(MESSAGE_TYPE_APPROACH_ORDER_HOMEWORK_TIME) ||
                            MESSAGE_TYPE_APPROACH_TASK.equals(mPushMessageType)) {
                        //获取订单号
                        mPushOrderId = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_ORDER_ID);
                    } else if (mPushMessageType.equals(MESSAGE_TYPE_SERVER_PUSH)) {
                        // For "doc" content the article id is stored; for "link" the URL is
                        // stored. Any other content type stores neither, and the fields from
                        // earlier messages stay.
                        mPushContentType = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE);
                        if (mPushContentType.equals(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_DOC)) {
                            mPushMessageArticleId = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_DONTENT_TYPE_DOC_ID);
                        } else if (mPushContentType.equals(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK)) {
                            mPushMessageUrlLink = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK_URL);
                        }
                    } else if (MESSAGE_TYPE_APPROACH_POST.equals(mPushMessageType)) {
                        // Reloading the university index and message URLs in the WebView cache
                        // makes the article list include the pushed post.
                        mPostId = dataJsonObject.getString(JALMETRO_PUSH_MESSAGE_KEY_POST);
                        //清除缓存文章列表、文章消息URL，保证文章列表是最新的
                        WebViewCacheManager.getInstance().reloadUrl(UrlUtils.getUniversityIndex());
                        WebViewCacheManager.getInstance().reloadUrl(UrlUtils.getUniversityMessage());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推送后根据不同的消息类型跳转到不同的activity
     */
    private void toDetermineTheActivity() {
        try {
            // When not logged in, the push destination is not opened. Login is shown again if it
            // already exists; otherwise the splash screen starts, whether or not splash or guide
            // screens are present.
            if (!checkIsLogin()) {
                //未登录时
                if (!BaseApplication.getAppContext().isActivityExistent(SplashActivity.class)
                        && !BaseApplication.getAppContext().isActivityExistent(GuideActivity.class)
                        && !BaseApplication.getAppContext().isActivityExistent(LoginActivity.class)) {
                    //未登录状态下点击系统通知栏进入飞管家，此时Splash页未加载，跳转到闪屏页。
                    gotoActivity(SplashActivity.class, null);
                } else if (BaseApplication.getAppContext().isActivityExistent(LoginActivity.class)) {
                    gotoActivity(LoginActivity.class, null);
                } else {
                    //闪屏页或引导页存在时，跳转到splash界面
                    gotoActivity(SplashActivity.class, null);
                }

            } else {
                //已登录的情况
                if (!TextUtils.isEmpty(mPushMessageType)) {
                    LogUtil.d(TAG, "toDetermineTheActivity mPushMessageType is " + mPushMessageType +
                            "  mPushRadioStationId is " + mPushRadioStationId);
                    if (mPushMessageType.equals(MESSAGE_TYPE_SERVER_PUSH)) {
                        //监控文章
                        if (mPushContentType.equals(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_DOC)) {
                            //内链文章
                            Bundle bundle = new Bundle();
                            // The article id is passed as a long, so a non-numeric id throws
                            // NumberFormatException here.
                            bundle.putLong("mArticleId", Long.parseLong(mPushMessageArticleId));
                            bundle.putLong("mBroadcastId", mPushRadioStationId);
                            gotoActivity(TextBroadcastDetailActivity.class, bundle);
                        } else if (mPushContentType.equals(JALMETRO_PUSH_MESSAGE_KEY_CONTENT_TYPE_LINK)) {
                            //外链文章
                            Bundle bundle = new Bundle();
                            bundle.putString("url", mPushMessageUrlLink);
                            bundle.putLong("mBroadcastId", mPushRadioStationId);
                            gotoActivity(LinkBroadcastDetailActivity.class, bundle);
                        }
                    } else if (mPushMessageType.equals(MESSAGE_TYPE_FLY_HAVE_ORDER) || MESSAGE_TYPE_ORDER_COMPLETION.equals(mPushMessageType)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", mPushOrderId);
                        bundle.putLong("mBroadcastId", mPushRadioStationId);
                        // Orders opened from a push are always marked as not proprietary.
                        bundle.putBoolean("isProprietary", false);
                        gotoActivity(OrderDetailActivity.class, bundle);
                        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_push_order_click));
                    } else if (MESSAGE_TYPE_APPROACH_TASK.equals(mPushMessageType)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("taskId", mPushOrderId);
                        // The stored boolean is turned back into the string value of SELF_ORDER or
                        // PLATFORM_ORDER, which is what TaskDetailActivity receives.
                        bundle.putString("isSelfOperatingOrder",
                                mIsSelfOperatingTask ?
                                        String.valueOf(OrderEnum.SELF_ORDER.getValue()) :
                                        String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()));
                        gotoActivity(TaskDetailActivity.class, bundle);
                        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_push_order_click));
                    } else if (MESSAGE_TYPE_APPROACH_POST.equals(mPushMessageType)) {
                        Bundle bundle = new Bundle();
                        StringBuilder urlBuilder = new StringBuilder();
                        // The page URL gets the current user id, token and pushed post id as query
                        // parameters, so the page can identify the user.
                        urlBuilder.append("https://app.example/front/university/#/show?")
                                .append("userId=").append(AccountInfo.getInstance().getUserId())
                                .append("&token=").append(AccountInfo.getInstance().getToken())
                                .append("&id=").append(mPostId);
                        bundle.putString("url", urlBuilder.toString()); // add user info
                        bundle.putString("title", getString(R.string.farm_college_title));
                        gotoActivity(H5EditorActivity.class, bundle);
                        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_push_article_click));
                    }else if (PILOT_CETIFICAT_SUCCEED_THROUGH.equals(mPushMessageType)){
                        gotoActivity(MainActivity.class,null);
                    }
                }
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 根据对应的Activity类名以及传递的数据进行界面跳转
     *
     * @param toClass 目标界面源代码
     * @param data    要传递的数据
     */
    public void gotoActivity(Class<? extends Activity> toClass, Bundle data) {
        // Starting from the application context instead of an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        Intent intent = new Intent(this, toClass);
        if (data != null) {
            //有数据的情况下传递数据
            intent.putExtras(data);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 判断用户是否处于登录状态
     *
     * @return
     */
    private boolean checkIsLogin() {
        // Counts as logged in only when a stored "userId" and an account token are both non-empty.
        // onCreate removes "userId" after an upgrade.
        Preferences preferences = Preferences.build(getApplicationContext());
        String id = preferences.getString("userId", null);
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(AccountInfo.getInstance().getToken());
    }

    /**
     * 添加Activity到容器中
     */
    public synchronized void addActivity(BaseActivity activity) {
        // Synchronized on the application together with removeActivity and finishAllActivity.
        mActivityList.add(activity);
    }

    /**
     * 从容器中移除Activity
     */
    public synchronized void removeActivity(BaseActivity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 遍历所有Activity关闭
     */
    public synchronized void finishAllActivity() {
        // Calls finish on every tracked activity; the entries stay in the list until
        // removeActivity is called.
        for (BaseActivity activity : mActivityList) {
            if (null != activity) {
                activity.finish();
            }
        }
    }

    /**
     * 退出登录并且跳转到登陆页面，登录过期的时候调用
     */
    @Override
    public void logoutAndLaunchLoginPage() {
        //遍历所有的 Activity
        for (BaseActivity activity : mActivityList) {
            //已存在登录页时不再处理
            if (activity.getClass().equals(LoginActivity.class)) {
                // If a LoginActivity is already tracked, nothing else happens, so repeated login
                // expiries don't stack login screens or toasts.
                return;
            }
        }

        // Clears the login state first, then opens the login screen, then tells the user the
        // session expired.
        SettingActivity.logout(this);
        gotoActivity(LoginActivity.class, null);

        Toast.makeText(this, "登录过期，请重新登录", Toast.LENGTH_LONG).show();
    }

    /**
     * 兼容2.0.5版本用户的保存数据
     */
    private void copyPreferenceForV205Compatibility() {
        // Migrates data only when the installed version name is exactly "2.0.6".
        String versionName = CustomTools.getVersionName();
        if (versionName.equals("2.0.6")) {
            Preferences newPref = Preferences.build(this);
            // The "backCompV205" flag makes this a one-time copy. It is set only after every key
            // is copied, so a run that fails part-way repeats on the next start.
            if (!newPref.getBoolean("backCompV205", false)) {
                Preferences oldPref = Preferences.build(this, "farmkeeper");

                // Each key from the old "farmkeeper" store is copied only if it exists there, so
                // existing values in the new store are not overwritten with defaults.
                if (oldPref.contains("refresh_time")) {
                    newPref.putLong("refresh_time", oldPref.getLong("refresh_time", 0));
                }

                if (oldPref.contains(PreferenceKeys.ISNOTFIRST)) {
                    newPref.putBoolean(PreferenceKeys.ISNOTFIRST, oldPref.getBoolean(PreferenceKeys.ISNOTFIRST, false));
                }

                if (oldPref.contains("userId")) {
                    newPref.putString("userId", oldPref.getString("userId", null));
                }

                if (oldPref.contains("appVerNum")) {
                    newPref.putInt("appVerNum", oldPref.getInt("appVerNum", 0));
                }

                if (oldPref.contains("bugReportId")) {
                    newPref.putString("bugReportId", oldPref.getString("bugReportId", null));
                }

                if (oldPref.contains("lastReportLocationTime")) {
                    newPref.putLong("lastReportLocationTime", oldPref.getLong("lastReportLocationTime", 0));
                }

                newPref.putBoolean("backCompV205", true);
            }
        }
    }

    @Override
    public String getIndexWebViewUrl() {
        return "";
    }

    @Override
    public String getMessagesWebViewUrl() {
        return UrlUtils.getUniversityMessage();
    }

    @Override
    public Map<String, String> getAppendUrlParameters() {
        // Starts from the base parameters. userName is added only for users whose real-name check
        // passed, userRole is always added, and teamName is added when non-empty. Text values are
        // URL-encoded as UTF-8, so "a b" becomes "a+b". If an exception occurs, the parameters
        // added before it are still returned.
        Map<String, String> appendUrlParameters = super.getAppendUrlParameters();
        AccountInfo accountInfo = AccountInfo.getInstance();
        String userName = accountInfo.getUserName();
        try {
            if (RealNameAuthenticationStateEnum.PASSED == accountInfo.getRealNameAuthenticationState()
                    && !TextUtils.isEmpty(userName)) {
                appendUrlParameters.put("userName", URLEncoder.encode(new String(userName.getBytes(), "UTF-8"), "UTF-8"));
            }
            appendUrlParameters.put("userRole", String.valueOf(PlatformPermissionsManagementUtil.getInstance().getUserRole().getValue()));
            if (!TextUtils.isEmpty(accountInfo.getTeamName())) {
                appendUrlParameters.put("teamName", URLEncoder.encode(new String(accountInfo.getTeamName().getBytes(), "UTF-8"), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, e.getMessage());
        }
        return appendUrlParameters;
    }

    private void queryMarketingCampaign() {
        final IMarketingCampaignDataSource campaignDataSource = new MarketingCampaignDataSource(this);
        // Failures are ignored. On success, the image is preloaded only when the data source says
        // the dialog should show for this refresh time.
        campaignDataSource.getMarketingCampaign(new IMarketingCampaignDataSource.MarketingCampaignDataListener<MarketingCampaignBean>() {
            @Override
            public void onSuccess(final MarketingCampaignBean data) {
                if (campaignDataSource.isShowMarketingCampaignDialog(data.getRefreshTime())) {
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true).cacheOnDisk(true)
                            .showImageOnLoading(R.drawable.activity_loading)
                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                            .build();
                    ImageLoader.getInstance().loadImage(data.getImgUrl(), options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // A null bitmap sends no event. Otherwise a sticky event carries the
                            // campaign with its bitmap, so a screen that registers later still
                            // receives it.
                            if (loadedImage != null) {
                                data.setMarketingBitmap(loadedImage);
                                EventBusUtil.sendStickyEvent(new Event<MarketingCampaignBean>(EventType.MARKETING_CAMPAIGN_PHOT_PRELOADED, data));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(int errorCode, String info) {

            }
        });
    }

    @Override
    public Object getJsInterface(WebView webView) {
        // Returns the interface created for this WebView and removes it, so a second call for the
        // same WebView returns null.
        if (mJsInterfaces != null && mJsInterfaces.containsKey(webView)) {
            Object obj = mJsInterfaces.get(webView);
            mJsInterfaces.remove(webView);
            return obj;
        }
        return null;
    }

    @Override
    public Object createJsInterface(WebView webView) {
        // Creates a new interface on each call and replaces any earlier entry for the same
        // WebView.
        H5EditorJsInterface jsInterface = new H5EditorJsInterface(webView);
        mJsInterfaces.put(webView, jsInterface);
        return jsInterface;
    }
}
