/*
 * Declares the drone map data source and its callback, which reports either the mapped list with
 * totals or a numeric failure code with a message.
 */
package com.jalmetro.common.common.bigmap.data;

import com.jalmetro.common.common.bigmap.data.bean.BigMapAmountBean;
import com.jalmetro.common.common.bigmap.data.bean.BigMapUAVBean;

import java.util.List;

/**
 *@description 大图接口
 */

public interface IBigMapRepository {
    /**
     * The callback is required; the implementation throws on a null one.
     */
    void getBigMapUavByUserId(String userId, String startDate, String endDate, IGetBigMapUavCallback getBigMapUavCallback);

    interface IGetBigMapUavCallback {
        void onGetBigMapUavCompeted(List<BigMapUAVBean> bigMapUavNetBeanList, BigMapAmountBean bigMapAmountBean);

        void onGetBigMapUavFailed(int errorVode, String errorMessage);

        void showMessage(int messageNo);
    }
}
