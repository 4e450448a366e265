package com.alnelio.bean;

/**
 * 订单作业日天气接口返回值
 */
public class OrderOneDayWeatherNetBean {
    private int errno;
    private String errmsg;
    private DataBean data;

    public int getErrorno() {
        return errno;
    }

    public void setErrorno(int errno) {
        this.errno = errno;
    }

    public String getErrormsg() {
        return errmsg;
    }

    public void setErrormsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String rh;
        private String weather;
        private String windDegree;
        private String time;
        private String windSpeed;
        private String maxTemperature;
        private String minTemperature;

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
    }
}
