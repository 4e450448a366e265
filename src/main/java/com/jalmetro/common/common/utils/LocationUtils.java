/*
 * Gathers location fixes from three sources at once (the AMap client and the platform GPS and
 * network providers) and keeps the best fix from each one that falls inside a China bounding box.
 * After a timed wait or a polling loop, it hands one chosen coordinate to a PositioningListener.
 * Each doPositioning call first cancels any earlier run and resets the three per-source
 * coordinates. It then starts a worker thread and registers the three sources; the worker calls
 * reportLocation. reportLocation picks a fix through getLocation, can fill in administrative areas
 * through ReverseAddress, caches successful results in Preferences, and tears everything down
 * through cancelPositioning. The volatile mPositioningThread marks the current run: any thread
 * that no longer matches it stops without reporting.
 */
package com.jalmetro.common.common.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.address.ReverseAddress;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtils {
    /**
     * Receives the outcome of a run. Failure paths pass false with null; a cache fallback passes
     * true only when a cached coordinate could be loaded.
     */
    public interface PositioningListener {
        /**
         * 定位完成回调.
         *
         * @param gotFix 是否成功获取信息.
         * @param coordinateInfo 经纬度信息. 为null时是失败(如获取权限不足).
         */
        void onPositioningDone(boolean gotFix, CoordinateInfo coordinateInfo);
    }

    /**
     * getLocation sends any value other than the three named sources to automatic selection, so
     * "auto" only serves as a readable label for that case.
     */
    public static final String PROVIDER_AUTO = "auto";

    public static final String PROVIDER_GPS = LocationManager.GPS_PROVIDER;

    public static final String PROVIDER_NETWORK = LocationManager.NETWORK_PROVIDER;

    /**
     * Selects the AMap coordinate in getLocation and is stored as the provider of the AMap
     * CoordinateInfo.
     */
    public static final String PROVIDER_AMAP = "amap";

    private static final String TAG = LocationUtils.class.getSimpleName();

    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_ACCURACY = "accuracy";
    private static final String KEY_PROVIDER = "provider";
    private static final String KEY_ADDRESS = "address";

    /**
     * 10 * 60 * 1000 = 600,000 ms, ten minutes. isLocationCacheExpired compares the age of the
     * cached fix against this.
     */
    private static final long CAHCE_LIFE_TIME = 10 * 60 * 1000;//缓存的位置信息失效时间(毫秒)
    /**
     * A fix whose time is at least 600,000 ms behind the system clock is only logged as
     * suspicious; it is still stored.
     */
    private static final long ACCEPTABLE_UTC_DIFF = 10 * 60 * 1000;//正常UTC时间与系统时间之差, 毫秒

    /**
     * Writes only five fields. timestamp, detailAddress and the administrative names and codes are
     * left out, so a fromJson round trip loses them. A null address is not stored, because
     * org.json's put with a null value removes the key.
     */
    public static JSONObject toJson(CoordinateInfo coordinateInfo) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_LATITUDE, coordinateInfo.latitude);
        jsonObject.put(KEY_LONGITUDE, coordinateInfo.longitude);
        jsonObject.put(KEY_ACCURACY, coordinateInfo.accuracy);
        jsonObject.put(KEY_PROVIDER, coordinateInfo.provider);
        jsonObject.put(KEY_ADDRESS, coordinateInfo.address);
        return jsonObject;
    }

    /**
     * Missing keys fall back to latitude and longitude 0, accuracy Integer.MAX_VALUE and provider
     * GPS. A coordinate read back without position data therefore fails
     * isLatLngCoordinateWithinChina.
     */
    public static CoordinateInfo fromJson(String jsonStr) throws JSONException {
        CoordinateInfo coordinateInfo = new CoordinateInfo(PROVIDER_GPS);
        JSONObject json = new JSONObject(jsonStr);
        coordinateInfo.latitude = json.optDouble(KEY_LATITUDE, 0);
        coordinateInfo.longitude = json.optDouble(KEY_LONGITUDE, 0);
        // Uses the same default as CoordinateInfo.accuracy, so "no accuracy" ranks worse than any
        // real fix in the comparisons that prefer smaller values.
        coordinateInfo.accuracy = (float) json.optDouble(KEY_ACCURACY, Integer.MAX_VALUE);
        coordinateInfo.provider = json.optString(KEY_PROVIDER, PROVIDER_GPS);
        coordinateInfo.address = json.optString(KEY_ADDRESS, null);
        return coordinateInfo;
    }

    /**
     * A rough box with exclusive bounds: latitude 15..55 and longitude 72..136. For example,
     * (39.9, 116.4) passes, while (0, 0) fails, which is how an untouched coordinate gets
     * rejected. Latitude exactly 15 also fails.
     */
    public static boolean isLatLngCoordinateWithinChina(double lat, double lng) {
        return lat > 15 && lat < 55 && lng > 72 && lng < 136;
    }

    /**
     * Identifies the current run. It is volatile because the worker reads it outside any monitor
     * to decide whether it was cancelled or replaced.
     */
    private volatile Thread mPositioningThread;
    /**
     * Monitor used only for timed waits. Nothing in this class calls notify on it, so every wait
     * ends by timeout or by the interrupt sent from cancelPositioning.
     */
    private final Object mPositioningLocker = new Object();
    /**
     * Cleared by cancelPositioning, which is why the asynchronous reverse-geocoding callbacks
     * check it for null before reporting.
     */
    private PositioningListener mPositioningListener;

    /**
     * The three coordinates are replaced with fresh objects at every doPositioning. The source
     * listeners then update them in place, and getLocation and reportLocation read them.
     */
    private CoordinateInfo mCoordinateGps;//GPS提供的坐标
    private CoordinateInfo mCoordinateAmap;//AMap提供的坐标
    private CoordinateInfo mCoordinateNetwork;

    private LocationManager mLocationManager;
    private LocationListener mGpsLocationListener;
    private AMapLocationClient mAmapLocationClient;
    private AMapLocationListener mAmapLocationListener;
    private LocationListener mNetworkLocationListener;

    /**
     * Joins street, street number and POI name with no separator, after passing each one through
     * StringUtil.nullToEmpty.
     */
    private String getAMapDetailAddress(String street, String streetNumber, String poiName) {
        StringBuilder addr = new StringBuilder();
        addr.append(StringUtil.nullToEmpty(street));
        addr.append(StringUtil.nullToEmpty(streetNumber));
        addr.append(StringUtil.nullToEmpty(poiName));
        return addr.toString();
    }

    /**
     * The listener is cleared first, so asynchronous callbacks that arrive late see null and
     * report nothing. The GPS and network removals are separate tries, so a failure on one still
     * lets the other run. The manager is dropped only after both removals have been attempted. The
     * interrupt wakes a positioning thread blocked in wait(), and that thread then finds
     * mPositioningThread no longer pointing to itself and stops.
     */
    public synchronized void cancelPositioning() {
        mPositioningListener = null;
        // Unregisters the listener before stopping and destroying the client, then nulls the
        // reference so the next run builds a new client.
        if (mAmapLocationClient != null) {
            mAmapLocationClient.unRegisterLocationListener(mAmapLocationListener);
            mAmapLocationClient.stopLocation();
            mAmapLocationClient.onDestroy();
            mAmapLocationClient = null;
        }
        try {
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(mGpsLocationListener);
            }
        } catch (SecurityException e) {
            LogUtil.w(TAG, "remove mGpsLocationListener fail, " + e);
        }

        try {
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(mNetworkLocationListener);
                // The manager is nulled only when the network removal succeeds. If it throws, the
                // old manager is kept and reused by the next start.
                mLocationManager = null;
            }
        } catch (SecurityException e) {
            LogUtil.w(TAG, "remove mNetworkLocationListener fail, " + e);
        }

        // cancelPositioning is re-entered from reportLocation and the worker; both hold this
        // instance's monitor, and Java monitors are reentrant.
        if (mPositioningThread != null) {
            try {
                mPositioningThread.interrupt();
            } catch (SecurityException ignored) {
                LogUtil.i("", "" + ignored);
            }
            mPositioningThread = null;
        }
    }

    /**
     * Only the thread currently stored in mPositioningThread may report; a cancelled or replaced
     * worker returns silently. The listener is notified at most once per run: every branch either
     * calls cancelPositioning directly or from a geocoding callback.
     */
    private synchronized void reportLocation(boolean forceAddressNotNull
                                , final boolean useCacheIfLocatingFail
                                , final AdministrativeAreaProvider administrativeAreaProvider
    ) {
        // Reverse geocoding needs an area provider, so requiring an address without one is
        // rejected before any state is touched.
        if (forceAddressNotNull && administrativeAreaProvider == null) {
            throw new IllegalArgumentException("AdministrativeAreaProvider when force obtaining an address");
        }
        if (mPositioningThread != Thread.currentThread()) {
            return;
        }
        if (mPositioningListener == null) {
            LogUtil.d(TAG, "reportLocation  mPositioningListener is null");
            cancelPositioning();
        } else {
            // This is the live object that the source listeners keep updating. The geocoding
            // callback below writes the administrative fields straight onto it.
            final CoordinateInfo coordinate = getLocation(PROVIDER_AUTO);
            // If no source has produced a fix, every candidate is still (0, 0) and fails here, so
            // the run ends with (false, null).
            if (!isLatLngCoordinateWithinChina(coordinate.latitude, coordinate.longitude)) {
                mPositioningListener.onPositioningDone(false, null);
                cancelPositioning();
            } else if (!forceAddressNotNull || !StringUtil.isEmpty(coordinate.address
                    , coordinate.provinceName, coordinate.cityName, coordinate.countyName)) {
                mPositioningListener.onPositioningDone(true, coordinate);
                saveCacheLocation(coordinate);
                cancelPositioning();
            } else {
                // Reverse geocoding needs the application context; without one the run is reported
                // as failed.
                BaseApplication context = BaseApplication.getAppContext();
                if (context == null) {
                    mPositioningListener.onPositioningDone(false, null);
                    cancelPositioning();
                } else {
                    // Geocoding finishes asynchronously, so cancelPositioning waits until a
                    // callback runs. By then a newer run may have cleared the listener, which is
                    // why each callback checks it.
                    new ReverseAddress(context, administrativeAreaProvider, new LatLngImpl(coordinate.latitude, coordinate.longitude), new ReverseAddress.RegeocodeCallback() {
                        @Override
                        public void onRegeocodeSuccess(String addrFull, String addrDetail, List<AdministrativeArea> administrativeAreaList) {
                            // Expects exactly three levels in the order province, city, county;
                            // any other count, such as two, is treated like a failure.
                            if (administrativeAreaList == null || administrativeAreaList.size() != 3) {
                                LogUtil.d(TAG, "reportLocation>> onRegeocodeSuccess > areas is null or areas size is not equal to three");
                                if (mPositioningListener != null) {
                                    // The cache fallback reports true only when the cache is
                                    // younger than ten minutes and parses to a non-null
                                    // coordinate.
                                    if (useCacheIfLocatingFail) {
                                        CoordinateInfo cacheCoordinate = loadCacheLocation();
                                        mPositioningListener.onPositioningDone(cacheCoordinate != null, cacheCoordinate);
                                    } else {
                                        mPositioningListener.onPositioningDone(false, null);
                                    }
                                } else {
                                    LogUtil.e(TAG, "reportLocation>> onRegeocodeSuccess mPositioningListener is null");
                                }
                            } else {
                                // Takes the names and codes from the geocoded areas, overwriting
                                // anything AMap filled in through setCountyCode.
                                coordinate.detailAddress = addrDetail;
                                AdministrativeArea province = administrativeAreaList.get(0);
                                coordinate.provinceName = province.getName();
                                coordinate.provinceCode = province.getCode();

                                AdministrativeArea city = administrativeAreaList.get(1);
                                coordinate.cityName = city.getName();
                                coordinate.cityCode = city.getCode();

                                AdministrativeArea county = administrativeAreaList.get(2);
                                coordinate.countyName = county.getName();
                                coordinate.countyCode = county.getCode();
                                if (mPositioningListener != null) {
                                    mPositioningListener.onPositioningDone(true, coordinate);
                                    saveCacheLocation(coordinate);
                                } else {
                                    LogUtil.e(TAG, "reportLocation>> onRegeocodeSuccess mPositioningListener is null");
                                }
                            }
                            // Runs on both branches, so the sources are released whether or not
                            // the geocode produced three levels.
                            cancelPositioning();
                        }

                        @Override
                        public void onRegeocodeFailure(int code) {
                            // Uses the same fallback rule as a wrong area count.
                            if (mPositioningListener != null) {
                                if (useCacheIfLocatingFail) {
                                    CoordinateInfo cacheCoordinate = loadCacheLocation();
                                    mPositioningListener.onPositioningDone(cacheCoordinate == null ? false : true, cacheCoordinate);
                                } else {
                                    mPositioningListener.onPositioningDone(false, null);
                                }
                            } else {
                                LogUtil.e(TAG, "reportLocation>> onRegeocodeFailure mPositioningListener is null");
                            }
                            LogUtil.d(TAG, "reportLocation>> onRegeocodeFailure errorCode:" + code);
                            cancelPositioning();
                        }
                    });
                }
            }
        }
    }

    /**
     * 从位置管理器获取当前位置.
     *
     * @param provider PROVIDER_GPS = GPS; PROVIDER_NETWORK = NETWORK; PROVIDER_AMAP = 高德; PROVIDER_AUTO 或其他值 = 自动, 优先高德, 否则按精度从网络和GPS取一个.
     * @return 返回经纬度信息.
     */
    public CoordinateInfo getLocation(String provider) {
        // Needs doPositioning to have run first, because before that the three coordinate fields
        // are null and are dereferenced here.
        CoordinateInfo ret;
        if (PROVIDER_GPS.equals(provider)) {
            ret = mCoordinateGps;
        } else if (PROVIDER_AMAP.equals(provider)) {
            ret = mCoordinateAmap;
        } else if (PROVIDER_NETWORK.equals(provider)) {
            ret = mCoordinateNetwork;
        } else {
            // AMap wins whenever both its coordinates are non-zero, whatever its accuracy.
            // Otherwise network wins only if its accuracy is at most GPS's. For example, with AMap
            // empty, network at 40 m and GPS at 15 m, GPS is chosen; with GPS never fixed
            // (Integer.MAX_VALUE), the 40 m network fix is chosen.
            ret = mCoordinateGps;
            if (mCoordinateAmap.latitude != 0 && mCoordinateAmap.longitude != 0) {
                ret = mCoordinateAmap;
            } else if (mCoordinateNetwork.latitude != 0 && mCoordinateNetwork.longitude != 0 && mCoordinateNetwork.accuracy <= mCoordinateGps.accuracy) {
                ret = mCoordinateNetwork;
            }
        }
        Log.v(TAG, String.valueOf(hashCode()) + " provider " + provider + " best fix " + ret.provider + " (" + ret.latitude + ", " + ret.longitude + ", " + ret.accuracy + ")");
        return ret;
    }

    /**
     * 选取一个最佳的位置信息后就结束.
     *
     * @param maxTimeLimit         最大定位时间, 必须大于等于最佳优先时间.
     */
    public synchronized void doPositioning(final int preferBestTimeLimit, final int maxTimeLimit, PositioningListener onFinishListener) {
        // Stops the previous run's sources and thread before the fields are replaced below, so
        // stale listeners cannot write into the new coordinates.
        cancelPositioning();

        mCoordinateGps = new CoordinateInfo(PROVIDER_GPS);
        mCoordinateAmap = new CoordinateInfo(PROVIDER_AMAP);
        mCoordinateNetwork = new CoordinateInfo(PROVIDER_NETWORK);
        mPositioningListener = onFinishListener;

        // Only checks that network location is enabled or that GPS is present and enabled. On
        // failure, the listener is called synchronously on the caller's thread and no thread is
        // started.
        if (!isPositioningPermissionEnabled()) {
            LogUtil.w(TAG, "doPositioning() " + hashCode() + " network and gps are both disabled!");
            if (onFinishListener != null) {
                onFinishListener.onPositioningDone(false, null);
            }
            return;
        }

        LogUtil.v(TAG, "doPositioning() " + hashCode() + " wifi enabled=" + PhoneUtils.isWifiEnabled() + ", network enabled=" + PhoneUtils.isNetworkEnabled() + ", gps equip=" + PhoneUtils.isGPSEquipped() + ", gps enabled=" + (PhoneUtils.isGPSEquipped() && PhoneUtils.isGPSEnabled()));

        // Waits the preferred time, reports, optionally waits the rest of the maximum time and
        // reports again. Every step first checks that this thread is still the current run.
        mPositioningThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The wait must run inside a block synchronized on the same object, or Object.wait
                // throws IllegalMonitorStateException.
                synchronized (mPositioningLocker) {
                    try {
                        //最佳优先等待
                        mPositioningLocker.wait(preferBestTimeLimit);
                    } catch (InterruptedException ignored) {
                        LogUtil.i("", "" + ignored);
                    }
                }
                // A different value here means the run was cancelled or replaced while waiting.
                if (mPositioningThread != Thread.currentThread()) {//已经取消了则不继续执行
                    return;
                }
                Log.v(TAG, "doPositioning() prefer time gone");
                // Passes false for both flags, so this variant never geocodes and never falls back
                // to the cache.
                reportLocation(false, false, null);
                // The second phase waits only for the difference; for example, 3000 and 10000 ms
                // give 7000 ms more. When the two limits are equal, there is a single report.
                if (preferBestTimeLimit < maxTimeLimit) {
                    Log.v(TAG, "doPositioning() max time begin");
                    synchronized (mPositioningLocker) {
                        try {
                            //最大等待
                            mPositioningLocker.wait(maxTimeLimit - preferBestTimeLimit);
                        } catch (InterruptedException ignored) {
                            LogUtil.i("", "" + ignored);
                        }
                    }
                    if (mPositioningThread != Thread.currentThread()) {//已经取消了则不继续执行
                        return;
                    }
                    Log.v(TAG, "doPositioning() max time gone");
                    reportLocation(false, false, null);
                }
                // Checking and cancelling under the instance lock makes the pair atomic against a
                // doPositioning on another thread that may install a new run in between.
                synchronized (LocationUtils.this) {
                    if (mPositioningThread == Thread.currentThread()) {
                        cancelPositioning();
                    }
                }
            }
        });
        // The thread starts before the sources are registered; its first action is a timed wait,
        // so registration happens during that window.
        mPositioningThread.start();

        startPositioning();
    }

    /**
     * 定位直到达到精度要求，指定最大定位时间
     *
     * @param bestAccuracyRequired   要求的最佳精度(米)
     * @param maxTimeLimitInMillis   最大定位时间(毫秒)
     * @param forceAddressNotNull    是否需要获取地址
     */
    public synchronized void doPositioning(final float bestAccuracyRequired
            , final int maxTimeLimitInMillis
            , boolean forceAddressNotNull
            , final AdministrativeAreaProvider administrativeAreaProvider
            , PositioningListener onFinishListener
    ) {
        // Delegates with useCacheIfLocatingFail set to false, so failures report (false, null)
        // instead of a cached fix.
        doPositioning(bestAccuracyRequired, maxTimeLimitInMillis, forceAddressNotNull, administrativeAreaProvider, false, onFinishListener);
    }

    /**
     * 定位直到达到精度要求，指定最大定位时间
     *
     * @param bestAccuracyRequired   要求的最佳精度(米)
     * @param maxTimeLimitInMillis   最大定位时间(毫秒)
     * @param forceAddressNotNull            是否需要获取地址
     */
    public synchronized void doPositioning(final float bestAccuracyRequired
            , final int maxTimeLimitInMillis
            , boolean forceAddressNotNull
            , final AdministrativeAreaProvider administrativeAreaProvider
            , final boolean useCacheIfLocatingFail
            , PositioningListener onFinishListener
    ) {
        // Validated before cancelPositioning, so a bad call leaves any run already in progress
        // untouched.
        if (forceAddressNotNull && administrativeAreaProvider == null) {
            throw new IllegalArgumentException("AdministrativeAreaProvider can not be empty when force obtaining an address");
        }
        cancelPositioning();

        mCoordinateGps = new CoordinateInfo(PROVIDER_GPS);
        mCoordinateAmap = new CoordinateInfo(PROVIDER_AMAP);
        mCoordinateNetwork = new CoordinateInfo(PROVIDER_NETWORK);
        mPositioningListener = onFinishListener;

        // Wall-clock deadline. The loop checks it only between 2000 ms waits, so a 15000 ms limit
        // can be overrun by up to about two seconds.
        final long locationEndTime = System.currentTimeMillis() + maxTimeLimitInMillis;

        if (!isPositioningPermissionEnabled()) {
            LogUtil.w(TAG, "doPositioning() " + hashCode() + " network and gps are both disabled!");
            if (onFinishListener != null) {
                onFinishListener.onPositioningDone(false, null);
            }
            return;
        }

        LogUtil.v(TAG, "doPositioning() " + hashCode() + " wifi enabled=" + PhoneUtils.isWifiEnabled() + ", network enabled=" + PhoneUtils.isNetworkEnabled() + ", gps equip=" + PhoneUtils.isGPSEquipped() + ", gps enabled=" + (PhoneUtils.isGPSEquipped() && PhoneUtils.isGPSEnabled()));

        mPositioningThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends when the accuracy is met, the deadline passes or the run is
                // cancelled or replaced. An interrupt just shortens the current 2 s wait.
                while (true) {
                    if (mPositioningThread != Thread.currentThread()) {//已经取消了则不继续执行
                        return;
                    }
                    // Until any fix arrives, the accuracy here is the Integer.MAX_VALUE default,
                    // which never meets the requirement.
                    CoordinateInfo coordinate = getLocation(PROVIDER_AUTO);
                    // The check uses the source getLocation prefers, not the most accurate one.
                    // With a 50 m requirement, an AMap fix at 65 m keeps the loop polling even if
                    // GPS already has 10 m.
                    if (coordinate.accuracy <= bestAccuracyRequired) {//已达到要求
                        break;
                    } else if (System.currentTimeMillis() > locationEndTime) {//已达到最大定位时间
                        break;
                    } else {
                        synchronized (mPositioningLocker) {
                            try {
                                //轮询等待
                                mPositioningLocker.wait(2000);
                            } catch (InterruptedException ignored) {
                                LogUtil.i("", "" + ignored);
                            }
                        }
                    }
                }
                // Also reached when the deadline passes with no usable fix, in which case
                // reportLocation fails through the China bounds check or falls back to the cache.
                reportLocation(forceAddressNotNull, useCacheIfLocatingFail, administrativeAreaProvider);
            }
        });
        mPositioningThread.start();

        startPositioning();
    }

    /**
     * Passes when network location is enabled, or when GPS hardware exists and is enabled; this
     * matches the log line above.
     */
    private boolean isPositioningPermissionEnabled() {
        return PhoneUtils.isNetworkEnabled() || (PhoneUtils.isGPSEquipped() && PhoneUtils.isGPSEnabled());
    }

    /**
     * Each start catches its own failures, so one unavailable source does not stop the other two
     * from registering.
     */
    private void startPositioning() {
        startAmapPositioning();
        startGpsPositioning();
        startNetworkPositioning();
    }

    private void startNetworkPositioning() {
        mNetworkLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) {
                    try {
                        LogUtil.w(TAG, "network fix location is null");
                    } catch (Throwable ignored) {
                        LogUtil.i("", "" + ignored);
                    }
                    return;
                }
                LogUtil.v(TAG, String.valueOf(LocationUtils.this.hashCode()) + " network fix (" + location.getLatitude() + ", " + location.getLongitude() + ", " + location.getAccuracy() + "), best (" + mCoordinateNetwork.latitude + ", " + mCoordinateNetwork.longitude + ", " + mCoordinateNetwork.accuracy + ")");

                // Drops out-of-box fixes. It replaces the stored fix when the new one has no
                // accuracy, is at least as accurate, or the stored one is still empty (latitude or
                // longitude below 1). A fix without accuracy stores Location.getAccuracy()'s 0.0,
                // after which only fixes reporting 0 m can replace it, and the polling loop treats
                // it as accurate enough.
                if (!isLatLngCoordinateWithinChina(location.getLatitude(), location.getLongitude())) {
                    LogUtil.w(TAG, "drop network location out of China " + location.toString());
                } else if (!location.hasAccuracy() || location.getAccuracy() <= mCoordinateNetwork.accuracy || mCoordinateNetwork.latitude < 1 || mCoordinateNetwork.longitude < 1) {//更精确

                    mCoordinateNetwork.latitude = location.getLatitude();
                    mCoordinateNetwork.longitude = location.getLongitude();
                    mCoordinateNetwork.accuracy = location.getAccuracy();
                    mCoordinateNetwork.timestamp = location.getTime();
                    // Only logs clock skew; the fix is still kept.
                    if (location.getTime() <= System.currentTimeMillis() - ACCEPTABLE_UTC_DIFF) {
                        LogUtil.d(TAG, "suspicious network location time " + location.getTime() + ", " + System.currentTimeMillis());
                    }
                } else {
                    Log.v(TAG, "drop network location " + location.toString());
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        };

        // The manager is shared by the GPS and network sources and created by whichever starts
        // first; GPS starts before network in startPositioning.
        try {
            if (mLocationManager == null) {
                mLocationManager = (LocationManager) BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
            }
            // Asks for updates every 500 ms or 0.01 m of movement, delivered on the main looper so
            // the callbacks do not need their own thread.
            mLocationManager.requestLocationUpdates(PROVIDER_NETWORK, 500, 0.01f, mNetworkLocationListener, BaseApplication.getAppContext().getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtil.w(TAG, "start net positioning fail, err=" + e);
        }
    }

    private void startGpsPositioning() {
        // Uses the same acceptance rules as the network listener, applied to mCoordinateGps.
        mGpsLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) {
                    LogUtil.e(TAG, "gps fix location is null");
                    return;
                }
                LogUtil.v(TAG, String.valueOf(LocationUtils.this.hashCode()) + " gps fix (" + location.getLatitude() + ", " + location.getLongitude() + ", " + location.getAccuracy() + "), best (" + mCoordinateGps.latitude + ", " + mCoordinateGps.longitude + ", " + mCoordinateGps.accuracy + ")");

                if (!isLatLngCoordinateWithinChina(location.getLatitude(), location.getLongitude())) {
                    LogUtil.w(TAG, "drop gps location out of China " + location.toString());
                } else if (!location.hasAccuracy() || location.getAccuracy() <= mCoordinateGps.accuracy || mCoordinateGps.latitude < 1 || mCoordinateGps.longitude < 1) {//更精确

                    mCoordinateGps.latitude = location.getLatitude();
                    mCoordinateGps.longitude = location.getLongitude();
                    mCoordinateGps.accuracy = location.getAccuracy();
                    mCoordinateGps.timestamp = location.getTime();
                    if (location.getTime() <= System.currentTimeMillis() - ACCEPTABLE_UTC_DIFF) {
                        LogUtil.d(TAG, "suspicious gps location time " + location.getTime() + ", " + System.currentTimeMillis());
                    }
                } else {
                    LogUtil.v(TAG, "drop gps location " + location.toString());
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        };

        try {
            if (mLocationManager == null) {
                mLocationManager = (LocationManager) BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
            }
            // Uses the same interval and distance settings as network; without GPS hardware, the
            // IllegalArgumentException is caught below.
            mLocationManager.requestLocationUpdates(PROVIDER_GPS, 500, 0.01f, mGpsLocationListener, BaseApplication.getAppContext().getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtil.w(TAG, "start gps positioning fail, err=" + e);
        }
    }

    private void startAmapPositioning() {
        // Besides the position, this listener copies AMap's address details, so an accepted AMap
        // fix can already carry names and codes.
        mAmapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation == null) {
                    LogUtil.e(TAG, "amap fix aMapLocation is null");
                    return;
                }
                LogUtil.v(TAG, String.valueOf(LocationUtils.this.hashCode()) + " amap fix (" + aMapLocation.getLatitude() + ", " + aMapLocation.getLongitude() + ", " + aMapLocation.getAccuracy() + "), best (" + mCoordinateAmap.latitude + ", " + mCoordinateAmap.longitude + ", " + mCoordinateAmap.accuracy + ")");

                if (!isLatLngCoordinateWithinChina(aMapLocation.getLatitude(), aMapLocation.getLongitude())) {
                    LogUtil.w(TAG, "drop amap location out of China " + aMapLocation.toString());
                } else if (!aMapLocation.hasAccuracy() || aMapLocation.getAccuracy() <= mCoordinateAmap.accuracy || mCoordinateAmap.latitude < 1 || mCoordinateAmap.longitude < 1) {//更精确

                    mCoordinateAmap.latitude = aMapLocation.getLatitude();
                    mCoordinateAmap.longitude = aMapLocation.getLongitude();
                    mCoordinateAmap.accuracy = aMapLocation.getAccuracy();
                    try {
                        // setCountyCode also derives the city and province codes. If the ad code
                        // does not parse, all three keep their earlier values, which are 0 on a
                        // fresh coordinate.
                        mCoordinateAmap.setCountyCode(Long.parseLong(aMapLocation.getAdCode()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        LogUtil.d(TAG, "doPositioning>>" + e.getMessage());
                    }
                    mCoordinateAmap.cityName = aMapLocation.getCity();
                    mCoordinateAmap.detailAddress = getAMapDetailAddress(aMapLocation.getStreet(), aMapLocation.getStreetNum(), aMapLocation.getPoiName());
                    mCoordinateAmap.provinceName = aMapLocation.getProvince();
                    mCoordinateAmap.countyName = aMapLocation.getDistrict();
                    // The "desc" extra becomes the address; anything under three characters after
                    // trimming is discarded as null.
                    mCoordinateAmap.address = aMapLocation.getExtras() != null ? aMapLocation.getExtras().getString("desc") : null;
                    mCoordinateAmap.timestamp = aMapLocation.getTime();
                    if (mCoordinateAmap.address != null && mCoordinateAmap.address.trim().length() < 3) {
                        mCoordinateAmap.address = null;
                    }
                    if (aMapLocation.getTime() <= System.currentTimeMillis() - ACCEPTABLE_UTC_DIFF) {
                        LogUtil.d(TAG, "suspicious amap location time " + aMapLocation.getTime() + ", " + System.currentTimeMillis());
                    }
                } else {
                    LogUtil.v(TAG, "drop amap location " + aMapLocation.toString());
                }
            }
        };

        try {
            mAmapLocationClient = new AMapLocationClient(BaseApplication.getAppContext());
            AMapLocationClientOption mAmapLocationOption = new AMapLocationClientOption();
            // Uses the combined mode when network location is enabled, and device sensors only
            // otherwise.
            if (PhoneUtils.isNetworkEnabled()) {
                mAmapLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                mAmapLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            }
            mAmapLocationOption.setNeedAddress(true);
            // The same 500 ms interval as the platform requests.
            mAmapLocationOption.setInterval(500);

            mAmapLocationClient.setLocationOption(mAmapLocationOption);
            mAmapLocationClient.setLocationListener(mAmapLocationListener);
            mAmapLocationClient.startLocation();
        } catch (Exception e) {
            LogUtil.w(TAG, "start amap positioning fail, err=" + e);
        }
    }

    /**
     * A mutable holder shared between the source listeners, reportLocation, the listener and the
     * cache. The codes are private so that outside code sets them only through setCountyCode,
     * which keeps county, city and province consistent.
     */
    public static class CoordinateInfo {
        public double latitude;
        public double longitude;
        /**
         * Integer.MAX_VALUE becomes about 2.147E9 as a float, so any real fix compares smaller.
         */
        public float accuracy = Integer.MAX_VALUE;
        public String provider;
        public String address;
        public long timestamp;

        public String detailAddress;//详细地址
        public String provinceName;//省份名称
        private long provinceCode = 0;//省份行政区划代码
        public String cityName;//城市名称
        private long cityCode = 0;//城市行政区划代码
        public String countyName;//县区名称
        private long countyCode = 0;//县区行政区划代码

        /**
         * 设置所属县区级行政区划代码编号
         */
        public void setCountyCode(long countyCode) {
            this.countyCode = countyCode;
            this.cityCode = AdministrativeAreaUtils.getSuperordinateCodeFromCode(countyCode, AdministrativeArea.LEVEL_CITY);
            this.provinceCode = AdministrativeAreaUtils.getSuperordinateCodeFromCode(countyCode, AdministrativeArea.LEVEL_PROVINCE);
        }

        /**
         * 返回所属于县区级行政区划代码编号
         */
        public long getCountyCode() {
            return countyCode;
        }

        /**
         * 返回所属于市级行政区划代码编号
         */
        public long getCityCode() {
            return cityCode;
        }

        /**
         * 返回所属于省级行政区划代码编号
         */
        public long getProvinceCode() {
            return provinceCode;
        }

        /**
         * The other fields keep their defaults: coordinates 0, accuracy Integer.MAX_VALUE and
         * codes 0.
         */
        public CoordinateInfo(String provider) {
            this.provider = provider;
        }

        @Override
        public String toString() {
            // Covers only the fields that toJson writes plus timestamp; names and codes are left
            // out.
            return "latitude=" + latitude + ", longitude=" + longitude + ", accuracy=" + accuracy
                    + ", provider=" + provider + ", address=" + address
                    + ", timestamp=" + timestamp
                    ;
        }
    }

    /**
     * 获取持久化信息缓存更新的地址信息
     */
    private CoordinateInfo loadCacheLocation() {
        // Returns null when the cache is older than ten minutes. Gson also returns null for the
        // empty default string. Gson reads fields reflectively, so the private codes and timestamp
        // survive, unlike with toJson.
        CoordinateInfo coordinateInfo = null;
        if (!isLocationCacheExpired()) {
            Preferences preferences =  Preferences.build(BaseApplication.getAppContext());
            String cacheLocationJson =  preferences.getString("lastCoordinateInfoJson", "");
            LogUtil.d(TAG, "loadCacheLocation json is " + cacheLocationJson);
            Gson gson = new Gson();
            coordinateInfo = gson.fromJson(cacheLocationJson, CoordinateInfo.class);
        }
        return coordinateInfo;
    }

    /**
     * 调用持久化存储存储坐标信息
     */
    private void saveCacheLocation(CoordinateInfo coordinateInfo) {
        // Writes the time first, so the age check measures from the moment of saving. The JSON
        // comes from Gson and includes every field.
        if (coordinateInfo != null) {
            long current = System.currentTimeMillis();
            Preferences preferences = Preferences.build(BaseApplication.getAppContext());
            preferences.putLong("lastLocationTime", current);
            Gson gson = new Gson();
            String cacheLocationJson = gson.toJson(coordinateInfo);
            preferences.putString("lastCoordinateInfoJson", cacheLocationJson);
        }
    }

    /**
     * 从持久化里读取上次存储的缓存定位时间，判断地址信息缓存是否过期
     * @return true 为过期
     */
    private boolean isLocationCacheExpired() {
        // Worked case: saved at T and checked at T plus nine minutes gives 540,000 ≤ 600,000, so
        // the cache is not expired. A never-saved cache reads time 0 and always counts as expired.
        long current = System.currentTimeMillis();
        long lastLocationTime = Preferences.build(BaseApplication.getAppContext()).getLong("lastLocationTime", 0);
        return (current - lastLocationTime) > CAHCE_LIFE_TIME;
    }
}
