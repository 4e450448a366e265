/*
 * Presenter contract for the cancel screen: load the order's cancel reasons, then submit the
 * chosen reason and free text.
 */
package com.alnelio.order.cancelorder.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface ICancelOrderPresenter extends IBasePresenter {
    void getCancelOrderReason(String orderNumber);
    void commitCancelOrder(String mOrdertNumber, String canceReasonIds, String cancelReasonNames, String otherCancelReason);
}
