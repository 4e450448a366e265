/*
 * Gson response model for the available-days request used by the multiple date picker. The error
 * code is read from "errorCode" or "errno" and is 0 on success. The message comes from "info" or
 * "errmsg" and may be null. Each DayData entry holds a time string in seconds, a busy flag and a
 * booked order number.
 */
package com.alnelio.order.reservation;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: 可预约日期bean
 *日历控件中，未被预约的日期可预约，已被预约的日期差异化展示。
 *
 */
@Keep
public class ReservationDayNetBean {

    /** 错误码，正常的时候是0 **/
    @SerializedName(value = "errorCode", alternate = "errno")
    private int errno;

    /** 错误信息描述，有可能为null **/
    @SerializedName(value = "info", alternate = "errmsg")
    private String info;

    /** 可预约的日期数据列表 **/
    @SerializedName(value = "data")
    private List<DayData> dataList;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DayData> getDataList() {
        return dataList;
    }

    public void setDataList(List<DayData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Declared as an inner, non-static class, so each instance belongs to an enclosing
     * ReservationDayNetBean. Its fields are filled from the entries of the "data" array.
     */
    @Keep
    public class DayData {

        /** 时间戳 **/
        private String time;

        /** 是否繁忙标识 **/
        private int isBusy;

        /** 被预约的工单号 **/
        @SerializedName(value = "number")
        private long orderNumber;

        /**
         * 获取时间戳
         * @return                  时间戳
         */
        public String getTime() {
            // A string of whole epoch seconds; the picker converts it to an int and multiplies it
            // by 1000.
            return time;
        }

        /**
         * 设置时间戳
         * @param time              时间戳
         */
        public void setTime(String time) {
            this.time = time;
        }

        /**
         * 获取是否繁忙标识
         * @return                  是否繁忙标识
         */
        public int getIsBusy() {
            // The picker treats 0 as busy and any other value as free.
            return isBusy;
        }

        /**
         * 设置是否繁忙标识
         * @param isBusy            是否繁忙标识
         */
        public void setIsBusy(int isBusy) {
            this.isBusy = isBusy;
        }

        /**
         * 获取被预约的工单号
         * @return                  被预约的工单号
         */
        public long getOrderNumber() {
            // Read from the JSON key "number"; the picker turns it into a string to show and to
            // open the order.
            return orderNumber;
        }
    }
}
