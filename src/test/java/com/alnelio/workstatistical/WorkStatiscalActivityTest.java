package com.alnelio.workstatistical;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.TestServer;
import com.alnelio.workstatistical.teamrank.view.TeamRankListFragment;
import com.alnelio.workstatistical.teamrankdetail.view.TeamRankDetailActivity;
import com.alnelio.workstatistical.teamsummary.view.TeamSummaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Work statistics: the team rank tab (a pilot opens his detail) and the summary tab.
 */
@RunWith(AppTestRunner.class)
public class WorkStatiscalActivityTest {

    private static final String API = "/flyHandApp/api/order/";

    @Before
    public void setUp() {
        TestServer.reset();
        com.jalmetro.common.common.utils.Preferences.build(org.robolectric.RuntimeEnvironment.getApplication()).putString("userId", "7");
    }

    private <F extends Fragment> F tab(WorkStatiscalActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no tab " + cls);
    }

    @Test
    public void rankListsThePilotsAndOpensOnesDetail() {
        TestServer.put(API + "groupWorkStatistic", "{\"errno\":0,\"data\":["
                + "{\"rank\":1,\"flyUserId\":\"9\",\"flyUserName\":\"Wang\",\"workAreaCount\":120.5,\"orderCount\":4},"
                + "{\"rank\":2,\"flyUserId\":\"7\",\"flyUserName\":\"Me\",\"workAreaCount\":80,\"orderCount\":2}]}");
        final WorkStatiscalActivity activity = Robolectric.buildActivity(WorkStatiscalActivity.class).setup().get();
        final TeamRankListFragment rank = tab(activity, TeamRankListFragment.class);
        final ListView list = rank.getView().findViewById(R.id.list);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        // the signed-in pilot's own line
        assertEquals("Me", ((TextView) rank.getView().findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamRankDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("pilotId"));
        assertEquals(rank.getExportStatiscalStartTime() / 1000, next.getLongExtra("monthMillisSecondes", -1));
    }

    @Test
    public void summaryShowsTheTotals() {
        TestServer.put(API + "groupWorkStatisticDetail", "{\"errno\":0,\"data\":{\"isChampions\":\"1\",\"orderCount\":3,"
                + "\"submitOrderAllArea\":150,\"finalOrderAllArea\":140.5,\"workMoney\":1520,"
                + "\"cropAreaList\":[{\"cropName\":\"rice\",\"cropArea\":100},{\"cropName\":\"wheat\",\"cropArea\":40.5}]}}");
        final WorkStatiscalActivity activity = Robolectric.buildActivity(WorkStatiscalActivity.class).setup().get();
        final TeamSummaryFragment summary = tab(activity, TeamSummaryFragment.class);
        final TextView orders = summary.getView().findViewById(R.id.tv_total_order);
        TestServer.await(() -> orders.getText().length() > 0);
        assertTrue(orders.getText().toString().contains("3"));
        assertEquals(2, ((ListView) summary.getView().findViewById(R.id.crops_list)).getAdapter().getCount());
        assertTrue(((TextView) summary.getView().findViewById(R.id.tv_income_total_area)).getText().toString().contains("1520"));
    }
}
