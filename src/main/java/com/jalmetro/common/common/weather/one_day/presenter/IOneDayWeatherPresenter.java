package com.jalmetro.common.common.weather.one_day.presenter;

/**
 * 24小时天气的业务类
 */
public interface IOneDayWeatherPresenter {

    /**
     * 获取24小时天气的方法
     * @param isSelfOperatingOrder 类型
     * @param orderNumber 编号
     * @param dataFlag 数据标识
     * @param date 日期
     * @param url 链接
     */
    void getOneDayWeatherData(String isSelfOperatingOrder, String orderNumber, String dataFlag, String date, String url);

}
