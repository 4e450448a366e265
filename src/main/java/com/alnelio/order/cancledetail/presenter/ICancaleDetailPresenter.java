package com.alnelio.order.cancledetail.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * description：取消历史记录的Presenter的接口
 */

public interface ICancaleDetailPresenter extends IBasePresenter {
    /**
     * 获取取消历史记录
     * @param orderNumber
     */
    void getCancleDetailInfo(String orderNumber);
}
