/*
 * Fetches aircraft flight path data for an order over the network. Each returned flight record
 * becomes an AircraftTimeBean carrying a filtered, simplified and coordinate-transformed line
 * geometry, and the summary block becomes one amount bean. A request goes out through
 * AircraftDataNetWork with this object as the listener. onResponse or onFailure then shows a toast
 * and reports to the IProcessAirDataListener given to setProcessAirDataListener. In real-time
 * mode, getRealTimeAircraftPath can queue a task on a single-thread executor that waits ten
 * seconds and then, through mHandler, issues a new request with empty arguments.
 */
package com.jalmetro.common.common.aircraftpath.persenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melrinia.algorithm.CoordinateTransform;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.aircraftpath.data.AircraftDataNetWork;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathAmountBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathNetBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LocationUtils;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKBReader;
import com.vividsolutions.jts.simplify.DouglasPeuckerSimplifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Request;

public class AircraftPathNetDataProcess implements BaseRequest.Listener<AircraftPathNetBean> {

    /**
     * Neither onResponse nor onFailure checks this for null, so it must be set before any response
     * arrives.
     */
    private IProcessAirDataListener mProcessAirDataListener = null;
    /**
     * Fixed at construction; getRealTimeAircraftPath schedules a repeat request only when this is
     * true.
     */
    private boolean mIsRealTime = false;

    public AircraftPathNetDataProcess(boolean isRealTime) {
        mIsRealTime = isRealTime;
        // A single-thread executor runs queued TaskThread instances one after another, so two
        // schedules wait their ten seconds in sequence, not in parallel.
        mSingleThreadPool = Executors.newSingleThreadExecutor();
    }

    public void setProcessAirDataListener(IProcessAirDataListener
                                                  processAirDataListener) {
        mProcessAirDataListener = processAirDataListener;
    }

    public interface IProcessAirDataListener {
        void onProcessAirDataListener(List<AircraftTimeBean>
                                              aircraftTimeBeanList, AircraftPathAmountBean aircraftPathAmountBean);

        //请求失败
        void onFailureListener();
    }

    public void requestAircraftPathFromNet(String orderNumber, String operationTime) {
        new AircraftDataNetWork().getAirPathDataByOrderNumber(orderNumber, operationTime, this, "airPath");
    }

    public void requestAircraftPathFromNet(String orderNumber, String operationTime, String teamId) {
        new AircraftDataNetWork().getAirPathDataByOrderNumber(orderNumber, operationTime, this, "airPath");
    }

    @Override
    public void onResponse(AircraftPathNetBean result, boolean isFromCache) {
        // Success needs errNo 0, a non-null data block and a non-empty flytimes list; every other
        // case falls through to a toast and onFailureListener. Example: errNo 0 with an empty list
        // shows the empty-data toast, then reports failure.
        if (result.getErrNo() == 0) {
            AircraftPathNetBean.DataBean dataBean = result.getData();
            if (dataBean != null) {
                List<AircraftPathNetBean.DataBean.FlytimesBean>
                        data = result.getData().getFlytimes();
                if (data != null && !data.isEmpty()) {
                    // All records are converted on the calling thread before the listener is
                    // called, and an amount bean is built even when the amount block is null.
                    mProcessAirDataListener.onProcessAirDataListener(processAircraftPathData(data),
                            toAircraftPathSumBeanAdapter(dataBean.getFlytimesAmount()));
                    ToastUtil.showToast("获取数据成功");
                    // Returning here keeps the failure callback below from also firing after a
                    // success.
                    return;
                }
            }
            ToastUtil.showToast("飞行数据为空");
        } else {
            //获取数据错误
            ToastUtil.showToast("无法获取飞行数据");
        }
        mProcessAirDataListener.onFailureListener();
    }

    @Override
    public void onFailure(int errorCode, Request response) {
        ToastUtil.showToast("返回数据错误");
        // Transport errors end in the same onFailureListener call as an unusable payload, so the
        // listener cannot tell the two apart.
        mProcessAirDataListener.onFailureListener();
    }


    private Executor mSingleThreadPool;

    /**
     * Does nothing unless the object was built with isRealTime true; otherwise each call queues
     * one delayed re-request.
     */
    private void getRealTimeAircraftPath() {
        if (mIsRealTime) {
            mSingleThreadPool.execute(new TaskThread());
        }
    }

    /**
     * Though it extends Thread, it is handed to the executor as a Runnable, so run() executes on
     * the executor's worker thread rather than starting a thread of its own.
     */
    private class TaskThread extends Thread {
        @Override
        public void run() {
            try {
                // Calls the static Thread.sleep, blocking the executor worker for ten seconds; an
                // interrupt ends the wait early and the message is still sent.
                sleep(10 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // what 0 and arg1 0 are the only values handleMessage acts on.
            Message message = mHandler.obtainMessage();
            message.arg1 = 0;
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Created during construction, so it binds to the constructing thread's Looper; constructing
     * on a thread without a Looper throws, and the re-request in handleMessage runs on that
     * thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (msg.arg1 == 0) {
                    requestAircraftPathFromNet("", "");//实时路径
                }
            }
        }
    };


    /**
     * Maps records one to one in list order, so index i of the result matches index i of data; a
     * null record yields an empty bean rather than being skipped. The elapsed milliseconds are
     * logged at error level.
     */
    private List<AircraftTimeBean> processAircraftPathData
            (List<AircraftPathNetBean.DataBean.FlytimesBean> data) {
        int originNumAll = 0;
        int afterNumAll = 0;

        long startTime = System.currentTimeMillis();
        List<AircraftTimeBean> aircraftTimeBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            AircraftPathNetBean.DataBean.FlytimesBean dataBean = data.get(i);
            aircraftTimeBeans.add(toAircraftTimeBeanAdapter(dataBean));
        }
        long endTime = System.currentTimeMillis();
        Log.e("AIRPATH", "TIME : " + (endTime - startTime));
        Log.e("AIRPATH", "NUM : " + originNumAll + "   " + afterNumAll);
        return aircraftTimeBeans;
    }

    /**
     * A null amount block gives a bean holding only default values instead of null.
     */
    private AircraftPathAmountBean toAircraftPathSumBeanAdapter(AircraftPathNetBean.DataBean.FlytimesAmountBean dataBean) {
        AircraftPathAmountBean amountBean = new AircraftPathAmountBean();
        if (dataBean != null) {
            amountBean.setmSumPlotArea(dataBean.getmSumPlotArea());
            amountBean.setAvgCurFlowPerSecond(dataBean.getAvgCurFlowPerSecond());
            // The int casts narrow these values; a floating value such as 12.9 becomes 12.
            amountBean.setAvgMoveRange((int) dataBean.getAvgMoveRange());
            amountBean.setAvgSpeed(dataBean.getAvgSpeed());
            amountBean.setSumDrugAmount((int) dataBean.getSumDrugAmount());
            amountBean.setSumDrugArea(dataBean.getSumDrugArea());
            amountBean.setSumDuringTime(dataBean.getSumDuringTime());
            amountBean.setSumWaitTime(dataBean.getSumWaitTime());
        }
        return amountBean;
    }

    /**
     * Scalar fields are copied first, so a record whose line fails to parse keeps them and only
     * lacks a geometry.
     */
    private AircraftTimeBean toAircraftTimeBeanAdapter(AircraftPathNetBean.DataBean.FlytimesBean dataBean) {
        AircraftTimeBean aircraftTimeBean = new AircraftTimeBean();
        if (dataBean != null) {
            aircraftTimeBean.setPlotArea(dataBean.getPlotArea());
            aircraftTimeBean.setCurflowPerSeconds(dataBean.getCurflowPerSeconds());
            aircraftTimeBean.setDrugAmount(dataBean.getDrugAmount());
            aircraftTimeBean.setDrugArea(dataBean.getDrugArea());
            aircraftTimeBean.setDuringTime(dataBean.getDuringTime());
            aircraftTimeBean.setEndTime(dataBean.getEndTime());
            aircraftTimeBean.setModuleid(dataBean.getModuleid());
            aircraftTimeBean.setMoveRange(dataBean.getMoveRange());
            aircraftTimeBean.setSpeed(dataBean.getSpeed());
            aircraftTimeBean.setStartTime(dataBean.getStartTime());
            aircraftTimeBean.setWaitTime(dataBean.getWaitTime());

            String lineString = dataBean.getLineStr();
            if (lineString != null && !"".equals(lineString)) {
                try {
                    WKBReader reader = new WKBReader();
                    // lineStr holds hex-encoded WKB; it is decoded to bytes and parsed into a JTS
                    // geometry.
                    Geometry tempLine = reader.read(WKBReader.hexToBytes(lineString));
                    // Filtering runs before simplification, so the simplifier only sees points
                    // that passed removeNoise, and from here the geometry is always a LineString.
                    tempLine = removeNoise(tempLine);
                    final double orgiginNum = 0;
                    final double afternum = 0;
                    // The counts are doubles so the logged ratio uses floating division: 200
                    // points reduced to 50 log percent 0.25, and an empty line logs NaN.
                    final double originNum = tempLine.getCoordinates().length + orgiginNum;
                    // Douglas-Peucker with a tolerance of 0.00001 in coordinate units, applied
                    // before the transform below so fewer points go through it.
                    tempLine = DouglasPeuckerSimplifier.simplify(tempLine, 0.00001);
                    Coordinate[] coordinates = tempLine.getCoordinates();
                    final double afterNum = tempLine.getCoordinates().length + afternum;
                    for (int j = 0; j < coordinates.length; j++) {
                        Coordinate coordinate = coordinates[j];
                        // Arguments go in as (y, x), latitude first, and the result is read back
                        // the same way: index 0 into y, index 1 into x.
                        double[] location = CoordinateTransform.transformLocationFromWGS84ToGCJ02
                                (coordinate.y, coordinate.x);

                        // The loop writes into the Coordinate objects returned by getCoordinates
                        // instead of building a new geometry, and tempLine is stored afterward.
                        coordinates[j].x = location[1];
                        coordinates[j].y = location[0];
                    }
                    aircraftTimeBean.setGeometry(tempLine);
                    Log.e("AIRPATH", "originNum : " + originNum + "afterNum : " +
                            afterNum + "percent : " + afterNum / originNum);
                } catch (ParseException e) {
                    // On a parse error the stack trace is printed and the bean is returned without
                    // a geometry.
                    e.printStackTrace();
                }
            }
        }
        return aircraftTimeBean;
    }

    /**
     * Keeps, in their original order, only the points for which isLatLngCoordinateWithinChina(y,
     * x) holds, and builds a LineString from them whatever the input geometry type. Example: five
     * points with two outside give a three-point line.
     */
    private Geometry removeNoise(Geometry geometry) {
        Coordinate[] coordinates = geometry.getCoordinates();
        List<Coordinate> coordinateList = new ArrayList<>();
        for (int i = 0; i < coordinates.length; i++) {
            Coordinate coordinate = coordinates[i];
            if (LocationUtils.isLatLngCoordinateWithinChina(coordinate.y, coordinate.x)) {
                coordinateList.add(coordinate);
            }
        }
        // A line needs at least two points; otherwise an empty line is returned.
        if (coordinateList.size() < 2) {
            coordinateList.clear();
        }
        return new GeometryFactory().createLineString(coordinateList.toArray(new Coordinate[coordinateList.size()]));
    }
}
