package com.jalmetro.common.common.heatmap.data;

import com.jalmetro.common.common.heatmap.data.bean.CarLocationBean;

import java.util.List;

/**
 * <p>Description:获取车辆定位数据仓库接口</p>
 */
public interface ICarLocationRepository {

    /**
     * 获取需要显示的车坐标信息
     *
     * @param getCarLocationCallback getCarLocationCallback 获取车辆定位数据接口
     */
    void getCarLocation(IGetCarLocationCallback getCarLocationCallback);

    /**
     * 取消所有获取车辆定位数据请求
     */
    void cancelAllRequest();

    /**
     * For each request the repository calls at most one of the first two methods, and none once
     * the request is cancelled. errorNo is either the server errno 13 or an HTTP status code.
     */
    interface IGetCarLocationCallback {

        /**
         * 成功获取到车辆定位数据
         *
         * @param carLocationBeanList 车辆定位数据列表
         */
        void onGetCarLocationCompeted(List<CarLocationBean> carLocationBeanList);

        /**
         * 获取车辆定位数据失败
         *
         * @param errorNo      错误码
         * @param errorMessage 错误信息
         */
        void onGetCarLocationFailed(int errorNo, String errorMessage);

        /**
         * 根据错误码显示相应Toast
         *
         * @param messageNo 错误码
         */
        void showMessage(int messageNo);
    }
}
