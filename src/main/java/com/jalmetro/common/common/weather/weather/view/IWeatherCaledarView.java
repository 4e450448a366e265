/*
 * Defines the callbacks the weather calendar presenter drives: showing and hiding loading, error
 * toasts, the day list, storing the weather id, and closing the screen.
 */
package com.jalmetro.common.common.weather.weather.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.weather.data.bean.WeatherBean;
import com.jalmetro.common.common.weather.weather.presenter.WeatherCalendarPresenter;

import java.util.ArrayList;

public interface IWeatherCaledarView extends IBaseView<WeatherCalendarPresenter> {

    void showLoading();

    void hindloading();

    void showToast(int errorCode, String msg);

    void showWeatherDate(ArrayList<WeatherBean.WeatherDataInfo> weatherList);

    void finishActivity();

    void showTitle(String weatherId);
}
