/*
 * Declares the asynchronous weather data source. Callers start a calendar request by coordinates
 * or by order id, or a single-day detail request, and get the outcome through one of two listener
 * types. cancelWeatherNetRequest stops the requests that are still pending.
 */
package com.jalmetro.common.common.weather.data;

import com.jalmetro.common.common.weather.data.bean.WeaterDayDetailNetBean;
import com.jalmetro.common.common.weather.data.bean.WeatherBean;

public interface IWeatherReposition {
    void getWeatherCalendarAsyn(String longitude, String latitude, String url, OnWeatherCalendarOnListener callBack);

    void getWeatherCalendarByOrderIdAsyn(String orderId, String url, String isSelfOperatingOrder, OnWeatherCalendarOnListener callBack);

    void cancelWeatherNetRequest();

    void getWeatherDetailAsyn(String isSelfOperatingOrder, String orderId, String chooseDate, String dayFlag, String url, OnWeatherDetailListener listener);

    /**
     * Receives either the converted calendar or an error code with a message that may be null.
     */
    interface OnWeatherCalendarOnListener {
        void onSuccess(WeatherBean weatherBean);

        void onFailed(int errcode, String errorMsg);
    }

    interface OnWeatherDetailListener {
        void onSuccess(WeaterDayDetailNetBean.DataEntity weatherDataInfo);

        void onFailed(int errcode, String errorMsg);
    }
}
