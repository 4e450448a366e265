package com.jalmetro.common.common.bigmap.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.bigmap.data.bean.BigMapAmountBean;
import com.jalmetro.common.common.bigmap.data.bean.BigMapUAVBean;
import com.jalmetro.common.common.bigmap.persenter.IBigMapUAVPresenter;

import java.util.List;

/**
 * Discription:UAV大屏幕View接口
 * ClassName: IBigMapView
 */

public interface IBigMapView extends IBaseView<IBigMapUAVPresenter> {

    /**
     * 显示UAV信息
     *
     * @param uavList   UAV信息列表
     * @param amountBean  统计信息
     */
    void showUavData(List<BigMapUAVBean> uavList, BigMapAmountBean amountBean);

    /**
     * 显示加载数据动画
     */
    void showDataLoading();

    /**
     * 隐藏加载数据动画
     */
    void hideDataLoading();

    /**
     * 显示加载底图动画
     */
    void showTileLoading();

    /**
     * 隐藏加载底图动画
     */
    void hideTileLoading();

    /**
     * 展示错误信息
     */
    void showMessage(int errorCode, String errorMsg);
}
