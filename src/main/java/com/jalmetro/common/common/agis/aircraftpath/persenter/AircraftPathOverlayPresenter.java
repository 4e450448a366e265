/*
 * Holds the current flight-path list, passes it to the repository for screen conversion on a
 * five-thread pool, and shows only the newest result in the view. Each conversion carries a
 * strictly increasing timestamp. onCompleted compares that timestamp with downTime and drops
 * superseded results, so a slow older job cannot overwrite a newer path. Null or empty input skips
 * the pool and clears the view directly, and destroy stops the pool and drops the view so that
 * late callbacks are ignored.
 */
package com.jalmetro.common.common.agis.aircraftpath.persenter;

import com.jalmetro.common.common.agis.aircraftpath.data.IAircraftPathOverlayRepository;
import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.agis.aircraftpath.view.IAircraftPathOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 * @param  mView IAircraftPathOverlay
 * @param  mRepository 处理数据
 * @describe 渲染轨迹处理器
 */

public class AircraftPathOverlayPresenter implements IAircraftPathOverlayPresenter, IAircraftPathOverlayRepository.IPrecessDataListener {
    //原始数据引用
    private List<AircraftTimeBean> mOriginList = null;
    //绘制引用
    private IAircraftPathOverlay mView = null;
    //更新时间戳
    private volatile long downTime = 0;
    //线程池
    private Executor mThreadPool = null;
    //数据处理类
    private IAircraftPathOverlayRepository mRepository = null;

    /**
     * Both collaborators are required; the presenter registers itself as the repository's
     * completion listener and as the view's presenter.
     */
    public AircraftPathOverlayPresenter(IAircraftPathOverlay view, IAircraftPathOverlayRepository repository) {
        if (view == null || repository == null)
            throw new RuntimeException("parameter is not null");
        this.mView = view;
        this.mRepository = repository;
        mRepository.setPrecessDataListener(this);
        mThreadPool = Executors.newFixedThreadPool(5);
        view.setPresenter(this);
    }

    @Override
    public void create() {

    }

    private void cleanAircraftPath() {
        mOriginList = new ArrayList<>();
        mView.showAircraftPath(mOriginList);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void setDataAndShowData(List<AircraftTimeBean> data) {
        mOriginList = data;
        if (mOriginList == null || mOriginList.isEmpty()) {
            cleanAircraftPath();
        } else {
            //更新时间戳
            final long stamp = Math.max(System.currentTimeMillis(), downTime + 1);
            downTime = stamp;
            // Captures the list so the task converts this call's data even if mOriginList is
            // replaced before the task runs.
            final List<AircraftTimeBean> list = mOriginList;
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    //交给数据处理类转换，并带上时间戳
                    mRepository.convertToScreen(list, stamp);
                }
            });
        }
    }

    @Override
    public void convertToScreen() {
        setDataAndShowData(mOriginList);
    }

    /***
     * 当格式转换完成
     *
     * @param airData  AircraftTimeBean
     * @param lastTime 时间戳
     */
    @Override
    public void onCompleted(List<AircraftTimeBean> airData, long lastTime) {
        IAircraftPathOverlay view = mView;
        // Reading mView into a local keeps destroy from nulling it between the check and the call.
        if (view != null && downTime == lastTime) {
            view.showAircraftPath(airData);
        }
    }

    @Override
    public void destroy() {
        ((ExecutorService) mThreadPool).shutdownNow();
        // clear empties the list object the caller passed in, not a copy.
        if (mOriginList != null) {
            mOriginList.clear();
        }
        mOriginList = null;
        mView = null;
    }
}
