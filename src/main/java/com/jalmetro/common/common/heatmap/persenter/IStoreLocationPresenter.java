package com.jalmetro.common.common.heatmap.persenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * <p>Description: 获取网点 Presenter 接口</p>
 * <p>
 * <p> Call References: {@link StoreLocationPresenter}</p>
 */
public interface IStoreLocationPresenter extends IBasePresenter {

    /**
     * 获取网点
     */
    void getStoreLocation();
}
