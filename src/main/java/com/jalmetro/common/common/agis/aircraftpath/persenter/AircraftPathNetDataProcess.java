/*
 * Turns a flight-path server response into the beans the path layer uses, then hands them to a
 * registered listener. A request built by AircraftDataNetWork reports back through onResponse or
 * onFailure. A successful response with at least one flight record is converted record by record:
 * each hex WKB path string is parsed, filtered to points inside China's latitude and longitude
 * range, simplified and coordinate-transformed, and the totals block is copied into its own bean.
 * Every other outcome ends in onFailureListener. The listener must be set before a response
 * arrives, because both callbacks call it without a null check.
 */
package com.jalmetro.common.common.agis.aircraftpath.persenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalmetro.common.common.agis.aircraftpath.data.AircraftDataNetWork;
import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftPathAmountBean;
import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftPathNetBean;
import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftTimeBean;
import com.melrinia.algorithm.MapAlgorithm;
import com.jalmetro.common.common.agis.util.ToastUtil;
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

/**
 * @describe 统一处理由网络返回的数据结构，转换为图层使用的数据结构。
 */

public class AircraftPathNetDataProcess implements BaseRequest.Listener<AircraftPathNetBean> {
    /**
     * Receives either the converted data or a failure signal, and stays null until
     * setProcessAirDataListener is called.
     */
    private IProcessAirDataListener mProcessAirDataListener = null;
    /**
     * A single worker thread, so the delayed refresh tasks queued by getRealTimeAircraftPath run
     * one after another and each waits its full delay.
     */
    private Executor mSingleThreadPool;
    //是否是实时数据
    private boolean mIsRealTime = false;

    /***
     * @param isRealTime 是否是实时数据
     */
    public AircraftPathNetDataProcess(boolean isRealTime) {
        mIsRealTime = isRealTime;
        mSingleThreadPool = Executors.newSingleThreadExecutor();
    }

    /***
     * 设置监听器
     */
    public void setProcessAirDataListener(IProcessAirDataListener processAirDataListener) {
        mProcessAirDataListener = processAirDataListener;
    }

    /***
     * 根据订单/time从网络获取轨迹
     */
    public void requestAircraftPathFromNet(String orderNumber, String operationTime) {
        AircraftDataNetWork aircraftDataNetWork = new AircraftDataNetWork();
        // Passing this instance as the listener routes the reply to onResponse or onFailure.
        aircraftDataNetWork.getAirPathDataByOrderNumber(orderNumber, operationTime, this, "airPath");
    }

    /***
     * 根据订单/time从网络获取轨迹，teamId未使用
     */
    public void requestAircraftPathFromNet(String orderNumber, String operationTime, String teamId) {
        AircraftDataNetWork aircraftDataNetWork = new AircraftDataNetWork();
        aircraftDataNetWork.getAirPathDataByOrderNumber(orderNumber, operationTime, this, "airPath");
    }

    /***
     * 从网络返回的数据结构，统一处理
     */
    @Override
    public void onResponse(AircraftPathNetBean result, boolean isCache) {
        // Only errNo 0 counts as success; any other code, a missing data block or an empty flight
        // list falls through to a toast and onFailureListener.
        if (result.getErrNo() == 0) {
                AircraftPathNetBean.DataBean dataBean = result.getData();
            if (dataBean != null) {
                List<AircraftPathNetBean.DataBean.FlytimesBean> data = result.getData().getFlytimes();
                if (data != null && !data.isEmpty()) {
                    // Converts the flight records and the totals block, then returns early so the
                    // failure callback below is not also fired.
                    mProcessAirDataListener.onProcessAirDataListener(processAircraftPathData(data), toAircraftPathSumBeanAdapter(dataBean.getFlytimesAmount()));
                    ToastUtil.showToast("获取数据成功");
                    return;
                }
            }

            ToastUtil.showToast("飞行数据为空");
        } else {
            ToastUtil.showToast("无法获取飞行数据");
        }
        mProcessAirDataListener.onFailureListener();
    }

    /***
     * 如果请求出现出现错误
     */
    @Override
    public void onFailure(int errorCode, Request response) {
        ToastUtil.showToast("返回数据错误");
        mProcessAirDataListener.onFailureListener();
    }

    /***
     * 延时后重新请求轨迹数据
     */
    private void getRealTimeAircraftPath() {
        if (mIsRealTime) {
            // Does nothing for a history instance; for a real-time one it queues a task that waits
            // ten seconds and then posts to mHandler.
            mSingleThreadPool.execute(new TaskThread());
        }
    }

    /**
     * The executor runs this as a plain Runnable, so no new thread is started and sleep blocks the
     * executor's worker. An interrupt cuts the wait short, but the message is still sent.
     */
    private class TaskThread extends Thread {
        @Override
        public void run() {
            try {
                sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Posting through the Handler moves the follow-up request off the worker thread onto
            // the thread whose Looper the Handler was bound to when this object was built.
            Message message = mHandler.obtainMessage();
            message.arg1 = 0;
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    /***
     * 处理器，用于定时更新数据
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the what=0, arg1=0 message built by TaskThread triggers a new request, and that
            // request uses an empty order number and time.
            if (msg.what == 0 && msg.arg1 == 0) {
                requestAircraftPathFromNet("", "");
            }
        }
    };

    /***
     * 处理传回来的lineString数据
     *
     * @param flytimesBeanList 网络返回的lineString数据
     */
    private List<AircraftTimeBean> processAircraftPathData(List<AircraftPathNetBean.DataBean.FlytimesBean> flytimesBeanList) {
        int originNumAll = 0;
        int afterNumAll = 0;
        long stime = System.currentTimeMillis();
        List<AircraftTimeBean> aircraftTimeBeans = new ArrayList<>();
        // Keeps input order and size: each record yields exactly one AircraftTimeBean, even when
        // its path cannot be parsed.
        for (int i = 0; i < flytimesBeanList.size(); i++) {
            AircraftPathNetBean.DataBean.FlytimesBean flytimesBean = flytimesBeanList.get(i);
            AircraftTimeBean aircraftTimeBean = toAircraftTimeBeanAdapter(flytimesBean);
            aircraftTimeBeans.add(aircraftTimeBean);
        }
        // Logs how many milliseconds the whole conversion took.
        Log.e("AIRPATH", "TIME : " + (System.currentTimeMillis() - stime));
        Log.e("AIRPATH", "NUM : " + originNumAll + "   " + afterNumAll);
        return aircraftTimeBeans;
    }

    /***
     * 将网络返回的结构数据转化为统一的数据结构
     */
    private AircraftPathAmountBean toAircraftPathSumBeanAdapter(AircraftPathNetBean.DataBean.FlytimesAmountBean flytimesAmountBean) {
        AircraftPathAmountBean aircraftPathAmountBean = new AircraftPathAmountBean();
        // A null totals block yields a bean holding only default field values rather than null, so
        // the listener always receives an object.
        if (flytimesAmountBean != null) {
            aircraftPathAmountBean.setAvgCurFlowPerSecond(flytimesAmountBean.getAvgCurFlowPerSecond());
            aircraftPathAmountBean.setAvgMoveRange(flytimesAmountBean.getAvgMoveRange());
            aircraftPathAmountBean.setAvgSpeed(flytimesAmountBean.getAvgSpeed());
            aircraftPathAmountBean.setSumDrugAmount(flytimesAmountBean.getSumDrugAmount());
            aircraftPathAmountBean.setSumDrugArea(flytimesAmountBean.getSumDrugArea());
            aircraftPathAmountBean.setSumDuringTime(flytimesAmountBean.getSumDuringTime());
            aircraftPathAmountBean.setSumWaitTime(flytimesAmountBean.getSumWaitTime());
        }
        return aircraftPathAmountBean;
    }

    /***
     * 将网络返回的结构数据转化为统一的数据结构
     */
    private AircraftTimeBean toAircraftTimeBeanAdapter(AircraftPathNetBean.DataBean.FlytimesBean flytimesBean) {
        AircraftTimeBean aircraftTimeBean = new AircraftTimeBean();
        // A null record likewise yields an empty bean instead of null.
        if (flytimesBean != null) {
            aircraftTimeBean.setCurflowPerSeconds(flytimesBean.getCurflowPerSeconds());
            aircraftTimeBean.setDrugAmount(flytimesBean.getDrugAmount());
            aircraftTimeBean.setDrugArea(flytimesBean.getDrugArea());
            aircraftTimeBean.setDuringTime(flytimesBean.getDuringTime());
            aircraftTimeBean.setEndTime(flytimesBean.getEndTime());
            aircraftTimeBean.setModuleid(flytimesBean.getModuleid());
            aircraftTimeBean.setMoveRange(flytimesBean.getMoveRange());
            aircraftTimeBean.setSpeed(flytimesBean.getSpeed());
            aircraftTimeBean.setStartTime(flytimesBean.getStartTime());
            aircraftTimeBean.setWaitTime(flytimesBean.getWaitTime());
            String lineString = flytimesBean.getLineStr();
            // A null or empty path string leaves the geometry unset, but the other fields are
            // still copied.
            if (lineString != null && !"".equals(lineString)) {
                //lineString为十六进制的WKB数据
                try {
                    WKBReader wkbReader = new WKBReader();
                    byte[] wkb = WKBReader.hexToBytes(lineString);
                    Geometry geometry = wkbReader.read(wkb);
                    // Out-of-range points are removed before simplification, so they cannot
                    // survive as kept vertices.
                    geometry = removeNoise(geometry);
                    double afterNum = 0;
                    double originNum = 0;
                    originNum += geometry.getCoordinates().length;

                    // Douglas-Peucker drops vertices that lie within 0.00001 of the simplified
                    // line, measured in the units of the parsed coordinates.
                    geometry = DouglasPeuckerSimplifier.simplify(geometry, 0.00001);
                    Coordinate[] coordinates = geometry.getCoordinates();
                    afterNum += geometry.getCoordinates().length;
                    //坐标转换
                    for (int j = 0; j < coordinates.length; j++) {
                        Coordinate coordinate = coordinates[j];
                        // transform is called with y first and x second, and its result is written
                        // back with index 0 to y and index 1 to x. Each Coordinate is overwritten
                        // in place instead of a new geometry being built.
                        double[] point = MapAlgorithm.transform(coordinate.y, coordinate.x);
                        coordinates[j].x = point[1];
                        coordinates[j].y = point[0];
                    }
                    aircraftTimeBean.setGeometry(geometry);
                    // Logs the point counts and the kept ratio; for example, 200 points simplified
                    // to 50 logs percent 0.25. For an empty line originNum is 0, and the double
                    // division gives NaN rather than throwing.
                    Log.e("AIRPATH", "originNum : " + originNum + "afterNum : " + afterNum + "percent : " + (afterNum / originNum));
                } catch (ParseException e) {
                    // A malformed hex or WKB string is only logged, and the bean is returned
                    // without a geometry.
                    e.printStackTrace();
                }
            }
        }
        return aircraftTimeBean;
    }

    /**
     * 去除不在中国经纬度范围内的点，并记录相邻两点间的最大距离。
     */
    private Geometry removeNoise(Geometry geometry) {
        double maxLength = 0;
        Coordinate[] coordinates = geometry.getCoordinates();
        List<Coordinate> coordinateList = new ArrayList<>();
        // Each pass checks coordinates[i] and measures its step to coordinates[i+1] in the
        // unfiltered sequence, so dropped points still count toward maxLength, which is only
        // logged.
        for (int i = 0; i < coordinates.length - 1; i++) {
            Coordinate coordinate = coordinates[i];
            double length = getSquaredDistance(coordinate.x, coordinate.y, coordinates[i + 1].x, coordinates[i + 1].y);
            if (length > maxLength) {
                maxLength = length;
                Log.e("sss", coordinate.x + "   " + coordinate.y + "  " + coordinates[i + 1].x + "  " + coordinates[i + 1].y);
            }
            if (LocationUtils.isLatLngCoordinateWithinChina(coordinate.y, coordinate.x)) {
                coordinateList.add(coordinate);
            }
        }
        // The last point has no successor, so it is checked here; the length guard stops an empty
        // input from indexing -1.
        if (coordinates.length > 0 && LocationUtils.isLatLngCoordinateWithinChina(coordinates[coordinates.length - 1].y, coordinates[coordinates.length - 1].x)) {
            coordinateList.add(coordinates[coordinates.length - 1]);
        }
        // A line string needs zero or at least two points, so a lone surviving point is discarded.
        // Example: if only the first of three points is in range, an empty line is returned.
        if (coordinateList.size() < 2) {
            coordinateList.clear();
        }
        GeometryFactory factory = new GeometryFactory();
        return factory.createLineString(coordinateList.toArray(new Coordinate[coordinateList.size()]));
    }

    /***
     * 求距离平方
     */
    private double getSquaredDistance(double x, double y, double x1, double y1) {
        // Squared Euclidean distance in coordinate units, with no square root taken; (0,0) to
        // (3,4) gives 25.
        return Math.abs(((x1 - x) * (x1 - x) + (y1 - y) * (y1 - y)));
    }

    /**
     * Exactly one method is called per response: the first receives one bean per flight record
     * plus the totals bean, and the second covers error codes, empty data and request failures.
     */
    public interface IProcessAirDataListener {
        void onProcessAirDataListener(List<AircraftTimeBean> aircraftTimeBeans, AircraftPathAmountBean aircraftPathAmountBean);

        void onFailureListener();
    }
}
