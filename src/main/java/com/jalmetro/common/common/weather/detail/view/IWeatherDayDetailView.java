/*
 * Contract between the weather day-detail screen and its presenter: the screen shows and hides a
 * loading indicator, reports errors by code or message, and renders one day's detail entity.
 */
package com.jalmetro.common.common.weather.detail.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.weather.data.bean.WeaterDayDetailNetBean;
import com.jalmetro.common.common.weather.detail.presenter.WeatherDetailPresenter;

public interface IWeatherDayDetailView extends IBaseView<WeatherDetailPresenter> {

    /*显示网络请求的loading*/
    void showLoading();

    /*隐藏网络请求的loading*/
    void hindloading();

    /**
     * 此为业务代码中用来展示吐司
     */
    void showToast(int errorCode, String msg);

    void showWeatherDetailData(WeaterDayDetailNetBean.DataEntity weatherDetail);

}
