/*
 * Contract for fetching a one-day weather list by order and date, delivering either the list or an
 * error number and message to a callback, and cancelling pending requests.
 */
package com.jalmetro.common.common.weather.one_day.data;

import com.jalmetro.common.common.weather.one_day.bean.OneDayDataNetBean;

import java.util.ArrayList;

public interface IOneDayWeatherRepository {

    void getOneDayWeatherDataFormNet(String isSelfOperatingOrder, String orderNumber, String dataFlag, String date, String url, IGetOneDayWeatherDataCallback callback);
    void cancelTokenRequest();

    interface IGetOneDayWeatherDataCallback{
        void onOneDayWeatherDataCompeted(ArrayList<OneDayDataNetBean.DatasNetBean> list);
        void onOneDayWeatherDataFailed(int errorNo, String errorMessage);
    }

}
