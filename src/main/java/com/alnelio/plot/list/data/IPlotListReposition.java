/*
 * Contract for loading the plot list asynchronously: the caller passes in an OnPlotListener, and
 * the outcome comes back through onSuccess or onFailed.
 */
package com.alnelio.plot.list.data;

import com.jalmetro.common.common.plot.data.bean.PlotBean;

import java.util.List;

public interface IPlotListReposition {
    /**
     * 获取地块列表
     *
     * @param onPlotListener
     */
    void getPlotlist(OnPlotListener onPlotListener);

    /**
     * In onFailed, errorMsg may be null; PlotListReposition passes null for every transport
     * failure.
     */
    interface OnPlotListener {
        /**
         * 返回网络请求的数据
         *
         * @param plotList
         */
        void onSuccess(List<PlotBean> plotList);

        /**
         * 请求失败带回失败结果
         */
        void onFailed(int errcode, String errorMsg);
    }
}
