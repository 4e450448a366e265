/*
 * Gets a single location fix and passes it on, either as a form POST to a URL supplied by the
 * caller or as a "location" tracking event. Each call creates its own LocationUtils and gives it
 * an anonymous listener, and all the work happens inside onPositioningDone. On success the
 * listener sends the data and then cancels positioning on that same instance; a failed fix is only
 * logged.
 */
package com.jalmetro.common.common.utils;

import android.content.Context;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.track.TrackAPI;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地理位置上报类。
 */
public class LocationReportUtil {

    private static final String TAG = "LocationReportUtil";
    /**
     * Both methods pass ONE_SECOND * 5 and ONE_SECOND * 60 to doPositioning.
     */
    private static final int ONE_SECOND = 1000;

    /**
     * 定位并上报
     *
     * @param url 上报用的Url
     */
    public static void locateAndReport(final String url) {
        // The instance is final so the listener can call cancelPositioning on it after using the
        // fix.
        final LocationUtils locationUtils = new LocationUtils();
        locationUtils.doPositioning(ONE_SECOND * 5,
                ONE_SECOND * 60,
                new LocationUtils.PositioningListener() {

                    @Override
                    public void onPositioningDone(boolean isSuc, LocationUtils.CoordinateInfo locationInfo) {
                        if (!isSuc) {
                            LogUtil.i(TAG, "locateAndReport locating fail");
                        } else {
                            // The request gets a bare Object as its parameter and ReturnBean as
                            // its response type; the coordinates are supplied in the form body
                            // below.
                            BaseRequest<ReturnBean> baseRequest = new BaseTransRequest<>(url,
                                    new Object(), new BaseRequest.Listener<ReturnBean>() {

                                @Override
                                public void onResponse(ReturnBean response, boolean isFromCache) {
                                    LogUtil.v(TAG, "locateAndReport report location succeed");
                                }

                                @Override
                                public void onFailure(int errCode, Request errRep) {
                                    LogUtil.i(TAG, "locateAndReport report location fail " + errCode + " " + errRep);
                                }
                            }, false, ReturnBean.class, ReturnBean.class);
                            // Longitude goes under x and latitude under y, as in the app's own
                            // location report. The response is only logged, and a failed report
                            // is not retried here.
                            baseRequest.performNetwork(BaseRequest.METHOD_POST, new FormBody.Builder()
                                    .add("x", String.valueOf(locationInfo.longitude))
                                    .add("y", String.valueOf(locationInfo.latitude)).build(), false, false);
                            // Positioning is cancelled only once a report has been issued; the
                            // failure branch above does not call it.
                            locationUtils.cancelPositioning();
                        }

                    }
                });
    }

    /**
     * 定位并跟踪单次行为，例如跟踪点击操作
     *
     * @param screenUri 触发跟踪的页面URI
     * @param itemTag   触发跟踪的页面元素Tag名称
     */
    public static void locateAndTrackOnClick(final Context context, final String screenUri, final String itemTag) {
        final LocationUtils locationUtils = new LocationUtils();
        locationUtils.doPositioning(ONE_SECOND * 5, ONE_SECOND * 60, new LocationUtils.PositioningListener() {
            @Override
            public void onPositioningDone(boolean isSuc, LocationUtils.CoordinateInfo locationInfo) {
                if (!isSuc) {
                    LogUtil.i(TAG, "locateAndTrackOnClick locating fail");
                } else {
                    try {
                        JSONObject locationInfoJson;
                        locationInfoJson = new JSONObject();
                        // Coordinates, provider and accuracy are always included, and the address
                        // only when it is non-empty.
                        locationInfoJson.put("lat", locationInfo.latitude);
                        locationInfoJson.put("lng", locationInfo.longitude);
                        locationInfoJson.put("provider", locationInfo.provider);
                        locationInfoJson.put("accuracy", locationInfo.accuracy);
                        if (locationInfo.address != null && !locationInfo.address.isEmpty()) {
                            locationInfoJson.put("address", locationInfo.address);
                        }

                        JSONObject properties = new JSONObject();
                        properties.put("page_url", screenUri);      // 触发跟踪的页面URI
                        properties.put("item_tag", itemTag);        // 触发跟踪的页面元素Tag名称
                        // data holds the location JSON serialized as a string, not as a nested
                        // object.
                        properties.put("data", locationInfoJson.toString());

                        // The account id comes from the stored "userId" preference and is null
                        // when none has been saved.
                        String accountId = Preferences.build(context).getString("userId", null);
                        TrackAPI.sharedInstance(context, accountId).trackAsync("location", properties);
                    } catch (JSONException e) {
                        LogUtil.w(TAG, "locateAndTrackOnClick track fail " + e);
                    }

                    // Because this follows the catch, positioning is cancelled even when building
                    // the JSON throws.
                    locationUtils.cancelPositioning();
                }
            }
        });
    }

}
