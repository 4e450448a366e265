/*
 * Serializable holder for a list of weather readings, each reading kept entirely as strings. The
 * outer object only wraps the list through getData and setData. Each DatasBean is built with all
 * eleven values in one constructor call and can then be changed field by field through its
 * setters. Because both classes and ArrayList are Serializable, a whole OneDayDataBean can be put
 * into a Bundle or Intent as one value. It carries the same field set as
 * OneDayDataNetBean.DatasNetBean, so moving data across means passing each of its values into the
 * DatasBean constructor.
 */
package com.jalmetro.common.common.weather.one_day.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OneDayDataBean implements Serializable {
    /**
     * 空气压力"
     * rh: 湿度
     * weather": 天气
     * windDegree": 风向角度,
     * time": 时间
     * windSpeed": 风速
     * showFlag": 是否可显示标志
     * weatherId": 天气id
     * dayFlag": 白天还是夜晚
     * temperature": 气温,
     * bodyTemperature": 体感气温"
     */

    private ArrayList<DatasBean> mDatasBeanList;

    /**
     * Returns the stored list itself, not a copy, so changes made by callers show through. It is
     * null until setData is called.
     */
    public ArrayList<DatasBean> getData() {
        return mDatasBeanList;
    }

    /**
     * Keeps the given reference; passing null clears the list.
     */
    public void setData(ArrayList<DatasBean> data) {
        this.mDatasBeanList = data;
    }

    /**
     * Every value, including temperature, pressure and the flags, is a String. No parsing or range
     * checks are done, and fields hold whatever was passed, null included.
     */
    public static class DatasBean implements Serializable {
        private String mAirPressure;
        private String mRh;
        private String mWeather;
        private String mWindDegree;
        private String mTime;
        private String mWindSpeed;
        private String mShowFlag;
        private String mWeatherId;
        private String mDayFlag;
        private String mTemperature;
        private String mBodyTemperature;

        /**
         * All eleven parameters are Strings, so swapping two arguments still compiles and silently
         * puts values into the wrong fields. Keep the order: air pressure, rh, weather, wind
         * degree, time, wind speed, show flag, weather id, day flag, temperature, body
         * temperature.
         */
        public DatasBean(String airPressure, String rh, String weather, String windDegree,
                         String time, String windSpeed, String showFlag, String weatherId,
                         String dayFlag, String temperature, String bodyTemperature) {
            this.mAirPressure = airPressure;
            this.mRh = rh;
            this.mWeather = weather;
            this.mWindDegree = windDegree;
            this.mTime = time;
            this.mWindSpeed = windSpeed;
            this.mShowFlag = showFlag;
            this.mWeatherId = weatherId;
            this.mDayFlag = dayFlag;
            this.mTemperature = temperature;
            this.mBodyTemperature = bodyTemperature;
        }

        public String getAirPressure() {
            return mAirPressure;
        }

        public void setAirPressure(String airPressure) {
            this.mAirPressure = airPressure;
        }

        public String getRh() {
            return mRh;
        }

        public void setRh(String rh) {
            this.mRh = rh;
        }

        public String getWeather() {
            return mWeather;
        }

        public void setWeather(String weather) {
            this.mWeather = weather;
        }

        public String getWindDegree() {
            return mWindDegree;
        }

        public void setWindDegree(String windDegree) {
            this.mWindDegree = windDegree;
        }

        public String getTime() {
            return mTime;
        }

        public void setTime(String time) {
            this.mTime = time;
        }

        public String getWindSpeed() {
            return mWindSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.mWindSpeed = windSpeed;
        }

        /**
         * Kept as a String rather than a boolean; callers must compare the text themselves.
         */
        public String getShowFlag() {
            return mShowFlag;
        }

        public void setShowFlag(String showFlag) {
            this.mShowFlag = showFlag;
        }

        public String getWeatherId() {
            return mWeatherId;
        }

        public void setWeatherId(String weatherId) {
            this.mWeatherId = weatherId;
        }

        public String getDayFlag() {
            return mDayFlag;
        }

        public void setDayFlag(String dayFlag) {
            this.mDayFlag = dayFlag;
        }

        public String getTemperature() {
            return mTemperature;
        }

        public void setTemperature(String temperature) {
            this.mTemperature = temperature;
        }

        public String getBodyTemperature() {
            return mBodyTemperature;
        }

        public void setBodyTemperature(String bodyTemperature) {
            this.mBodyTemperature = bodyTemperature;
        }
    }
}
