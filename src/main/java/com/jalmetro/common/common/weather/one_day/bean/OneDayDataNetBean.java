/*
 * Response shape for a one-day weather request: an error number, an error message and a list of
 * readings whose values are all strings. The private fields are named errno and errmsg, but the
 * accessors are getErrorno/setErrorno and getErrormsg/setErrormsg. Code that maps by field name
 * and code that maps by accessor name therefore see different keys.
 */
package com.jalmetro.common.common.weather.one_day.bean;

import java.util.ArrayList;

public class OneDayDataNetBean {

    /**
     * Defaults to 0 when never set; no accessor gives a special meaning to any value.
     */
    private int errno;
    private String errmsg;

    /**
     * May be null if it is never set; callers should check before iterating.
     */
    private ArrayList<DatasNetBean> data;

    public int getErrorno() {
        return errno;
    }

    public void setErrorno(int errorno) {
        this.errno = errorno;
    }

    public String getErrormsg() {
        return errmsg;
    }

    public void setErrormsg(String errormsg) {
        this.errmsg = errormsg;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public ArrayList<DatasNetBean> getData() {
        return data;
    }

    public void setData(ArrayList<DatasNetBean> datas) {
        this.data = datas;
    }

    /**
     * Has no declared constructor, so only the default no-argument one exists, and it is filled
     * through the setters. Its eleven fields match OneDayDataBean.DatasBean one for one, without
     * the "m" prefix.
     */
    public static class DatasNetBean {
        private String airPressure;
        private String rh;
        private String weather;
        private String windDegree;
        private String time;
        private String windSpeed;
        private String showFlag;
        private String weatherId;
        private String dayFlag;
        private String temperature;
        private String bodyTemperature;

        public String getAirPressure() {
            return airPressure;
        }

        public void setAirPressure(String airPressure) {
            this.airPressure = airPressure;
        }

        public String getRh() {
            return rh;
        }

        public void setRh(String rh) {
            this.rh = rh;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getWindDegree() {
            return windDegree;
        }

        public void setWindDegree(String windDegree) {
            this.windDegree = windDegree;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(String showFlag) {
            this.showFlag = showFlag;
        }

        public String getWeatherId() {
            return weatherId;
        }

        public void setWeatherId(String weatherId) {
            this.weatherId = weatherId;
        }

        public String getDayFlag() {
            return dayFlag;
        }

        public void setDayFlag(String dayFlag) {
            this.dayFlag = dayFlag;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getBodyTemperature() {
            return bodyTemperature;
        }

        public void setBodyTemperature(String bodyTemperature) {
            this.bodyTemperature = bodyTemperature;
        }
    }
}
