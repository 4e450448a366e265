/*
 * Fetches weather calendars and day details through NetWorkManager and turns each outcome into a
 * call on the caller's listener. Each request gets a random double tag, which is stored in
 * mRequestTagList and passed with the request so that cancelWeatherNetRequest can later cancel it
 * by tag. A response with errno 0 is converted (calendar) or unwrapped (detail) and passed to
 * onSuccess, and any other errno goes to onFailed with the server's message. Transport failures
 * are mapped to BaseMessageCodes values with a null message.
 */
package com.jalmetro.common.common.weather.data;

import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.jalmetro.common.common.weather.data.bean.WeaterDayDetailNetBean;
import com.jalmetro.common.common.weather.data.bean.WeatherBean;
import com.jalmetro.common.common.weather.data.bean.WeatherCalendarNetBean;
import com.jalmetro.common.common.weather.data.bean.WeatherDataConverter;

import java.util.ArrayList;

import okhttp3.Request;

public class WeatherReposition implements IWeatherReposition {

    private static final int WEATHER_ERR_CODE = 13;//气象接口的错误码
    /**
     * Holds the tag of every request this instance starts. Entries are only ever added, so
     * cancelWeatherNetRequest passes every tag recorded since construction, including tags of
     * requests that have already finished.
     */
    private ArrayList<Double> mRequestTagList=new ArrayList<>();


    @Override
    public void getWeatherCalendarAsyn(String longitude, String latitude, String url, final OnWeatherCalendarOnListener onWeatherCalendarOnListener) {
        //拿到一个tag用于取消请求的
        final double requestTag = Math.random();
        // The tag is recorded before the request is handed to NetWorkManager, so a cancel issued
        // after this method returns covers it.
        mRequestTagList.add(requestTag);

        NetWorkManager.getInstance().getWeatherCalendar(longitude, latitude, url, new BaseRequest.Listener<WeatherCalendarNetBean>() {
            @Override
            public void onResponse(WeatherCalendarNetBean result, boolean isFromCache) {
                // errno 0 marks an accepted query. The converter returns null when the day list is
                // null or empty, so onSuccess can receive null here.
                if (result.getErrno() == 0) {
                    WeatherBean weatherBean = WeatherDataConverter.WeatherNetBeanToWeatherBean(result);
                    onWeatherCalendarOnListener.onSuccess(weatherBean);
                } else {
                    onWeatherCalendarOnListener.onFailed(result.getErrno(), result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // No-active-network and connect errors report the same ERROR_NET_TIME_OUT code as
                // a real timeout, so the listener cannot tell them apart. Every other transport
                // error becomes ERROR_NET_OTHER.
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        onWeatherCalendarOnListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                    case BaseRequest.ERROR_CONNECT:
                        onWeatherCalendarOnListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    default:
                        onWeatherCalendarOnListener.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestTag);
    }

    @Override
    public void getWeatherCalendarByOrderIdAsyn(String orderId, String url, String isSelfOperatingOrder, final OnWeatherCalendarOnListener onWeatherCalendarOnListener) {
        //拿到一个tag用于取消请求的
        final double requestTag = Math.random();
        mRequestTagList.add(requestTag);

        NetWorkManager.getInstance().getWeatherCalendarByOrderId(orderId, url, isSelfOperatingOrder, new BaseRequest.Listener<WeatherCalendarNetBean>() {
            @Override
            public void onResponse(WeatherCalendarNetBean result, boolean isFromCache) {
                // Same errno handling as the coordinate-based calendar request; only the query
                // that is sent differs.
                if (result.getErrno() == 0) {
                    WeatherBean weatherBean = WeatherDataConverter.WeatherNetBeanToWeatherBean(result);
                    onWeatherCalendarOnListener.onSuccess(weatherBean);
                } else {
                    onWeatherCalendarOnListener.onFailed(result.getErrno(), result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        onWeatherCalendarOnListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                    case BaseRequest.ERROR_CONNECT:
                        onWeatherCalendarOnListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    default:
                        onWeatherCalendarOnListener.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestTag);
    }

    @Override
    public void cancelWeatherNetRequest() {
        // Cancels each recorded tag through NetWorkManager. This method itself calls no listener.
        for (Double requestTag : mRequestTagList) {
            NetWorkManager.cancelRequest(requestTag);
        }
    }

    @Override
    public void getWeatherDetailAsyn(String isSelfOperatingOrder, String orderId, String chooseDate, String dayFlag, String url, final OnWeatherDetailListener listener) {
        // The tag works as in the calendar requests: it is recorded so that
        // cancelWeatherNetRequest can reach this request.
        final double requestTag = Math.random();
        mRequestTagList.add(requestTag);

        NetWorkManager.getInstance().getWeatherDetail(isSelfOperatingOrder, orderId, chooseDate, dayFlag, url,
                new BaseRequest.Listener<WeaterDayDetailNetBean>() {
                    @Override
                    public void onResponse(WeaterDayDetailNetBean result, boolean isFromCache) {
                        // Unlike the calendar requests, the detail payload is passed on without
                        // conversion, as the server's DataEntity.
                        if (result.getErrno() == 0) {
                            listener.onSuccess(result.getData());
                        } else {
                            listener.onFailed(result.getErrno(), result.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        // Transport errors use the same mapping as the calendar requests, with a
                        // null message.
                        switch (errorCode) {
                            case BaseRequest.ERROR_TIME_OUT:
                                listener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                                break;
                            case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                            case BaseRequest.ERROR_CONNECT:
                                listener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                                break;
                            default:
                                listener.onFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, requestTag);
    }
}
