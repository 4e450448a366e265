package com.alnelio.order.orderevaluation.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.orderevaluation.data.OrderEvaluationBean;

/**
 * 订单评价页面的视图接口
 */
public interface OrderEvaluationView extends IBaseView {

    void showLoadingIndicator();

    void hideLoadingIndicator();

    /**
     * 显示评价标签列表
     */
    void showEvaluationData(OrderEvaluationBean infoBean);

    /**
     * 记下加载到的评价信息，返回评价项的个数
     */
    int evaluationBean(OrderEvaluationBean infoBean);

    /**
     * 显示错误：message 为空时按 errorCode 显示对应文字
     */
    void showError(String message, int errorCode);

    /**
     * 评价提交成功，带结果关闭页面
     */
    void finishWithResult();
}
