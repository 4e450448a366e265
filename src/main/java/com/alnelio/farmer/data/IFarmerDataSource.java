/*
 * Declares asynchronous farmer operations keyed by order number or farmer id. Their outcomes come
 * back through FarmerListener, either as a typed result or as an error code with an optional
 * message.
 */
package com.alnelio.farmer.data;

import com.alnelio.farmer.data.bean.FarmerBean;

import java.util.List;

/**
 * 农户相关数据中心
 */

public interface IFarmerDataSource {

    void fetchFarmerByOrderNumber(String orderId, FarmerListener<List<FarmerBean>> farmerListener);

    void bindFarmerToOrderNumber(String farmerName, String farmerPhone, double alreadyWorkArea, String orderId, FarmerListener farmerListener);

    void deleteFarmer(String farmerId, FarmerListener farmerListener);

    void cancelCouponDataSourceRequest();

    public interface FarmerListener<T> {
        /**
         * Bind and delete use the raw listener type and receive null here on success.
         */
        void onSucceed(T object);

        void onFail(int errcode, String errMsg);
    }
}
