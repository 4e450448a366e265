/*
 * Fetches one day's flight track from the server, selected either by order number or by module id,
 * and turns the response into calls on an IGetAircraftPathCallback. Both fetch methods store the
 * callback in the shared field mGetAircraftPathCallback and send the response to
 * mGetAircraftFormNet, so responses always go to the callback from the most recent call. When the
 * response has per-sortie data, each sortie's hex WKB line is parsed, filtered to points inside
 * China, simplified with Douglas-Peucker and converted from WGS84 to GCJ02, then delivered with
 * the summed totals. Otherwise the whole trajectory is delivered, or an error code mapped from the
 * server's errNo.
 */
package com.jalmetro.common.common.aircraftpath.data;

import android.util.Log;

import com.melrinia.algorithm.CoordinateTransform;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathAmountBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathNetBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKBReader;
import com.vividsolutions.jts.simplify.DouglasPeuckerSimplifier;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AircraftPathRepository implements IAircraftPathRepository {

    /**
     * mGetAircraftFormNet reads this field without a null check, so it must be assigned before a
     * request is sent.
     */
    private IGetAircraftPathCallback mGetAircraftPathCallback = null;

    @Override
    public void getAircraftFormNetByOrderId(String orderNumber, String date, IGetAircraftPathCallback getAircraftPathCallback) {
        // Bad arguments throw before any state changes, so the previously registered callback
        // stays in place.
        if (StringUtil.isEmpty(orderNumber, date) || getAircraftPathCallback == null) {
            throw new NullPointerException("parameter is not null");
        }

        mGetAircraftPathCallback = getAircraftPathCallback;
        RequestBody formBody = new FormBody.Builder()
                .add("order_number", orderNumber)
                .add("date", date)
                .build();
        // mGetAircraftFormNet is passed as the response listener, so its onResponse and onFailure
        // drive the callback.
        BaseTransRequest<AircraftPathNetBean, AircraftPathNetBean> baseTransRequest = new BaseTransRequest<>("http://api.agri-service.example/flowcounter_web/flowcount/getflytrack", new Object(), null, mGetAircraftFormNet,
                AircraftPathNetBean.class,
                AircraftPathNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, formBody, false, false);
    }

    @Override
    public void getAircraftFormNetByModuleId(String moduleId, String date, IGetAircraftPathCallback getAircraftPathCallback) {
        if (StringUtil.isEmpty(moduleId, date) || getAircraftPathCallback == null) {
            throw new NullPointerException("parameter is not null");
        }
        // Logs the request start time so it can be compared with the AIRPATH timing logs.
        Log.e("startTime", System.currentTimeMillis() + "");
        mGetAircraftPathCallback = getAircraftPathCallback;
        RequestBody formBody = new FormBody.Builder()
                .add("moduleid", moduleId)
                .add("date", date)
                .build();
        // Uses the v1 endpoint and sends the module id as the moduleid field in place of
        // order_number.
        BaseTransRequest<AircraftPathNetBean, AircraftPathNetBean> baseTransRequest = new BaseTransRequest<>("http://api.agri-service.example/flowcounter_web/flowcount/v1/getflytrack", new Object(), null, mGetAircraftFormNet,
                AircraftPathNetBean.class,
                AircraftPathNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, formBody, false, false);
    }

    /**
     * As an instance field initializer, this runs during construction, so it is non-null before
     * either fetch method can pass it to a request even though it is declared below them.
     */
    BaseRequest.NetWorkThreadListener mGetAircraftFormNet = new BaseRequest.NetWorkThreadListener<AircraftPathNetBean>() {
        @Override
        public void onResponse(AircraftPathNetBean data) {
            // errNo 0 means success; the response object itself is dereferenced without a null
            // check.
            if (data.getErrNo() == 0) {//请求成功
                AircraftPathNetBean.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    // Per-sortie tracks take priority over the whole-trajectory data.
                    List<AircraftPathNetBean.DataBean.FlytimesBean> flytimes = data.getData().getFlytimes();
                    if (flytimes != null && !flytimes.isEmpty()) {
                        //有分时轨迹，将数据转化并将信息告诉界面
                        mGetAircraftPathCallback.onGetAircraftPathCompeted(processAircraftPathData(flytimes), toAircraftPathSumBeanAdapter(dataBean.getFlytimesAmount()));
                        mGetAircraftPathCallback.showMessage(CommonMessageCodes.AIRCRAFT_GET_DATA_SUCCESS);
                    } else {//只有 总轨迹数据
                        // Reached only when flytimes is null or empty, so whether the whole
                        // trajectory is present decides the outcome.
                        boolean flyTimesIsEmpty = (dataBean.getFlytimes() == null || dataBean.getFlytimes().isEmpty()) ? true : false;
                        if (flyTimesIsEmpty && dataBean.getOriginTrajectoryXY() != null) {
                            mGetAircraftPathCallback.onGetAircraftPathCompeted(dataBean.getOriginTrajectoryXY());
                        } else {
                            //两者都没有 设置失败了，让界面告诉用户
                            mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_NULL, "");
                        }
                    }
                } else {
                    //两者都没有 设置失败了，让界面告诉用户
                    mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_NULL, "");
                }
            } else if (data.getErrNo() == 200001) {//请求失败 当前订单(module)不存在
                // Each known server code from 200001 to 200006 maps to one CommonMessageCodes
                // value with an empty message. Any other nonzero code falls through to a generic
                // error with a fixed user-facing text.
                mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.FLOWMETER_LIST_EMPTY, "");
            } else if (data.getErrNo() == 200002) {//请求失败 当前订单尚未提交，无法查看
                mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.FLOWMETER_LIST_NOT_SPRAYED_YET, "");
            } else if (data.getErrNo() == 200003) {//请求失败 请求参数异常
                mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.FLOWMETER_LIST_ORDER_INEXISTENT, "");
            } else if (data.getErrNo() == 200004) {//请求失败 历史数据获取失败
                mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.FLOWMETER_LIST_SPRAY_DATE_INVALID, "");
            } else if (data.getErrNo() == 200005) {//请求失败 获取风机历史数据失败
                mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.FLOWMETER_LIST_ORDER_DATE_INVALID, "");
            } else if (data.getErrNo() == 200006) {//请求失败 当前无试刷飞行
                mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.FLOWMETER_LIST_NO_VALID_DATA_AFTER_FILTER, "");
            } else {//请求失败
                mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_ERROR, "无法获取飞行数据");
            }
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {
            // Transport failures are reported the same way as unknown server error codes.
            mGetAircraftPathCallback.onGetAircraftFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_ERROR, "无法获取飞行数据");
        }
    };

    /**
     * 处理分时飞行轨迹数据 转化成AircarftTime
     *
     * @param flytimesBeans
     * @return
     */
    private List<AircraftTimeBean> processAircraftPathData(List<AircraftPathNetBean.DataBean.FlytimesBean> flytimesBeans) {
        int originNumAll = 0;
        int afterNumAll = 0;

        long startTime = System.currentTimeMillis();

        List<AircraftTimeBean> aircraftTimeBeans = new ArrayList<>();

        // Builds one AircraftTimeBean per sortie, in server order, so list indexes match the
        // response.
        for (int i = 0; i < flytimesBeans.size(); i++) {
            aircraftTimeBeans.add(toAircraftTimeBeanAdapter(flytimesBeans.get(i)));
        }

        // Logs how long converting all sorties took, in milliseconds.
        Log.e("AIRPATH", "TIME : " + (System.currentTimeMillis() - startTime));
        Log.e("AIRPATH", "NUM : " + originNumAll + "   " + afterNumAll);

        return aircraftTimeBeans;
    }

    /**
     * A null summary still yields a bean with default field values instead of null. The move range
     * and drug amount are cast to int, which truncates them, for example 12.9 becomes 12.
     */
    private AircraftPathAmountBean toAircraftPathSumBeanAdapter(AircraftPathNetBean.DataBean.FlytimesAmountBean flytimesBean) {

        AircraftPathAmountBean aircraftPathAmountBean = new AircraftPathAmountBean();
        if (flytimesBean != null) {
            aircraftPathAmountBean.setmSumPlotArea(flytimesBean.getmSumPlotArea());
            aircraftPathAmountBean.setAvgCurFlowPerSecond(flytimesBean.getAvgCurFlowPerSecond());
            aircraftPathAmountBean.setAvgMoveRange((int) flytimesBean.getAvgMoveRange());
            aircraftPathAmountBean.setAvgSpeed(flytimesBean.getAvgSpeed());
            aircraftPathAmountBean.setSumDrugAmount((int) flytimesBean.getSumDrugAmount());
            aircraftPathAmountBean.setSumDrugArea(flytimesBean.getSumDrugArea());
            aircraftPathAmountBean.setSumDuringTime(flytimesBean.getSumDuringTime());
            aircraftPathAmountBean.setSumWaitTime(flytimesBean.getSumWaitTime());
        }
        return aircraftPathAmountBean;
    }

    /**
     * A null sortie yields an empty bean, which keeps the output list the same length as the
     * input.
     */
    private AircraftTimeBean toAircraftTimeBeanAdapter(AircraftPathNetBean.DataBean.FlytimesBean flytimesBean) {
        AircraftTimeBean aircraftTimeBean = new AircraftTimeBean();
        if (flytimesBean != null) {
            aircraftTimeBean.setPlotArea(flytimesBean.getPlotArea());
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

            String lineStr = flytimesBean.getLineStr();
            // lineStr holds hex-encoded WKB. When it is null or empty, the bean is returned with
            // no geometry.
            if (lineStr != null && !"".equals(lineStr)) {
                try {
                    WKBReader wkbReader = new WKBReader();
                    Geometry geometry = wkbReader.read(WKBReader.hexToBytes(lineStr));
                    // Off-region points are removed before simplification so that they cannot
                    // anchor the simplified line.
                    geometry = removeNoise(geometry);
                    double originNum = 0;
                    double afterNumber = 0;

                    originNum += geometry.getCoordinates().length;

                    // The tolerance is in coordinate units, and the coordinates are degrees
                    // (removeNoise reads y as latitude and x as longitude). 1e-05 degree is about
                    // 1.1 m of latitude.
                    geometry = DouglasPeuckerSimplifier.simplify(geometry, 1e-05);
                    Coordinate[] coordinates = geometry.getCoordinates();

                    afterNumber += geometry.getCoordinates().length;

                    Coordinate coordinateTemp = null;

                    double[] doubles = null;

                    // WGS84 坐标转换为 GCJ02 坐标
                    for (int i = 0; i < coordinates.length; i++) {
                        coordinateTemp = coordinates[i];
                        // The transform takes latitude then longitude and returns them in that
                        // order, so index 1 goes back into x and index 0 into y. Running it after
                        // simplification means fewer points are converted.
                        doubles = CoordinateTransform.transformLocationFromWGS84ToGCJ02(coordinateTemp.y, coordinateTemp.x);
                        coordinates[i].x = doubles[1];
                        coordinates[i].y = doubles[0];
                    }

                    aircraftTimeBean.setGeometry(geometry);

                    // The ratio of points kept by simplification; it is NaN when the line had no
                    // points.
                    Log.e("AIRPATH", "originNum : " + originNum + "afterNum : " + afterNumber + "percent : " + (afterNumber / originNum));

                } catch (ParseException e) {
                    // A malformed WKB string only prints the stack trace, and the bean is still
                    // returned without a geometry.
                    e.printStackTrace();
                }
            }
        }

        return aircraftTimeBean;
    }

    @Override
    public Geometry removeNoise(Geometry geometry) {
        Coordinate[] coordinates = geometry.getCoordinates();
        List<Coordinate> coordinateList = new ArrayList<>();
        if (coordinates.length > 4) {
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
            GeometryFactory factory = new GeometryFactory();
            return factory.createLineString(coordinateList.toArray(new Coordinate[coordinateList.size()]));
        }

        return geometry;
    }
}
