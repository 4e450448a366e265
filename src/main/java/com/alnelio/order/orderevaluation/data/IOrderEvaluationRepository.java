package com.alnelio.order.orderevaluation.data;

/**
 * Description : 订单评价仓库的接口描述
 */

public interface IOrderEvaluationRepository {

    /**
     * 获取网络上的订单评价信息的方法
     *
     * @param orderNumber                  需要查询评价信息的订单的订单号
     * @param orderEvaluationInfoCallBack 获取网络上网络求索的结果的回调
     */
    public void getOrderEvaluationInfoFormNet(String orderNumber, IOrderEvaluationInfoCallBack orderEvaluationInfoCallBack);

    /**
     * Turns a network response into the OrderEvaluationBean the pages use. Error code and info are
     * carried over unchanged, and a null response gives null.
     */
    public OrderEvaluationBean netBeanToDataBean(OrderEvaluationNetBean orderEvaluationNetBean);

    /**
     * 提交评价信息的方法
     */
    public void postOrderEvaluationInfo(String orderNumber, String orderEvaluation, String evaluationInfo
            ,IOrderEvaluationPostInfoCallBack orderEvaluationPostInfoCallBack);



    /**
     * 用于获取网络的回调接口
     */
    public interface IOrderEvaluationInfoCallBack {
        /**
         * 加载订单评价信息的入口类成功的方法
         *
         * @param orderEvaluationNetBean 网络加载的订单评价信息
         */
        public void onOrderEvaluationInfoLoaded(OrderEvaluationNetBean orderEvaluationNetBean);

        /**
         * 加载订单评价信息的入口类失败的方法
         *
         * @param errorCode 加载订单评价信息的入口类失败的code
         * @param info      加载订单评价信息的入口类失败的msg
         */
        public void onOrderEvaluationInfoFailed(int errorCode, String info);
    }


    /**
     * Receives the result of postOrderEvaluationInfo. The repository calls the loaded method only
     * when the server error code is 0; every other outcome goes to the failed method.
     */
    public interface IOrderEvaluationPostInfoCallBack {
        /**
         * 加载订单评价信息的提交评价成功的方法
         *
         * @param orderEvaluationBaseBean 网络加载的订单评价信息
         */
        public void onOrderEvaluationPostInfoLoaded(OrderEvaluationBaseBean orderEvaluationBaseBean);

        /**
         * 加载订单评价信息的提交评价失败的方法
         *
         * @param errorCode 提交订单评价信息失败的code
         * @param info      提交订单评价信息失败的msg
         */
        public void onOrderEvaluationPostInfoFailed(int errorCode, String info);
    }
}
