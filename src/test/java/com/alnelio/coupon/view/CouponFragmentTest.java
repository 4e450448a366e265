package com.alnelio.coupon.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alnelio.coupon.CouponActivity;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Coupons: three tabs (states 2, 3 and 4), each listing the server's coupons.
 */
@RunWith(AppTestRunner.class)
public class CouponFragmentTest {

    private static final String LIST = "/flyHandApp/api/activity/queryCouponList";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private CouponFragment firstTab(CouponActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment) {
                return (CouponFragment) f;
            }
        }
        throw new AssertionError("no coupon tab");
    }

    @Test
    public void listsTheServersCoupons() {
        TestServer.put(LIST, "{\"errno\":0,\"data\":{\"activityCouponRelationInfoList\":["
                + "{\"couponCode\":\"C1\",\"couponState\":2,\"couponName\":\"Spring\",\"couponPrice\":10,\"useStartTimestamp\":\"1500000000\",\"userEndTimestamp\":\"1600000000\"},"
                + "{\"couponCode\":\"C2\",\"couponState\":4,\"couponName\":\"Old\",\"couponPrice\":5}]}}");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        final CouponFragment tab = firstTab(activity);
        TestServer.await(() -> tab.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, tab.mLlCouponIsEmpty.getVisibility());
        Map<String, String> fields = TestServer.fields(LIST);
        assertEquals("100", fields.get("rows"));
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        TestServer.put(LIST, "{\"errno\":0,\"data\":{\"activityCouponRelationInfoList\":[]}}");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        final CouponFragment tab = firstTab(activity);
        TestServer.await(() -> tab.mLlCouponIsEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void refusalIsShown() {
        TestServer.put(LIST, "{\"errno\":5}");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        TestServer.await(() -> ShadowToast.showedToast(activity.getString(com.alnelio.R.string.result_err)));
    }
}
