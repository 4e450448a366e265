package com.jalmetro.common.common.heatmap.view;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.heatmap.data.bean.StoreLocationBean;

import java.util.List;

/**
 * <p>Description: 获取网点 IStoreLocationView 接口</p>
 */
public interface IStoreLocationView extends IBaseView<IBasePresenter> {

    /**
     * 将网点坐标显示至地图
     *
     * @param storeLocationBeanList 网点坐标列表
     */
    void showStoreData(List<StoreLocationBean> storeLocationBeanList);

    /**
     * 显示加载框
     */
    void showDataLoading();

    /**
     * 显示瓦片加载动画
     */
    void showTileLoading();

    /**
     * 隐藏加载框
     */
    void hideDataLoading();

    /**
     * 隐藏瓦片加载动画
     */
    void hideTileLoading();

    /**
     * @param messageNo    错误码
     * @param errorMessage 错误信息
     */
    void showMessage(int messageNo, String errorMessage);
}
