/*
 * Declares what the aircraft path screen asks of its presenter: flight paths by order or module,
 * farmland for an order, and the dates that have trajectory data, on top of the IBasePresenter
 * lifecycle.
 */
package com.jalmetro.common.common.aircraftpath.persenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IAircraftPathPresenter extends IBasePresenter {
    @Deprecated
    void getAircraftFromNet(String orderNumber, String date); //通过农事Id获取数据

    void getAircraftFormNetByModuleId(String moduleId, String date); //通过模块农事Id获取数据

    void clickDateImage(String orderNumber, String date);//点击操作日期

    void getFarmlandFormNet(String orderNumber); //获取该农事下的田块

    void getFarmlandFormNet(String orderNumber, String url); // 通过切割地址获取田块

    void locationCurrentXY(String longitude, String latitude);//跳转当前地址经纬度

    void getOriginAndFlowTrajectoryDate(String flowerId, String startTime, String endTime, boolean isUpdateDialogReferData);//获取有原始轨迹或者农事流程图的日期
}
