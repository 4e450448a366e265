/*
 * Holds the weather calendar in the app's own form: a list of per-day entries plus a weather id
 * and an address string copied from the server response. WeatherDataConverter builds it through
 * the three-argument constructor. The nested WeatherDataInfo keeps every per-day value as a String
 * exactly as received, with no parsing or checking.
 */
package com.jalmetro.common.common.weather.data.bean;

import java.util.ArrayList;

public class WeatherBean {
    /**
     * When built by WeatherDataConverter, this list has at least one entry, because an empty day
     * list makes the converter return null instead of a bean.
     */
    private ArrayList<WeatherDataInfo> mWeatherList;
    private String mWeatherId;
    private String mPlotAddress;
    /**
     * Public and not set by any constructor, so it stays null until setWeatherDataInfo is called.
     * It is separate from the entries in mWeatherList.
     */
    public WeatherDataInfo mWeatherDataInfo;

    public ArrayList<WeatherDataInfo> getWeatherList() {
        return mWeatherList;
    }

    public void setWeatherList(ArrayList<WeatherDataInfo> weatherList) {
        mWeatherList = weatherList;
    }

    public String getWeatherId() {
        return mWeatherId;
    }

    public void setWeatherId(String weatherId) {
        mWeatherId = weatherId;
    }

    public String getPlotAddress() {
        return mPlotAddress;
    }

    public void setPlotAddress(String plotAddress) {
        mPlotAddress = plotAddress;
    }

    public WeatherDataInfo getWeatherDataInfo() {
        return mWeatherDataInfo;
    }

    public void setWeatherDataInfo(WeatherDataInfo weatherDataInfo) {
        mWeatherDataInfo = weatherDataInfo;
    }

    /**
     * Stores the list reference as given, without copying, so later changes to the caller's list
     * show through getWeatherList.
     */
    public WeatherBean(ArrayList<WeatherDataInfo> weatherList, String weatherId, String plotAddress) {

        mWeatherList = weatherList;
        mWeatherId = weatherId;
        mPlotAddress = plotAddress;
    }

    /**
     * One calendar day; its fields keep the server's text unchanged.
     */
    public static class WeatherDataInfo {
        private String maxTemperature;
        private String minTemperature;
        private String humidity;
        private String weatherInfo;
        private String windDirection;
        private String windSpeed;
        private String currentDate;
        private String showFlag;
        private String dayFlag;

        /**
         * Argument order matters because every parameter is a String. The converter passes
         * humidity from the server's rh field and wind direction from its windDegree field, so
         * swapping two arguments still compiles but mislabels the data.
         */
        public WeatherDataInfo(String maxTemperature, String minTemperature, String humidity, String weatherInfo, String windDirection, String windSpeed, String currentDate, String showFlag, String dayFlag) {
            this.maxTemperature = maxTemperature;
            this.minTemperature = minTemperature;
            this.humidity = humidity;
            this.weatherInfo = weatherInfo;
            this.windDirection = windDirection;
            this.windSpeed = windSpeed;
            this.currentDate = currentDate;
            this.showFlag = showFlag;
            this.dayFlag = dayFlag;
        }

        /**
         * Sets only currentDate. Every other field stays null until its setter is called.
         */
        public WeatherDataInfo(String currentDate) {
            this.currentDate = currentDate;
        }

        public String getMaxTemperature() {
            return maxTemperature;
        }

        public void setMaxTemperature(String maxTemperature) {
            this.maxTemperature = maxTemperature;
        }

        public String getMinTemperature() {
            return minTemperature;
        }

        public void setMinTemperature(String minTemperature) {
            this.minTemperature = minTemperature;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getWeatherInfo() {
            return weatherInfo;
        }

        public void setWeatherInfo(String weatherInfo) {
            this.weatherInfo = weatherInfo;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }

        public String getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(String showFlag) {
            this.showFlag = showFlag;
        }

        public String getDayFlag() {
            return dayFlag;
        }

        public void setDayFlag(String dayFlag) {
            this.dayFlag = dayFlag;
        }
    }
}
