/*
 * Runs continuous AMap positioning and filters the fixes before passing them on. start creates the
 * client on first use and stamps a start time. The listener counts fixes and decides from
 * accuracy, satellite count, fix count and elapsed time whether to deliver each one. stop and
 * destroy clear the start time, so later callbacks are ignored. Delivered fixes go to the listener
 * set by setMapLocationChangedListener and can also recenter the map given in that call.
 */
package com.jalmetro.common.common.agis.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.IMapLocationOperation;
import com.jalmetro.common.common.agis.api.IMapOperation;
import com.jalmetro.common.common.agis.api.event.IMapLocationChangedListener;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.util.ToastUtil;

public class MapLocationOperation implements IMapLocationOperation {
    private AMapLocationClient mLocationClient = null;
    private Context mContext = null;
    private IMap mMap = null;
    private IMapLocationChangedListener mMapLocationChangedListener = null;
    private boolean mIsFollow = true;
    private boolean mIsStop = false;
    private int mLocaiotnTimes = 0;
    /**
     * Time of the last start in milliseconds; zero means stopped, and the listener drops every
     * callback while it is zero.
     */
    private long mStartLocationTime = 0;


    public MapLocationOperation(Context context){
        if(context == null) {
            throw new NullPointerException("parameter is null");
        }
        mContext = context;
    }

    private void initLocation(){
        mLocationClient = new AMapLocationClient(mContext);
        // Built lazily from start; the option and the listener are set before startLocation is
        // ever called.
        mLocationClient.setLocationOption(getDefaultOption());
        mLocationClient.setLocationListener(mLocationListener);
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // High-accuracy mode, no GPS-first wait, a 30000 ms network timeout, a fix every 200 ms,
        // addresses requested, and repeating until stopped.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setInterval(200);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        return option;
    }

    AMapLocationListener mLocationListener =new AMapLocationListener(){

        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc && mStartLocationTime != 0) {
                // Offline fixes are dropped before they are counted.
                if (loc.getLocationType() == AMapLocation.LOCATION_TYPE_OFFLINE) {
                    return;
                }
                mLocaiotnTimes++;
                long differTime = System.currentTimeMillis() - mStartLocationTime;
                float accuracy = loc.getAccuracy();
                // A reported accuracy of zero is treated as 1000, so it cannot pass the 25 or 50
                // thresholds.
                if(loc.getAccuracy() == 0){
                    accuracy = 1000;
                }
                Log.i("LocationInfo", "\n times "+ mLocaiotnTimes +
                                "\n differTime " + differTime +
                                "\n accuracy" + loc.getAccuracy() +
                                "\n satellites" + loc.getSatellites() +
                                "\n exception" + loc.getErrorInfo() +
                                "\n location" + loc.getLongitude() +","+ loc.getLatitude());

                //如果定位精度小于25米，直接定位
                if(accuracy < 25){
                    locationChange(loc);
                } else {
                    //从开始定位到现在超过规定时间
                    if (mLocaiotnTimes > 20 || differTime > 15000) {
                        locationChange(loc);
                        //判断当前卫星数来判断定位失败的判定信息
                        if(loc.getSatellites() < 3){
                            ToastUtil.showToast("\u5b9a\u4f4d\u5931\u8d25,GPS\u4fe1\u53f7\u5f31,\u8bf7\u5230\u7a7a\u65f7\u4f4d\u7f6e,\u91cd\u65b0\u5b9a\u4f4d");
                        }else {
                            ToastUtil.showToast("\u5b9a\u4f4d\u5931\u8d25,\u8bf7\u91cd\u65b0\u5b9a\u4f4d");
                        }
                        //如果卫星数大于三，则定位精度小于25米，直接定位；否则，定位精度小于50米，直接定位
                    } else if((loc.getSatellites() > 3 && accuracy < 25) || (loc.getSatellites() <= 3 && accuracy < 50)){
                        locationChange(loc);
                    }
                }

            }
        }
    } ;

    private void locationChange(AMapLocation loc){
        // Wraps the fix so listeners see only ILocation; nothing is delivered while no listener is
        // set.
        ILocation location = new ABaseLocation(loc);
        if(mMapLocationChangedListener != null){
            // Recentering uses the map passed with the listener and happens only when following
            // and mIsStop is true.
            if(isFollow() && mIsStop){
                IMapOperation mapOperation = mMap.getMapOperation();
                if(mapOperation != null){
                    mapOperation.setCenter(new LatLngImpl(location.getLatitude(), location.getLongitude()));
                }
            }
            mMapLocationChangedListener.onMapLocationChangedListener(location);
        }
    }

    @Override
    public void start() {
        mIsStop = false;
        // Resetting the counter and the start time restarts the count and time limits even when
        // the client is already running.
        mLocaiotnTimes = 0;
        mStartLocationTime = System.currentTimeMillis();
        if(mLocationClient == null){
            initLocation();
        }
        if(!mLocationClient.isStarted()){
            mLocationClient.startLocation();
        }

    }

    @Override
    public void stop() {
        // Clearing the start time makes the listener ignore any fix still arriving.
        mIsStop = true;
        mLocaiotnTimes = 0;
        mStartLocationTime = 0;
        if(mLocationClient != null && mLocationClient.isStarted()){
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void destroy() {
        if(mLocationClient != null){
            // Does nothing when no client was created; otherwise it stops, releases the client and
            // drops the map, so a later start builds a new client.
            stop();
            mLocationClient.onDestroy();
            mLocationClient = null;
            mMap = null;
        }
    }

    @Override
    public boolean isStart() {
        return mLocationClient != null ? mLocationClient.isStarted() : false;
    }

    @Override
    public void follow(boolean isFollow) {
        this.mIsFollow = isFollow;
    }

    @Override
    public boolean isFollow() {
        return mIsFollow;
    }

    @Override
    public void setMapLocationChangedListener(IMapLocationChangedListener mapLocationChangedListener, IMap map) {
        this.mMapLocationChangedListener = mapLocationChangedListener;
        this.mMap = map;
    }

}
