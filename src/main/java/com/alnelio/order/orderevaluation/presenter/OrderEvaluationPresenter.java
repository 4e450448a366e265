package com.alnelio.order.orderevaluation.presenter;

/**
 * 订单评价页面的 presenter 接口
 */
public interface OrderEvaluationPresenter {

    /**
     * 加载订单的评价标签
     */
    void loadOrderEvaluation(String orderNumber);

    /**
     * 提交评价：其他意见文字与所选标签 id（以逗号分隔）
     */
    void submitEvaluation(String orderNumber, String otherInfo, String answerIds);
}
