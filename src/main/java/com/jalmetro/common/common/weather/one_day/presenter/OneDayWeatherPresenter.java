/*
 * Drives the one-day weather screen. It shows the loading dialog and asks the repository for data.
 * On reply it hides the dialog and either hands the converted list to the grid or shows a toast
 * and closes the screen. The constructor registers the presenter with the view, so the view can
 * call it only after this object is built.
 */
package com.jalmetro.common.common.weather.one_day.presenter;

import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;
import com.jalmetro.common.common.weather.one_day.bean.OneDayDataBean;
import com.jalmetro.common.common.weather.one_day.bean.OneDayDataNetBean;
import com.jalmetro.common.common.weather.one_day.data.IOneDayWeatherRepository;
import com.jalmetro.common.common.weather.one_day.view.IOneDayWeatherView;

import java.util.ArrayList;

/**
 * 24小时天气的业务处理类
 */
public class OneDayWeatherPresenter implements IOneDayWeatherPresenter {

    private IOneDayWeatherView mOneDayWeatherView;
    private IOneDayWeatherRepository mOneDayWeatherRepository;

    public OneDayWeatherPresenter(IOneDayWeatherView oneDayWeatherView, IOneDayWeatherRepository oneDayWeatherRepository) {
        this.mOneDayWeatherView = oneDayWeatherView;
        this.mOneDayWeatherRepository = oneDayWeatherRepository;

        // Registration happens here, so creating the presenter is enough to wire it and the caller
        // may drop the returned reference.
        mOneDayWeatherView.setPresenter(this);
    }

    @Override
    public void getOneDayWeatherData(String isSelfOperatingOrder, String orderNumber, String dataFlag, String date, String url) {
        mOneDayWeatherView.showLoading();
        mOneDayWeatherRepository.getOneDayWeatherDataFormNet(isSelfOperatingOrder, orderNumber, dataFlag, date, url, new IOneDayWeatherRepository.IGetOneDayWeatherDataCallback() {
            @Override
            public void onOneDayWeatherDataCompeted(ArrayList<OneDayDataNetBean.DatasNetBean> list) {
                mOneDayWeatherView.hideloaing();

                // An empty successful reply is treated like a failure: it shows the
                // ERROR_WEATHER_DATA_EMPTY message and closes the screen.
                if(list == null || list.isEmpty()){
                    mOneDayWeatherView.showToast(CommonMessageCodes.ERROR_WEATHER_DATA_EMPTY, null);
                    mOneDayWeatherView.quit();
                }else{
                    // The view converts network beans into display beans before they reach the
                    // grid.
                    ArrayList<OneDayDataBean.DatasBean> datasBeenList = mOneDayWeatherView.getAdapterData(list);
                    mOneDayWeatherView.setDateToGridView(datasBeenList);
                }
            }

            @Override
            public void onOneDayWeatherDataFailed(int errorNo, String errorMessage) {
                mOneDayWeatherView.hideloaing();
                mOneDayWeatherView.showToast(errorNo, errorMessage);
                mOneDayWeatherView.quit();
            }
        });
    }
}
