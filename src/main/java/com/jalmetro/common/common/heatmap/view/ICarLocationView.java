package com.jalmetro.common.common.heatmap.view;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.heatmap.data.bean.CarLocationBean;

import java.util.List;

/**
 * <p>Description: 获取 车辆定位View接口</p>
 */
public interface ICarLocationView extends IBaseView<IBasePresenter> {

    /**
     * 绘制车辆定位
     *
     * @param carLocationBeanList 车辆定位数据
     */
    void showCarData(List<CarLocationBean> carLocationBeanList);

    /**
     * 显示圆形加载框
     */
    void showDataLoading();

    /**
     * 显示地图加载动画
     */
    void showTileLoading();

    /**
     * 隐藏加载框
     */
    void hideDataLoading();

    /**
     * 隐藏地图加载动画
     */
    void hideTileLoading();

    /**
     * @param messageNo    错误码
     * @param errorMessage 错误消息
     */
    void showMessage(int messageNo, String errorMessage);
}
