package com.alnelio.coupon.data;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnelio.coupon.data.bean.CouponBean;
import com.alnelio.coupon.data.bean.CouponListNetBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * How the server's coupons become the list's coupons.
 */
@RunWith(AppTestRunner.class)
public class CouponDataConverterTest {

    @Test
    public void secondsBecomeMillisAndOnlyStateOneIsAVoucher() {
        CouponListNetBean dto = new Gson().fromJson("{\"errno\":0,\"data\":{\"activityCouponRelationInfoList\":["
                + "{\"couponCode\":\"C1\",\"couponState\":1,\"couponName\":\"A\",\"couponPrice\":10,\"useStartTimestamp\":\"1500000000\",\"userEndTimestamp\":\"1600000000\"},"
                + "{\"couponState\":3,\"couponPrice\":5}]}}", CouponListNetBean.class);
        List<CouponBean> coupons = CouponDataConverter.couponDataDto2Do(dto);
        assertEquals(2, coupons.size());
        assertEquals(1500000000000L, coupons.get(0).getCouponStartTime());
        assertEquals(1600000000000L, coupons.get(0).getCouponEndTime());
        assertEquals(1, coupons.get(0).getCouponType());
        assertEquals(2, coupons.get(1).getCouponType());
        assertEquals("", coupons.get(1).getCouponId());
        assertEquals("", coupons.get(1).getCouponName());
        assertEquals(0L, coupons.get(1).getCouponStartTime());
    }

    @Test
    public void noListGivesNoCoupons() {
        CouponListNetBean dto = new Gson().fromJson("{\"errno\":0,\"data\":{}}", CouponListNetBean.class);
        assertTrue(CouponDataConverter.couponDataDto2Do(dto).isEmpty());
    }
}
