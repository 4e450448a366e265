package com.alnelio.order.cancelorder.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.cancelorder.presenter.CancelOrderPresenter;

import java.util.ArrayList;

/**
 * description：取消订阅界面的view
 */
public interface ICancelOrderView extends IBaseView<CancelOrderPresenter> {
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideloading();

    /**
     * 开始加载动画
     */
    void startCarAnimation();

    /**
     * 结束加载动画
     */
    void stopCarAnimation();

    /**
     * 显示取消订单确认弹出的popWindow
     */
    void showCancelOrderConfirmPopupWindow();

    /**
     * 跳转到特定界面退出当前页面
     * @param componentName
     */
    void finishActivity(String componentName);

    /**
     * 取消订阅原因列表
     * @param list
     */
    void showCancelReasonList(ArrayList<CancelReasonAdapter.CancelReasonBean> list);

    /**
     * 隐藏取消订单确认弹出的popWindow
     */
    void hideCancelOrderConfirmPopupWindow();

    /**
     * 显示取消订单成功弹出的popWindow
     */
    void showCancelOrderSuccessPopupWindow();

    /**
     * 隐藏取消订单成功弹出的popWindow
     */
    void hideCancelOrderSuccessPopupWindow();

    /**
     * 显示提示信息
     * @param errorCode
     * @param error
     */
    void showToast(int errorCode, String error);

}
