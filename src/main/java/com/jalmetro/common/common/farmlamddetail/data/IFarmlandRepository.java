/*
 * Contract for loading an order's farmland list asynchronously: results and failures both arrive
 * through IGetFarmlandCallback, and one overload lets the caller choose the URL.
 */
package com.jalmetro.common.common.farmlamddetail.data;

import com.jalmetro.common.common.farmlamddetail.data.bean.FarmlandDetailBean;

import java.util.List;

public interface IFarmlandRepository {

    interface IGetFarmlandCallback {

        void onGetFarmlandCompeted(List<FarmlandDetailBean> farmlandDetailBeanList);

        void onGetFarmlandFailed(int errorCode, String msg);
    }

    void getFarmlandByOrderNumber(String orderNumber, IGetFarmlandCallback callback);

    void getFarmlandByOrderNumber(String orderNumber, String url, IGetFarmlandCallback callback);
}
