/*
 * Connects the aircraft path screen to its data sources. It checks arguments, shows loading
 * indicators, calls the path, farmland or date repository, and turns the results into view
 * updates. Path, farmland and message callbacks post their view work to the main thread through a
 * new Handler on the main Looper, so a repository may call back from any thread. Farmland records
 * are converted to JTS geometries before posting, and the lifecycle methods do nothing.
 */
package com.jalmetro.common.common.aircraftpath.persenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.aircraftpath.data.IAircraftPathRepository;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathAmountBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathNetBean;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.aircraftpath.view.IAircraftPathView;
import com.jalmetro.common.common.farmlamddetail.data.IFarmlandRepository;
import com.jalmetro.common.common.farmlamddetail.data.bean.FarmlandDetailBean;
import com.jalmetro.common.common.flowmeter.date.IAircraftDateRepository;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;

import java.util.ArrayList;
import java.util.List;

public class AircraftPathPresenter implements
        IAircraftPathPresenter, IAircraftPathRepository.IGetAircraftPathCallback
        , IFarmlandRepository.IGetFarmlandCallback {


    private IAircraftPathView mView = null;
    private IAircraftPathRepository mRepository = null;
    /**
     * Set only by the four-argument constructor, which both getFarmlandFormNet overloads need.
     */
    private IFarmlandRepository mFarmlandRepository = null;
    /**
     * Neither constructor checks this for null; only getOriginAndFlowTrajectoryDate uses it.
     */
    private IAircraftDateRepository mAircraftDateRepository;

    public AircraftPathPresenter(IAircraftPathView view, IAircraftPathRepository aircraftPathRepository,
                                 IAircraftDateRepository aircraftDateRepository) {
        // The view and the path repository are required; a null for either is rejected with
        // IllegalArgumentException.
        if (view == null || aircraftPathRepository == null) {
            throw new IllegalArgumentException("parameter is not null");
        }

        mView = view;
        mRepository = aircraftPathRepository;
        mAircraftDateRepository = aircraftDateRepository;
    }

    public AircraftPathPresenter(IAircraftPathView view, IAircraftPathRepository aircraftPathRepository,
                                 IFarmlandRepository farmlandRepository, IAircraftDateRepository aircraftDateRepository) {
        // The shared checks run first, so a null view or path repository fails before the farmland
        // repository is checked.
        this(view, aircraftPathRepository, aircraftDateRepository);
        if (farmlandRepository == null) {
            throw new IllegalArgumentException("parameter is not null");
        }
        mFarmlandRepository = farmlandRepository;
    }

    /**
     * 从网络获取数据
     */

    @Override
    public void getAircraftFromNet(String orderNumber, String date) {
        // Throws IllegalArgumentException when StringUtil.isEmpty(orderNumber, date) returns true,
        // before any loading indicator is shown.
        if (StringUtil.isEmpty(orderNumber, date)) {
            throw new IllegalArgumentException("parameter is not null");
        }
        mView.showTitleLoading();
        // Results arrive through onGetAircraftPathCompeted or onGetAircraftFailed, and each of
        // those hides both loading indicators.
        mRepository.getAircraftFormNetByOrderId(orderNumber, date, this);
    }

    @Override
    public void getAircraftFormNetByModuleId(String moduleId, String date) {
        if (StringUtil.isEmpty(moduleId, date)) {
            throw new IllegalArgumentException("parameter is not null");
        }
        mView.showTitleLoading();
        mRepository.getAircraftFormNetByModuleId(moduleId, date, this);
    }

    @Override
    public void clickDateImage(String orderNumber, String date) {
        // Shows title loading and starts the request, then shows data loading. The callbacks post
        // their hides to the main queue, so when this runs on the main thread the hides come after
        // this show even if the repository answers at once.
        getAircraftFromNet(orderNumber, date);
        mView.showDataLoading();
    }

    @Override
    public void getFarmlandFormNet(String orderNumber) {
        mFarmlandRepository.getFarmlandByOrderNumber(orderNumber, this);
    }

    @Override
    public void getFarmlandFormNet(String orderNumber, String url) {
        mFarmlandRepository.getFarmlandByOrderNumber(orderNumber, url, this);
    }

    @Override
    public void locationCurrentXY(String longitude, String latitude) {
    }

    @Override
    public void getOriginAndFlowTrajectoryDate(String flowerId, String startTime, String endTime, boolean isUpdateDialogReferData) {
        mView.showDataLoading();
        // Unlike the path callbacks, these call the view directly on whatever thread the
        // repository calls back on, and pass isUpdateDialogReferData through unchanged.
        mAircraftDateRepository.getOriginAndFlowTrajectoryDate(flowerId, startTime, endTime, new IAircraftDateRepository.IGetAircraftDateCallback() {
            @Override
            public void onGetAircraftDateCompeted(List<String> dataList) {
                mView.hiddenDataLoading();
                mView.getAircraftDateCompeted(dataList, isUpdateDialogReferData);
            }

            @Override
            public void onGetAircraftDateFailed(int errorNo, String errorMessage) {
                mView.hiddenDataLoading();
                mView.showMessage(errorNo, errorMessage);
            }
        });
    }

    /**
     * 生命周期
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

    /**
     * 网络回调
     */

    @Override
    public void onGetAircraftPathCompeted(final List<AircraftTimeBean> aircraftTimeBeanList,
                                          final AircraftPathAmountBean aircraftPathAmountBean) {
        // A new main-Looper Handler is made for each callback, which moves the view work onto the
        // UI thread whatever the calling thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.hiddenDataLoading();
                mView.hiddenTitleLoading();
                mView.showAircraftPath(aircraftTimeBeanList, aircraftPathAmountBean);
            }
        });
    }

    @Override
    public void onGetAircraftPathCompeted(final AircraftPathNetBean.DataBean.OriginTrajectoryXY locationCoordinates) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.hiddenDataLoading();
                mView.hiddenTitleLoading();
                // Passes the bean's longitude first, then its latitude.
                mView.locationCurrentXY(locationCoordinates.getLongitude(), locationCoordinates.getLatitude());
            }
        });
    }

    @Override
    public void onGetAircraftFailed(final int errorNo, final String errorMessage) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.hiddenDataLoading();
                mView.hiddenTitleLoading();
                // Only this code clears the drawn path before the message; for any other error the
                // current path stays on screen.
                if (errorNo == CommonMessageCodes.FLOWMETER_LIST_NO_VALID_DATA_AFTER_FILTER) {
                    mView.clearAircraftPath();
                }
                mView.showMessage(errorNo, errorMessage);
            }
        });
    }

    @Override
    public void showMessage(final int messageNo) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // No text comes with the code, so the view receives an empty message string.
                mView.showMessage(messageNo, "");
            }
        });
    }


    @Override
    public void onGetFarmlandCompeted(List<FarmlandDetailBean> list) {
        // Parsing happens on the calling thread; only the finished list is posted.
        List<Geometry> geometries = new ArrayList<>();
        for (FarmlandDetailBean bean : list) {

            // A record with WKB becomes the parsed shape; one without becomes a point at
            // (longitude, latitude), with longitude as x. A record whose WKB fails to parse is
            // logged and left out, so the result can be shorter than the input.
            if (!TextUtils.isEmpty(bean.getFarmlandGeom())) {
                Geometry geometry = null;
                try {
                    geometry = MapUtil.wkbToGeometry(bean.getFarmlandGeom());
                    geometries.add(geometry);
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.e("AircraftPathPresenter", "田块数据异常");
                }
            } else {
                Geometry geometry = new GeometryFactory()
                        .createPoint(new Coordinate(bean.getLongitude(), bean.getLatitude()));
                geometries.add(geometry);
            }


        }
        // A final reference so the anonymous Runnable can capture the list.
        final List<Geometry> temp = geometries;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.showFarmland(temp);
            }
        });
    }

    @Override
    public void onGetFarmlandFailed(final int errorNo, final String errorMessage) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.showMessage(errorNo, errorMessage);
            }
        });
    }
}
