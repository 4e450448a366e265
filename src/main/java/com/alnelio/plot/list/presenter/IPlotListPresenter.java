/*
 * Presenter contract for the plot-list screen: start a load, and end the refresh animation with an
 * error-code string that is empty when there is nothing to report.
 */
package com.alnelio.plot.list.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IPlotListPresenter extends IBasePresenter {
    /**
     * 获取地块列表
     */
    void getPlotlist();


    /**
     * 关闭刷新动画，并且通知view错误码
     */

    void closeRefreshAnimationIn(String errcode);
}
