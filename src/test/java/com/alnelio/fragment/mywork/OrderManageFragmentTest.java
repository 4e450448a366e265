package com.alnelio.fragment.mywork;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alnelio.R;
import com.alnelio.broadcast.DatabaseCleanup;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 订单管理, the order page of the work tab: one list a state; a list loads when its tab is shown.
 */
@RunWith(AppTestRunner.class)
public class OrderManageFragmentTest {
    static final String ORDERS = "/flyHandApp/api/order/orderStateQuery/V1";

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    private static String order(String number) {
        return "{\"id\":\"" + number.substring(2) + "\",\"order_number\":\"" + number + "\",\"orderType\":\"1\","
                + "\"crops_name\":\"Wheat\",\"area\":\"120\",\"address\":\"Hefei\",\"state\":\"2\","
                + "\"unit_prices\":\"8\",\"total_price\":\"960\",\"spraying_time\":\"2020-09-13\","
                + "\"workDate\":\"1600000000\",\"workDays\":\"2\",\"payPercentage\":\"100\",\"userOrderType\":\"1\"}";
    }

    @Test
    public void theShownTabLoadsItsOrders() {
        TestServer.put(ORDERS, "{\"errorCode\":0,\"datas\":{\"orderState\":[" + order("DD2001") + "," + order("DD2002") + "]}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        OrderManageFragment fragment = new OrderManageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TestServer.await(() -> TestServer.count(ORDERS) == 1);
        final List<Fragment> pages = new ArrayList<>(fragment.getChildFragmentManager().getFragments());
        assertEquals("0", TestServer.fields(ORDERS).get("state"));
        final RecyclerView firstList = pages.get(0).getView().findViewById(R.id.order_recyclerview);
        TestServer.await(() -> firstList.getAdapter() != null && firstList.getAdapter().getItemCount() == 2);

        ((ViewPager) fragment.getView().findViewById(R.id.order_viewpager)).setCurrentItem(2, false);
        TestServer.await(() -> TestServer.count(ORDERS) == 2);
        assertEquals("2", TestServer.fields(ORDERS).get("state"));
    }
}
