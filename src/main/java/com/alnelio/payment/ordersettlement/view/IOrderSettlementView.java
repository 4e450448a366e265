package com.alnelio.payment.ordersettlement.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.payment.ordersettlement.data.OrderSettlementBean;
import com.alnelio.payment.ordersettlement.presenter.IOrderSettlementPresenter;

/**
 * View contract for the order settlement screen. The presenter is bound through the IBaseView type
 * parameter, and the view decides which payment page to open for an order number.
 */
public interface IOrderSettlementView extends IBaseView<IOrderSettlementPresenter>{
    /**
     * 跳转到余额支付页
     * @param orderNumber 订单编号
     */
    void gotoAccountPaymentPage(String orderNumber);

    /**
     * 跳转到微信/支付宝支付页
     * @param orderNumber 订单编号
     */
    void gotoQrcodePaymentPage(String orderNumber);

    /**
     * 跳转到优惠券支付页
     * @param orderNumber 订单编号
     */
    void gotoDiscountWipeZeroPage(String orderNumber);

    /**
     * 显示订单结算页面的信息
     * @param orderSettlementBean 显示订单结算页面的信息
     */
    void showOrderSettlementInfo(OrderSettlementBean orderSettlementBean);

    /**
     * 显示结算页面的错误信息，比如当前是否存在待审核的优惠券抹零操作
     * @param type 错误类型
     * @param pendingDiscountWipeZeroReview 待审核的优惠券抹零操作
     */
    void showToast(int type, String pendingDiscountWipeZeroReview);

    /**
     * 初始化待审核的优惠券页面的进度
     * @param pendingDiscountReviewStage 待审核的优惠券审核阶段
     */
    void showDiscountWipeZeroReviewProgress(int pendingDiscountReviewStage);

    /**
     * 显示或隐藏待审核的优惠券页面
     * @param isShow true or false
     */
    void showDiscountWipeZeroReviewView(boolean isShow);

    /**
     * 显示Loading状态
     */
    void showLoading();

    /**
     * 隐藏Loading状态
     */
    void hideLoading();

    /**
     * 设置优惠券抹零待审核页面的是否可点击
     * @param clickAble 是否可以点击
     */
    void setdiscountWipeZeroReviewViewDisable(boolean clickAble);

    /**
     * 处理优惠券抹零待审核页面的点击事件，主要是根据审核状态做不同的跳转逻辑。
     */
    void processDiscountWipeZeroReviewViewClick();

}
