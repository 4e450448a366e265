package com.alnelio.searchtheorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alnelio.R;
import com.alnelio.searchtheorder.view.SearchOrderActivity;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import com.alnelio.broadcast.DatabaseCleanup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 搜索订单, opened from the work tab: the number typed is searched on the server and the orders
 * found are listed.
 */
@RunWith(AppTestRunner.class)
public class SearchOrderActivityTest {
    static final String SEARCH = "/flyHandApp/api/order/orderStateQuery/V1";

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    private static String order(String number, String crop) {
        return "{\"id\":\"" + number.substring(2) + "\",\"order_number\":\"" + number + "\",\"orderType\":\"1\","
                + "\"crops_name\":\"" + crop + "\",\"area\":\"120\",\"address\":\"Hefei\",\"state\":\"2\","
                + "\"unit_prices\":\"8\",\"total_price\":\"960\",\"spraying_time\":\"2020-09-13\","
                + "\"workDate\":\"1600000000\",\"workDays\":\"2\",\"payPercentage\":\"100\",\"userOrderType\":\"1\"}";
    }

    @Test
    public void searchesTheNumberAndListsTheOrders() {
        TestServer.put(SEARCH, "{\"errorCode\":0,\"datas\":{\"orderState\":["
                + order("DD2001", "Wheat") + "," + order("DD2002", "Rice") + "]}}");
        SearchOrderActivity activity = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_searchText)).setText("DD200");
        activity.findViewById(R.id.tv_search_text).performClick();

        final RecyclerView list = activity.findViewById(R.id.mSearchOrderRecyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        Map<String, String> fields = TestServer.fields(SEARCH);
        assertEquals("DD200", fields.get("searchValue"));
        assertEquals("0", fields.get("number"));
        assertEquals("42", fields.get("userId"));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void theFoundOrdersShowOnTheScreen() {
        TestServer.put(SEARCH, "{\"errorCode\":0,\"datas\":{\"orderState\":["
                + order("DD3001", "Wheat") + "," + order("DD3002", "Rice") + "]}}");
        SearchOrderActivity activity = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_searchText)).setText("DD300");
        activity.findViewById(R.id.tv_search_text).performClick();

        final RecyclerView list = activity.findViewById(R.id.mSearchOrderRecyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue("list height " + list.getHeight(), list.getHeight() > 0);
        assertTrue("rows shown", list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void anEmptySearchOnlyShowsTheHint() {
        SearchOrderActivity activity = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        activity.findViewById(R.id.tv_search_text).performClick();
        final String hint = activity.getString(R.string.search_order_hint);
        TestServer.await(() -> ShadowToast.showedToast(hint));
        assertEquals(0, TestServer.count(SEARCH));
    }
}
