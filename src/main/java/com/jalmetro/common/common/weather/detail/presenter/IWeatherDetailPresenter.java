/*
 * Presenter contract for the day-detail screen: adds a detail request to the base lifecycle calls.
 */
package com.jalmetro.common.common.weather.detail.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IWeatherDetailPresenter extends IBasePresenter{

    void getWeatherDetailAsyn(String isSelfOperatingOrder, String orderId, String chooseDate, String dayFlag, String url);
}
