/*
 * Declares the presenter side of the order evaluation screen: loading star levels, submitting an
 * evaluation and cancelling it, plus the rules the view consults.
 */
package com.alnelio.order.estimate.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 订单评价-接口类
 */

public interface IOrderEstimatePresenter extends IBasePresenter {

    //获取评价信息
    void getOrderEstimateInfo();

    //提交评价信息
    void commitOrderEstimate(String orderNumber, int evaluationlevelid, String markid, String evaulationlevelothers);

    //取消网络请求
    void cancelOrderEstimateRequest();

    /**
     * Returns false, after showing a toast, when the entry may not be submitted.
     */
    boolean checkCommitValue(int position, String markIdStr, String otherText);

    //是否去除字符串末尾的","(逗号)
    String getMarkerStrSubstringLastComma(String markerId);

    //提交按钮是否可点击
    void commitBtnIsEnabled(boolean isMarkerClick, boolean isOtherInputEmpty);
}
