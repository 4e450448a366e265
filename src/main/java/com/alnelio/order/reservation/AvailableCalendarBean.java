package com.alnelio.order.reservation;

import java.util.Calendar;

/**
 * @Description: 工单预约时间段类
 *日历控件中，需要对已预约的日期作差异化展示。
 *
 */

public class AvailableCalendarBean {

    /** 日历对象 **/
    private Calendar calendar;

    /** 是否繁忙 **/
    private boolean isBusy;

    /** 预约的工单号 **/
    private String orderNumber;

    /**
     * 获取日历对象
     * @return                      日历对象
     */
    public Calendar getCalendar() {
        // The picker reads only this calendar's year, month and day. It ignores the time of day.
        return calendar;
    }

    /**
     * 设置日历对象
     * @param calendar              日历对象
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * 获取是否繁忙
     * @return                      是否繁忙
     */
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * 设置是否繁忙
     * @param busy                  是否繁忙
     */
    public void setBusy(boolean busy) {
        // This is true when the server's flag was 0, as set in convert2AvailableCalendarBean.
        isBusy = busy;
    }

    /**
     * 获取显示（被预约的）工单号
     * @return                      显示（被预约的）工单号
     */
    public String getOrderNumber() {
        // This is "0" when the picker finds no entry for a day.
        return orderNumber;
    }

    /**
     * 设置显示（被预约的）工单号
     * @param orderNumber           显示（被预约的）工单号
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
