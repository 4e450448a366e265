/*
 * Declares the crop and drug report data operations: load an order's report, submit one, and
 * cancel outstanding requests, with results returned through a two-value callback.
 */
package com.alnelio.order.reportdruginfo.data;

public interface IReportCropDrugRepository {
    public void getOrderCropDrugInfo(String orderId, int type, String status, String teamId, OnListener onListener);

    public void reportOrderCropDrugInfo(String orderId, String status, boolean isSafety, String content, OnListener onListener);

    public void cancelReportCropDrugRequest();

    public interface OnListener<T, W> {
        public void onSuccess(T t, W w);

        public void onFailure(int errorCode, String errorMassage);
    }
}
