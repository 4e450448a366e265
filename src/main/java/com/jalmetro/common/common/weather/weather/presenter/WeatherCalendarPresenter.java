/*
 * Fetches weather calendar data for the screen and pushes it to the view. The activity calls one
 * of two fetch methods. Each method shows the loading dialog, asks the repository asynchronously,
 * and then hides the dialog in whichever callback fires. The coordinate fetch also hands the view
 * a weather id and falls back to a generated local day list on failure. The order fetch only
 * toasts on failure. The constructor registers the presenter with the view, and destroy cancels
 * any outstanding repository request.
 */
package com.jalmetro.common.common.weather.weather.presenter;

import android.text.TextUtils;

import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.jalmetro.common.common.weather.data.IWeatherReposition;
import com.jalmetro.common.common.weather.data.WeatherReposition;
import com.jalmetro.common.common.weather.data.bean.WeatherBean;
import com.jalmetro.common.common.weather.weather.view.IWeatherCaledarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeatherCalendarPresenter implements IWeatherCalendarPresenter {

    private IWeatherCaledarView mView;
    /**
     * Repository that performs the network calls; the same instance is cancelled in destroy.
     */
    private WeatherReposition mDate;

    public WeatherCalendarPresenter(WeatherReposition date, IWeatherCaledarView view) {
        this.mDate = date;
        this.mView = view;
        // Registering here sets the view's presenter reference during construction, so the view
        // can call fetch methods right after this constructor returns.
        mView.setPresenter(this);
    }

    /**
     * 获取天气日历集合
     *
     * @param longitude
     * @param latitude
     * @param paramSign
     */
    @Override
    public void getWeatherCalendarAsyn(String longitude, String latitude, String paramSign) {
        mView.showLoading();
        mDate.getWeatherCalendarAsyn(longitude, latitude, paramSign, new IWeatherReposition.OnWeatherCalendarOnListener() {
            @Override
            public void onSuccess(WeatherBean weatherBean) {
                mView.hindloading();
                if (null != weatherBean) {
                    // Passes the weather id when present and otherwise the plot address. The
                    // activity stores this value and returns it with the picked date.
                    mView.showTitle(TextUtils.isEmpty(weatherBean.getWeatherId()) ? weatherBean.getPlotAddress() : weatherBean.getWeatherId());
                    mView.showWeatherDate(weatherBean.getWeatherList());
                } else {
                    //正常情况不会执行到这里
                    mView.showToast(BaseMessageCodes.ERROR_NET_DATA_ILLEGAL, null);
                    mView.finishActivity();
                }

            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errcode, errorMsg);
                // On failure the grid still gets the 15 locally generated dates, so the user can
                // pick a day without weather data.
                mView.showWeatherDate(structureLocalDateInfo());
            }
        });
    }

    /**
     * 获取天气日历（订单类型）集合
     *
     * @param orderId
     * @param url
     * @param isSelfOperatingOrder
     */
    @Override
    public void getWeatherCalendarByOrderIdAsyn(String orderId, String isSelfOperatingOrder, String url) {
        mView.showLoading();
        // The third argument received here is the screen's url extra, and it is forwarded in
        // second position. Unlike the coordinate fetch, success applies no null check or title,
        // and failure leaves the grid unchanged.
        mDate.getWeatherCalendarByOrderIdAsyn(orderId, url, isSelfOperatingOrder, new IWeatherReposition.OnWeatherCalendarOnListener() {
            @Override
            public void onSuccess(WeatherBean weatherBean) {
                mView.hindloading();
                mView.showWeatherDate(weatherBean.getWeatherList());
            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errcode, errorMsg);
            }
        });
    }

    //生成15天的本地天气集合日历(无网络)
    private ArrayList<WeatherBean.WeatherDataInfo> structureLocalDateInfo() {
        // Builds 15 entries for day offsets 0 to 14 from the device clock. Each entry holds only a
        // yyyyMMdd string; for example, i = 14 gives the date fourteen days ahead, with
        // Calendar.add rolling over month and year ends.
        ArrayList<WeatherBean.WeatherDataInfo> infoArrayList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            date = calendar.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            String timeStr = dateFormat.format(date);
            WeatherBean.WeatherDataInfo weatherDataInfo = new WeatherBean.WeatherDataInfo(timeStr);
            infoArrayList.add(weatherDataInfo);
        }
        return infoArrayList;
    }

    @Override
    public void destroy() {
        // Stops any pending weather request so its callback does not reach a view that is being
        // destroyed.
        mDate.cancelWeatherNetRequest();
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
}
