package com.alnelio.order.estimate.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.estimate.data.bean.EstimateInfoBean;
import com.alnelio.order.estimate.presenter.OrderEstimatePresenter;

import java.util.List;

/**
 * 订单评价-接口类
 */

public interface IOrderEstimateView extends IBaseView<OrderEstimatePresenter> {
    /**
     * 显示Toast
     *
     * @param errorCode
     * @param msg
     */
    void showToast(int errorCode, String msg);

    /**
     * 退出当前界面
     *
     * @param errorCode
     */
    void quitCurrentPage(String errorCode);

    /**
     * 显示其他输入框控件
     */
    void showOtherInputBoxWidget();

    /**
     * 隐藏其他输入框控件
     */
    void hideOtherInputBoxWidget();

    /**
     * 显示评价星级列表
     *
     * @param infoBeanList
     */
    void showStarsLevelList(List<EstimateInfoBean.StarsInfoBean> infoBeanList);

    /**
     * 显示评价标签列表
     */
    void showStarsMarkerInfoList(List<EstimateInfoBean.StarsInfoBean.MarkInfoBean> infoBeanList);

    /**
     * 提交按钮设置可点击
     */
    void commitBtnIsEnabled();

    /**
     * 提交按钮设置不可点击
     */
    void commitBtnUnEnabled();

    /**
     * 提交成功弹出Dialog
     */
    void showEstimateSucceedDialig();

    //显示Loading
    void showLoading();

    //隐藏Loading
    void hideloading();

}
