/*
 * Declares how one report-progress record, addressed by schedule id, is loaded, deleted and
 * updated. Each request runs asynchronously, returns an Object handle that can be passed back to
 * cancel it, and answers through its own listener pair of success and failure methods.
 */
package com.alnelio.management.showreportprogress.data;

/**
 * 获取报进展情况
 */
public interface IShowReportProgressRepository {

    interface IShowReportProgressListener {
        /**
         * 获取报进展情况成功
         * @param reportProgressBean
         */
        void getShowReportProgressSucceed(ShowReportProgressBean reportProgressBean);

        /**
         * 获取报进展情况失败
         * @param errmsg  异常信息
         * @param errno  异常信息代码
         */
        void getShowReportProgressFailure(String errmsg, int errno);
    }

    interface IShowReportProgressDeleteListener {
        /**
         * 获取删除报进展的请求成功
         */
        void getShowReportProgressDeleteSucceed();

        /**
         * 获取删除报进展的请求失败
         */
        void getShowReportProgressDeleteFailure(String errmsg, int errno);
    }

    interface IShowReportProgressUpDataListener {

        /**
         * 获取报进展情况更新数据成功
         */
        void getShowReportProgressUpDataSucceed();

        /**
         * 获取报进展情况更新数据失败
         * @param errmsg  异常信息
         * @param errno  异常信息代码
         */
        void getShowReportProgressUpDataFailure(String errmsg, int errno);
    }

    /**
     * Takes a handle returned by one of the request methods below; the implementation ignores a
     * null handle.
     */
    void cancelgetShowReportProgressDeletion(Object object);

    Object getValueDataFromNet(String scheduleId, IShowReportProgressListener listener);

    Object deleteDataToNet(String scheduleId, IShowReportProgressDeleteListener deleteListener);

    interface UpDateSucceedListener {
        void upDateSucceedListener();
    }

    /**
     * The update sends the text fields and the area as given; the implementation throws on a null
     * or empty scheduleId, orderNumber, orderForm, orderAddress or cropName, but forwards tashId
     * without a check.
     */
    Object upDataReportProgress(String scheduleId, String orderNumber, String orderForm, String tashId,
                                String orderAddress, String cropName, double cropArea, IShowReportProgressUpDataListener listener);
}
