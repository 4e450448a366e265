/*
 * Callbacks the presenter uses to drive the plot-list screen: the start and end of a refresh,
 * showing the list or the empty state, redrawing the list, and a toast for an error code or
 * message.
 */
package com.alnelio.plot.list.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.alnelio.plot.list.presenter.IPlotListPresenter;

import java.util.List;

public interface IPlotListView extends IBaseView<IPlotListPresenter> {
    /**
     * 展示地块列表
     */
    void showPlotList(List<PlotBean> plotList);

    void showLoading();

    void hindloading();

    /**
     * 停止刷新动画
     */
    void endRefreshing();

    /**
     * 开始进行刷新的时候执行
     */
    void onBeginRefreshing();

    /**
     * 展示地块数据为空
     */
    void showPlotDataIsEmpty();

    void plotListUpdate();

    /**
     * When msg is empty, PlotDataListActivity turns errcode into a string resource instead.
     */
    void showToast(int errcode, String msg);

}
