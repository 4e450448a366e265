/*
 * Sends a list of track points to the repository for conversion to screen coordinates on a
 * five-thread pool, and shows a result on the view only if it belongs to the newest request.
 * setDataAndShowData copies the list, tags the request with a strictly increasing timestamp kept
 * in mLastTime, and submits the work. The repository hands the tag back to onCompleted.
 * convertToScreen reruns the last list. After destroy drops the view and shuts the pool,
 * setDataAndShowData returns at once.
 */
package com.jalmetro.common.common.aircraftpath.persenter.overlayer;

import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.aircraftpath.data.overlayer.IAircraftPathOverlayRepository;
import com.jalmetro.common.common.aircraftpath.view.overlayer.IAircraftPathOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AircraftPathOverlayPresenter implements IAircraftPathOverlayPresenter, IAircraftPathOverlayRepository.IPrecessDataListener {

    /**
     * 原始集合
     */
    private List<AircraftTimeBean> mOriginList = null;
    /**
     * view
     */
    private volatile IAircraftPathOverlay mView = null;
    /**
     * Tag of the newest request; volatile because onCompleted compares against it on whatever
     * thread the repository calls back on.
     */
    private volatile long mLastTime = 0;
    private Executor mThreadPool = null;
    private IAircraftPathOverlayRepository mRepository = null;

    /**
     * 构造方法
     *
     * @param view:
     * @param repository:
     */
    public AircraftPathOverlayPresenter(IAircraftPathOverlay view, IAircraftPathOverlayRepository repository) {
        if (view == null || repository == null) {
            throw new RuntimeException("parameter is not null");
        }

        mView = view;
        mRepository = repository;
        mRepository.setPrecessDataListener(this);
        mThreadPool = Executors.newFixedThreadPool(5);
        view.setPresenter(this);
    }

    @Override
    public void create() {

    }

    /**
     * 清空页面上的轨迹
     */
    private void cleanAircraftPath() {
        mOriginList = new ArrayList<>(); // 给个空集合
        mView.showAircraftPath(mOriginList);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void setDataAndShowData(List<AircraftTimeBean> list) {
        // After destroy nothing is converted or shown.
        if (mView == null) {
            return;
        }
        // 添加数据
        mOriginList = list == null ? null : new ArrayList<>(list);
        // A null or empty list is never converted; the view gets an empty list instead, so the old
        // track disappears.
        if (mOriginList == null || mOriginList.isEmpty()) {
            cleanAircraftPath();
            return;
        }

        // 启动线程计算 预创建地图坐标系
        // This timestamp tags the request. The repository passes it back as downTime in
        // onCompleted.
        final List<AircraftTimeBean> data = new ArrayList<>(mOriginList);
        // Tags strictly increase even within one millisecond: with mLastTime 1000 and the clock at
        // 1000 the tag becomes 1001, and a late result tagged 1000 is ignored.
        final long requestTime = Math.max(System.currentTimeMillis(), mLastTime + 1);
        mLastTime = requestTime;
        // The task works on its own copy, so a later replacement or clearing of mOriginList does
        // not touch a running conversion.
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                mRepository.convertToScreen(data, requestTime);
            }
        });
    }

    @Override
    public void convertToScreen() {
        setDataAndShowData(mOriginList);
    }

    /**
     * 数据解析完成
     *
     * @param data
     * @param downTime
     */
    @Override
    public void onCompleted(List<AircraftTimeBean> data, long downTime) {
        IAircraftPathOverlay view = mView;
        // mView is read once so a destroy between check and call cannot null it; results of older
        // requests fail the tag check and are dropped.
        if (view != null && mLastTime == downTime) {
            view.showAircraftPath(data);
        }
    }

    /**
     * 销毁类
     */
    @Override
    public void destroy() {
        if (mOriginList != null) {
            mOriginList.clear();
        }
        mOriginList = null;
        mView = null;
        ((ExecutorService) mThreadPool).shutdown();
    }

}
