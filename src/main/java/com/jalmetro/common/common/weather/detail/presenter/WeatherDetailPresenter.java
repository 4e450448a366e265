/*
 * Connects the day-detail view to WeatherReposition. A detail request shows the loading state, and
 * either result hides it before showing the data or a toast with the error code and message. The
 * constructor registers itself with the view, and destroy cancels every request the repository has
 * tagged.
 */
package com.jalmetro.common.common.weather.detail.presenter;

import com.jalmetro.common.common.weather.data.IWeatherReposition;
import com.jalmetro.common.common.weather.data.WeatherReposition;
import com.jalmetro.common.common.weather.data.bean.WeaterDayDetailNetBean;
import com.jalmetro.common.common.weather.detail.view.IWeatherDayDetailView;

public class WeatherDetailPresenter implements IWeatherDetailPresenter {

    private WeatherReposition mData;
    private IWeatherDayDetailView mView;

    public WeatherDetailPresenter(WeatherReposition data, IWeatherDayDetailView view) {
        mData=data;
        mView=view;
        mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Cancels by tag through the repository. create, start and stop do nothing, so destroy is
        // the only lifecycle call here with an effect.
        mData.cancelWeatherNetRequest();
    }

    @Override
    public void getWeatherDetailAsyn(String isSelfOperatingOrder, String orderId, String chooseDate, String dayFlag, String url) {
        mView.showLoading();
        mData.getWeatherDetailAsyn(isSelfOperatingOrder, orderId, chooseDate, dayFlag, url, new IWeatherReposition.OnWeatherDetailListener() {
            @Override
            public void onSuccess(WeaterDayDetailNetBean.DataEntity weatherDataInfo) {
                mView.hindloading();
                mView.showWeatherDetailData(weatherDataInfo);
            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                // errorMsg is null for transport failures, so in that case the view gets only the
                // code.
                mView.showToast(errcode, errorMsg);
            }
        });
    }
}
