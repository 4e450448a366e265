package com.alnelio.management.reportingprogress.data;

import android.support.annotation.NonNull;

/**
 * 回报作业进度接口Model基类接口
 */

public interface ICommitRepository {

    /**
     * 该接口的回调
     */
    interface commitValueListener {
        /**
         * @param netBean 回报进度结果bean
         */
        void commitSucceed(ReportingProgressNetBean netBean);

        /**
         * @param errno  错误码
         * @param errmsg 错误信息
         */
        void commitFailure(int errno, String errmsg);
    }

    /**
     * 回报作业进度接口
     *
     * @param orderId        订单ID
     * @param orderArea      回报亩数
     * @param orderTime      作业时间（时间戳）
     * @param planeNumner    作业飞机数
     * @param carNumber      作业车辆数
     * @param commentInfo    备注文字
     * @param fromWhere      订单类型
     * @param taskId         Task_id
     * @param operatePersons 作业人员
     * @param operateAcreage 总作业亩数
     * @param address        作业地点
     * @param product        作业作物
     * @param vVersionCode   订单形式
     * @return 该接口的解绑需要的参数
     */
    Object commitValueData(@NonNull String orderId, @NonNull String orderArea, @NonNull String orderTime,
                           @NonNull String planeNumner, @NonNull String carNumber, String commentInfo, @NonNull
                                   int fromWhere, String taskId, @NonNull String operatePersons, @NonNull String operateAcreage,
                           @NonNull String address, @NonNull String product, boolean vVersionCode, @NonNull commitValueListener listener);

    /**
     * 取消该接口的请求
     *
     * @param reqIdentifier 该接口的解绑需要的参数
     */
    void cancelCommitDeletion(Object reqIdentifier);
}
