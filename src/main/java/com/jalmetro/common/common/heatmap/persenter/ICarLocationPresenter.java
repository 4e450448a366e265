package com.jalmetro.common.common.heatmap.persenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * <p>Description: 车辆定位 Presenter 接口</p>
 * <p>
 * <p> Call References: {@link CarLocationPresenter}</p>
 */
public interface ICarLocationPresenter extends IBasePresenter {

    /**
     * 获取车辆定位
     */
    void getCarLocation();
}
