package com.alnelio.personal.uav.adjunction.presenter;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;

import java.util.List;

/**
 * 添加无人机的Presenter
 *
 * */

public interface IAddUavPresenter extends IBasePresenter {

    /**
     * 保存增加的无人机
     *
     * @param brandModelBean
     * @param serialNumber
     * @param user
     * @param locationCode
     * @param remark
     * @param pictureList
     * @param flowMeterId
     */
    void addUav(UavBean.UavBrandModelBean brandModelBean, String serialNumber, String flowMeterId,
                UavBean.UavUser user, List<String> pictureList, String locationCode,String remark);

    /**
     * 上传或者压縮图片
     *
     * @param pictureList 圖片列表
     */
    void processPictures(List<String> pictureList);

    /**
     *获取无人机的型号
     */
    void getUavBrandModelNumber();
}
