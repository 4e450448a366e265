package com.jalmetro.common.common.weather.data.bean;

/**
 * Weather of one day (detail screen): errno 0 on success, with that day's values.
 */
public class WeaterDayDetailNetBean {
    private int errno;
    private String errmsg;
    private DataEntity data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The day's weather text, temperatures, date (time, yyyyMMdd), wind direction and speed and
     * humidity (rh).
     */
    public static class DataEntity {
        private String maxTemperature;
        private String minTemperature;
        private String rh;
        private String weather;
        private String windDegree;
        private String windSpeed;
        private String time;
        private String showFlag;
        private String dayFlag;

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

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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
