package com.jalmetro.common.common.heatmap.data;

import com.jalmetro.common.common.heatmap.data.bean.StoreLocationBean;

import java.util.List;

/**
 * <p>Description: 获取网点数据仓库接口</p>
 * <p>
 * <p>{@link com.jalmetro.common.common.heatmap.persenter.StoreLocationPresenter}</p>
 */
public interface IStoreLocationRepository {

    /**
     * 获取需要显示的信息
     *
     * @param getStoreLocationCallback 获取网点坐标回调
     */
    void getStoreLocation(IGetStoreLocationCallback getStoreLocationCallback);

    /**
     * 取消所有请求
     */
    void cancelAllRequest();

    /**
     * A cancelled request reaches none of these methods. errorNo is either 13 or an HTTP status
     * code. A reply with errno 0 and no data list gets failure 13 followed by an empty completed
     * list.
     */
    interface IGetStoreLocationCallback {

        /**
         * 成功获取到网点坐标
         *
         * @param storeLocationBeanList 网点坐标列表
         */
        void onGetStoreLocationCompeted(List<StoreLocationBean> storeLocationBeanList);

        /**
         * 获取网点坐标失败
         *
         * @param errorNo      错误码
         * @param errorMessage 错误信息
         */
        void onGetStoreLocationFailed(int errorNo, String errorMessage);

        /**
         * 根据错误码显示相应Toast
         *
         * @param messageNo 错误码
         */
        void showMessage(int messageNo);
    }
}
