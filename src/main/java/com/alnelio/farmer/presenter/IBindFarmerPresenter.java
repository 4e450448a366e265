package com.alnelio.farmer.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 绑定农户的输入信息调用接口
 */

public interface IBindFarmerPresenter extends IBasePresenter {
    /**
     * 绑定农户到订单编号
     */
    void bindFarmerToOrderNumber(String farmerName, String farmerPhone, double alreadyWorkArea, String orderNumber);

    /**
     * 检查输入数据的合法性
     */
    boolean checkInputValidity(String farmerName, String farmerPhone, double alreadyWorkArea, String orderNumber);

}
