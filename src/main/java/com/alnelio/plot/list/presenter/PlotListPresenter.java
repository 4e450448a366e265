/*
 * Runs one plot-list refresh. getPlotlist tells the view that refreshing began, records the start
 * time and asks the repository for plots. On either outcome, closeRefreshAnimationIn posts a
 * delayed task to the main looper; the task redraws the list, shows an optional toast and ends the
 * animation. The delay comes from CustomTools.checkRefreshTime, applied to how long the request
 * took. Success shows the list or the empty state; failure maps the code to a toast code and shows
 * the empty state.
 */
package com.alnelio.plot.list.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.alnelio.plot.list.data.IPlotListReposition;
import com.alnelio.plot.list.data.PlotListReposition;
import com.alnelio.plot.list.view.IPlotListView;
import com.alnelio.utils.CustomTools;

import java.util.List;

public class PlotListPresenter implements IPlotListPresenter {

    private PlotListReposition mData;

    private IPlotListView mView;

    /**
     * Bound to the main looper, so the delayed view updates run on the UI thread whatever thread
     * the repository callback arrives on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays 0 until the first getPlotlist, and closeRefreshAnimationIn does nothing while it is 0.
     */
    private long mRefreshBeginTime;// 刷新开始时间
    private long mRefreshEndTime;// 刷新结束时间

    public PlotListPresenter(PlotListReposition plotListReposition, IPlotListView plotListView) {
        this.mData = plotListReposition;
        this.mView = plotListView;
        plotListView.setPresenter(this);
    }

    /**
     * 获取地块列表
     */
    @Override
    public void getPlotlist() {
        mView.onBeginRefreshing();
        mRefreshBeginTime = System.currentTimeMillis();
        mData.getPlotlist(new IPlotListReposition.OnPlotListener() {
            @Override
            public void onSuccess(List<PlotBean> plotList) {

                // An empty code string means the animation is closed without any toast.
                closeRefreshAnimationIn("");
                // A null list shows the empty placeholder, while an empty but non-null list still
                // goes to showPlotList.
                if (plotList == null) {
                    mView.showPlotDataIsEmpty();
                } else {
                    mView.showPlotList(plotList);

                }
            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                // Repository codes become toast codes: 0 becomes "101", 1 becomes "100", the
                // 100–102 values that PlotListReposition sends are kept as they are, and
                // anything else becomes "102".
                if (errcode == 0) {
                    closeRefreshAnimationIn("101");
                } else if (errcode == 1) {
                    closeRefreshAnimationIn("100");
                } else if (errcode >= 100 && errcode <= 102) {
                    closeRefreshAnimationIn(String.valueOf(errcode));
                } else {
                    closeRefreshAnimationIn("102");
                }

                // Every failure shows the empty placeholder, whatever was displayed before.
                mView.showPlotDataIsEmpty();

            }
        });
    }


    /**
     * 关闭刷新动画，并且通知view错误码
     *
     * @param errcode
     */

    public void closeRefreshAnimationIn(String errcode) {
        String msgStr = errcode;

        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();

            // The elapsed time, for example 300 for a reply after 300 ms, goes to
            // CustomTools.checkRefreshTime; its return value is used as the delay in milliseconds.
            long diff = mRefreshEndTime - mRefreshBeginTime;
            long time = CustomTools.checkRefreshTime(diff);
            setTimer(time, msgStr);
        }
    }

    private void setTimer(long time, final String msgStr) {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is redrawn before the toast and before endRefreshing stops the
                // animation.
                mView.plotListUpdate();
                // A non-empty msgStr must be numeric because it is parsed with Integer.parseInt;
                // the strings built in onFailed always are.
                if (!TextUtils.isEmpty(msgStr)) {
                    mView.showToast(Integer.parseInt(msgStr), null);
                }
                mView.endRefreshing();
            }

        }, time);
    }


    /**
     * These lifecycle hooks from IBasePresenter do no work.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }


}
