package com.alnelio.reservation.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnelio.reservation.data.bean.WorkCarListBean;
import com.alnelio.reservation.data.bean.WorkCarListNetBean;
import com.alnelio.testing.AppTestRunner;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * How the server's work cars become the list's rows: reservation times in seconds become
 * milliseconds, regions keep their codes, and a car without regions gets an empty region list.
 */
@RunWith(AppTestRunner.class)
public class DataConvertTest {

    @Test
    public void convertsTimesAndRegions() {
        WorkCarListNetBean dto = new Gson().fromJson("{\"errno\":0,\"data\":{\"total\":5,\"list\":["
                + "{\"id\":\"1\",\"carName\":\"Car A\",\"carState\":0,\"flyReserveQuery\":{\"id\":11,\"planeNumber\":2,"
                + "\"flyReserveRegions\":[{\"province\":\"Hebei\",\"provinceCode\":\"13\",\"city\":\"Baoding\",\"cityCode\":\"1306\"}],"
                + "\"flyReserveTimes\":[{\"time\":1500000000}]}},"
                + "{\"id\":\"2\",\"carName\":\"Car B\",\"carState\":1,\"flyReserveQuery\":{\"id\":12,\"planeNumber\":1}}]}}", WorkCarListNetBean.class);
        WorkCarListBean cars = DataConvert.workCarListDto2Do(dto);
        assertEquals(5, cars.getTotalWorkCar());
        WorkCarListBean.WorkCar first = cars.getWorkCarList().get(0);
        assertEquals(1500000000000L, (long) first.getWorkTimes().get(0));
        assertEquals("1306", first.getWorkRegionList().get(0).getCityCode());
        assertEquals("Baoding", first.getWorkRegionList().get(0).getCityName());
        assertEquals("11", first.getReservationId());
        assertTrue(cars.getWorkCarList().get(1).getWorkRegionList().isEmpty());
    }
}
