package com.alnelio.personal.uav.detail.presenter;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;

import java.util.List;

/**
 * 无人机档案详情Presenter接口
 */

public interface IUavDetailPresenter extends IBasePresenter {

    /**
     * 获取指定无人机详细档案
     *
     * @param uavId 无人机ID
     */
    void showUavDetail(int uavId);

    /**
     * 压缩并上传选中的图片，成功后显示
     *
     * @param picUriList 所有图片的路径
     */
    void processPictures(List<String> picUriList);

    /**
     * 将所有图片的URL关联到指定UID的无人机上
     *
     * @param uavId      无人机UID
     * @param picUrlList 图片的URLlist
     */
    void updatePictures(int uavId, List<String> picUrlList);

    /**
     * 获取所有无人机品牌型号
     */
    void getUavBrandModelNumber();

    /**
     * 修改无人机厂家机型
     *
     * @param uid              无人机UID
     * @param brandModelNumber 无人机型号信息
     * @param broadModelId     品牌型号ID
     */
    void updateBrandModelNumber(int uid, UavBean.UavBrandModelBean brandModelNumber, int broadModelId);

    /**
     * 获取飞行记录
     *
     * @param flowerId 无人机飞手id
     */
    void getUavAllFlightData(String flowerId);

    /**
     * 修改飞行记录无人机使用人
     */
    void updateUavUser(String toolId, String userId, String userName);
}
