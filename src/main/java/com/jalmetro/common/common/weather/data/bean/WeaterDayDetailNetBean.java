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
     * The day's weather: the same fields as one day of the calendar.
     */
    public static class DataEntity extends WeatherCalendarNetBean.DataEntityX.DataEntity {
    }
}
