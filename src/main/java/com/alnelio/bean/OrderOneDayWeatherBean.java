/*
 * Wraps a weather response made of an error number, an error message and one DataBean. DataBean
 * holds seven weather values, all as strings, and is built only through its all-arguments
 * constructor. The outer accessors are named getErrorno and getErrormsg, while the fields are
 * errno and errmsg.
 */
package com.alnelio.bean;

public class OrderOneDayWeatherBean {

    /**
     * A mapper that reads fields sees errno and errmsg, while one that reads accessors sees
     * errorno and errormsg.
     */
    private int errno;
    private String errmsg;

    private DataBean data;

    public int getErrorno() {
        return errno;
    }

    public void setErrorno(int errorno) {
        errno = errorno;
    }

    public String getErrormsg() {
        return errmsg;
    }

    public void setErrormsg(String errormsg) {
        errmsg = errormsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean dataBean) {
        data = dataBean;
    }

    /**
     * Static nested class, so it can be built without an outer instance. Its only constructor
     * takes all seven strings in the order rh, weather, windDegree, time, windSpeed,
     * maxTemperature, minTemperature, and since every argument is a String a swapped order still
     * compiles.
     */
    public static class DataBean {

        /**
         * Each value is held as text; no units, parsing or range checks are applied here.
         */
        private String mRh;
        private String mWeather;
        private String mWindDegree;
        private String mTime;
        private String mWindSpeed;
        private String mMaxTemperature;
        private String mMinTemperature;

        public DataBean(String rh, String weather, String windDegree, String time, String windSpeed, String maxTemperature, String minTemperature) {
            mRh = rh;
            mWeather = weather;
            mWindDegree = windDegree;
            mTime = time;
            mWindSpeed = windSpeed;
            mMaxTemperature = maxTemperature;
            mMinTemperature = minTemperature;
        }

        public String getRh() {
            return mRh;
        }

        public void setRh(String rh) {
            mRh = rh;
        }

        public String getWeather() {
            return mWeather;
        }

        public void setWeather(String weather) {
            mWeather = weather;
        }

        public String getWindDegree() {
            return mWindDegree;
        }

        public void setWindDegree(String windDegree) {
            mWindDegree = windDegree;
        }

        public String getTime() {
            return mTime;
        }

        public void setTime(String time) {
            mTime = time;
        }

        public String getWindSpeed() {
            return mWindSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            mWindSpeed = windSpeed;
        }

        public String getMaxTemperature() {
            return mMaxTemperature;
        }

        public void setMaxTemperature(String maxTemperature) {
            mMaxTemperature = maxTemperature;
        }

        public String getMinTemperature() {
            return mMinTemperature;
        }

        public void setMinTemperature(String minTemperature) {
            mMinTemperature = minTemperature;
        }
    }
}
