package com.alnelio.farmer.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 获取农户列表的接口
 */

public interface IFarmerPresenter extends IBasePresenter {

    /**
     * 根据订单号获取农户列表
     */
    void fetchFarmerByOrderNumber(String orderNumber);

    /**
     * 解绑农户
     */
    void deleteFarmer(String farmerId);

}
