/*
 * Converts the server's calendar response into a WeatherBean. It copies each day entry field by
 * field into a WeatherDataInfo and takes the weather id and address from the outer data object.
 */
package com.jalmetro.common.common.weather.data.bean;

import java.util.ArrayList;

public class WeatherDataConverter {
    public static WeatherBean WeatherNetBeanToWeatherBean(WeatherCalendarNetBean weatherCalendarNetBean) {
        ArrayList<WeatherBean.WeatherDataInfo> weatherDataInfo = new ArrayList<>();
        // A null response fails at once with a NullPointerException. A null or empty day list
        // instead yields null, which WeatherReposition passes to onSuccess as it is.
        if (weatherCalendarNetBean == null) {
            throw new NullPointerException("WeatherCalendarNetBean not be null !!!");
        }
        if (weatherCalendarNetBean.getData().getData() == null
                || weatherCalendarNetBean.getData().getData().isEmpty()) {
            return null;
        }
        // Entries keep the server's order.
        for (WeatherCalendarNetBean.DataEntityX.DataEntity weatherDataInfoNetBean : weatherCalendarNetBean.getData().getData()) {
            WeatherBean.WeatherDataInfo info = new WeatherBean.WeatherDataInfo(
                    weatherDataInfoNetBean.getMaxTemperature(),
                    weatherDataInfoNetBean.getMinTemperature(),
                    weatherDataInfoNetBean.getRh(),
                    weatherDataInfoNetBean.getWeather(),
                    weatherDataInfoNetBean.getWindDegree(),
                    weatherDataInfoNetBean.getWindSpeed(),
                    weatherDataInfoNetBean.getTime(),
                    weatherDataInfoNetBean.getShowFlag(),
                    weatherDataInfoNetBean.getDayFlag());
            weatherDataInfo.add(info);
        }
        // The response's telAddress becomes the bean's plot address.
        return new WeatherBean(weatherDataInfo, weatherCalendarNetBean.getData().getWeatherId(),
                weatherCalendarNetBean.getData().getTelAddress());
    }

}
