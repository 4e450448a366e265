package com.jalmetro.common.common.heatmap;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.ScreenTestBase;
import com.jalmetro.common.common.bigmap.data.BigMapRepository;
import com.jalmetro.common.common.bigmap.data.IBigMapRepository;
import com.jalmetro.common.common.bigmap.data.bean.BigMapAmountBean;
import com.jalmetro.common.common.bigmap.data.bean.BigMapUAVBean;
import com.jalmetro.common.common.flowmeter.date.IAircraftDateRepository;
import com.jalmetro.common.common.flowmeter.date.bean.AircraftDateRepository;
import com.jalmetro.common.common.heatmap.data.CarLocationRepository;
import com.jalmetro.common.common.heatmap.data.ICarLocationRepository;
import com.jalmetro.common.common.heatmap.data.IStoreLocationRepository;
import com.jalmetro.common.common.heatmap.data.StoreLocationRepository;
import com.jalmetro.common.common.heatmap.data.bean.CarLocationBean;
import com.jalmetro.common.common.heatmap.data.bean.StoreLocationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The map data that other screens draw: the team's aircraft on the big map, the work cars and
 * stores of the heat map, and an aircraft's work dates.
 */
@RunWith(AppTestRunner.class)
public class MapDataRepositoriesTest extends ScreenTestBase {

    private final List<Object> mResult = new ArrayList<>();

    /** Records a work-date reply: the dates, or the error number. */
    private final IAircraftDateRepository.IGetAircraftDateCallback mDates = new IAircraftDateRepository.IGetAircraftDateCallback() {
        @Override
        public void onGetAircraftDateCompeted(List<String> dates) {
            mResult.add(dates);
        }

        @Override
        public void onGetAircraftDateFailed(int errorNo, String errorMsg) {
            mResult.add(errorNo);
        }
    };

    /** Records a store reply: the list's size, or "failed" and the error number. */
    private final IStoreLocationRepository.IGetStoreLocationCallback mStores = new IStoreLocationRepository.IGetStoreLocationCallback() {
        @Override
        public void onGetStoreLocationCompeted(List<StoreLocationBean> list) {
            mResult.add(list.size());
        }

        @Override
        public void onGetStoreLocationFailed(int errorNo, String errorMessage) {
            mResult.add("failed " + errorNo);
        }

        @Override
        public void showMessage(int messageCode) {
        }
    };

    @Test
    public void bigMapGivesTheAircraftAndTheTeamTotals() {
        String path = "/flowcounter_web/big_map/get_team_auv_info_location";
        TestServer.put(path, "{\"errno\":0,\"data\":{\"allArea\":35.5,\"workingUAVNum\":2,\"freeUAVNum\":1,\"unFlowNum\":0,\"list\":["
                + "{\"name\":\"UAV-1\",\"moduleId\":\"7\",\"positionX\":\"116.4\",\"positionY\":\"39.9\"},"
                + "{\"name\":\"UAV-2\",\"moduleId\":\"9\",\"positionX\":\"116.5\",\"positionY\":\"39.8\"}]}}");
        new BigMapRepository().getBigMapUavByUserId("u1", "2026-12-01", "2026-12-16", new IBigMapRepository.IGetBigMapUavCallback() {
            @Override
            public void onGetBigMapUavCompeted(List<BigMapUAVBean> list, BigMapAmountBean amount) {
                mResult.add(list);
                mResult.add(amount);
            }

            @Override
            public void onGetBigMapUavFailed(int errorCode, String errorMessage) {
                mResult.add(errorCode);
            }

            @Override
            public void showMessage(int messageCode) {
            }
        });
        TestServer.await(() -> !mResult.isEmpty());
        @SuppressWarnings("unchecked")
        List<BigMapUAVBean> list = (List<BigMapUAVBean>) mResult.get(0);
        assertEquals("UAV-2", list.get(1).getName());
        assertEquals("39.8", list.get(1).getPositionY());
        assertEquals(35.5, ((BigMapAmountBean) mResult.get(1)).getAllArea(), 0);
        assertEquals(2, ((BigMapAmountBean) mResult.get(1)).getWorkingUavNum());
        assertEquals("2026-12-01", TestServer.fields(path).get("startDate"));
    }

    @Test
    public void carsAndStoresOfTheHeatMapAndTheirFailures() {
        TestServer.put("/flyHandApp/api/reserve/getOperateCarLocation", "{\"errno\":0,\"data\":["
                + "{\"carName\":\"Car 1\",\"longitude\":116.4,\"latitude\":39.9},{\"carName\":\"Car 2\",\"longitude\":116.5,\"latitude\":39.7}]}");
        new CarLocationRepository().getCarLocation(new ICarLocationRepository.IGetCarLocationCallback() {
            @Override
            public void onGetCarLocationCompeted(List<CarLocationBean> cars) {
                mResult.add(cars.get(1).getmCarName() + "@" + cars.get(1).getmLat());
            }

            @Override
            public void onGetCarLocationFailed(int errorNo, String errorMessage) {
                mResult.add(errorNo);
            }

            @Override
            public void showMessage(int messageCode) {
            }
        });
        TestServer.await(() -> mResult.size() == 1);
        assertEquals("Car 2@39.7", mResult.get(0));

        // stores: errno 13 (no data) is reported as 13
        TestServer.put("/flyHandApp/api/reserve/getStorePoint", "{\"errno\":0}");
        new StoreLocationRepository().getStoreLocation(mStores);
        TestServer.await(() -> mResult.size() == 3);
        assertEquals(Arrays.asList("Car 2@39.7", "failed 13", 0), mResult);
    }

    @Test
    public void storesRefusedByTheServerReportTheFailure() {
        TestServer.put("/flyHandApp/api/reserve/getStorePoint", "{\"errno\":100001,\"data\":[]}");
        new StoreLocationRepository().getStoreLocation(mStores);
        TestServer.await(() -> !mResult.isEmpty());
        assertEquals(Arrays.asList("failed 100001"), mResult);
    }

    @Test
    public void workDatesMergeTrafficAndTrackDaysInOrder() {
        String path = "/flowcounter_web/flowcount/v1/getworkdateFull";
        TestServer.put(path, "{\"errno\":0,\"data\":{\"traffic\":[\"2026-12-12\",\"2026-12-10\"],\"origin\":[\"2026-12-10\",\"2026-12-11\"]}}");
        new AircraftDateRepository().getOriginAndFlowTrajectoryDate("FM-3", "2026-12-01", "2026-12-16", mDates);
        TestServer.await(() -> mResult.size() == 1);
        assertEquals(Arrays.asList("2026-12-10", "2026-12-11", "2026-12-12"), mResult.get(0));

        TestServer.put(path, "{\"errno\":200001}");              // no such aircraft
        new AircraftDateRepository().getOriginAndFlowTrajectoryDate("FM-3", "2026-12-01", "2026-12-16", mDates);
        TestServer.await(() -> mResult.size() == 2);
        assertEquals(130001, mResult.get(1));
    }

    @Test
    public void theOlderWorkDateRequestGivesItsDatesInOrder() {
        TestServer.put("/flowcounter_web/flowcount/v1/getworkdate", "{\"errno\":0,\"data\":[\"2026-12-12\",\"2026-12-10\"]}");
        new AircraftDateRepository().getAircraftDateFormNet("FM-3", "2026-12-01", "2026-12-16", mDates);
        TestServer.await(() -> !mResult.isEmpty());
        assertEquals(Arrays.asList(Arrays.asList("2026-12-10", "2026-12-12")), mResult);
    }
}
