/*
 * Contract for loading order-task choices asynchronously: results arrive through the listener's
 * success callback or as an error code plus message.
 */
package com.alnelio.alliance.selection.data;

import com.alnelio.alliance.data.bean.OrderTaskDigestBean;

import java.util.List;

public interface IOrderTaskSelectionDataSource {

    void getAllSelectionOptions(IOrderTaskSelectionDataListener<List<OrderTaskDigestBean>> dataListener, String... condition);

    interface IOrderTaskSelectionDataListener<T> {

        void onSuccess(T data);

        void onFail(int errorCode, String msg);
    }
}
