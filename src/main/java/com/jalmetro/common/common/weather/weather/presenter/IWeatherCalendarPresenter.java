/*
 * Declares the two asynchronous fetches the weather calendar screen can request: one by
 * coordinates and one by order.
 */
package com.jalmetro.common.common.weather.weather.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IWeatherCalendarPresenter extends IBasePresenter {

    void getWeatherCalendarAsyn(String longitude, String latitude, String paramSign);

    void getWeatherCalendarByOrderIdAsyn(String orderId, String isSelfOperatingOrder, String paramSign);
}
