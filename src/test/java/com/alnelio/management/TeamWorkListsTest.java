package com.alnelio.management;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.dayreport.view.DayReportProgressActivity;
import com.alnelio.management.demand.list.view.EppoDemandListActivity;
import com.alnelio.management.team.detail.view.TeamDetailActivity;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The team's own pages opened from the work tab: team profile, demands and day reports.
 */
@RunWith(AppTestRunner.class)
public class TeamWorkListsTest {

    static final String API = "/flyHandApp/api/";

    @Before
    public void setUp() {
        TestServer.reset();
        AccountInfo.getInstance().setUserId("900");
        PlatformPermissionsManagementUtil.getInstance().setUserRole("0");
    }

    @Test
    public void teamProfileShowsTheServerData() {
        TestServer.put(API + "team/getFlyUserTeamInfo", "{\"errorCode\":0,\"datas\":{\"teamName\":\"Sky\",\"liableName\":\"Boss\","
                + "\"province\":\"Hebei\",\"provinceCode\":130000,\"city\":\"Shijiazhuang\",\"cityCode\":130100,\"county\":\"Xinhua\",\"countyCode\":130105,\"detailedAddress\":\"No. 5\"}}");
        TeamDetailActivity activity = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class).putExtra("creatorId", "77")).setup().get();
        EditText name = activity.findViewById(R.id.et_team_detail_name);
        TestServer.await(() -> "Sky".equals(name.getText().toString()));
    }

    @Test
    public void demandsOfTheFirstTabAreListed() {
        TestServer.put(API + "demand/demandQuery", "{\"errorCode\":0,\"datas\":{\"demand\":["
                + "{\"orderNumber\":\"D1\",\"cropsName\":\"rice\",\"area\":10,\"state\":1,\"userOrderType\":\"1\",\"workDays\":\"2\"},"
                + "{\"orderNumber\":\"D2\",\"cropsName\":\"corn\",\"area\":20,\"state\":1,\"userOrderType\":\"2\",\"workDays\":\"0\"}]}}");
        EppoDemandListActivity activity = Robolectric.buildActivity(EppoDemandListActivity.class).setup().get();
        TestServer.await(() -> TestServer.fields(API + "demand/demandQuery") != null);
        RecyclerView list = activity.findViewById(R.id.task_recyclerview);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void dayReportsOfTheTeamAreListed() {
        String reports = "{\"errno\":0,\"data\":[{\"scheduleId\":1,\"flyUserName\":\"Zhou\",\"orderNumber\":\"O1\",\"reportArea\":5,\"orderArea\":10,\"flag\":1},"
                + "{\"scheduleId\":2,\"flyUserName\":\"An\",\"orderNumber\":\"O2\",\"reportArea\":3,\"orderArea\":8,\"flag\":1}]}";
        TestServer.put(API + "order/groupSchedule", reports);
        TestServer.put(API + "order/flyUserSchedule", reports);
        DayReportProgressActivity activity = Robolectric.buildActivity(DayReportProgressActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_recyclerview);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void longPressOnADemandAsksToDeleteIt() {
        TestServer.put(API + "demand/demandQuery", "{\"errorCode\":0,\"datas\":{\"demand\":["
                + "{\"orderNumber\":\"D1\",\"cropsName\":\"rice\",\"area\":10,\"state\":1,\"userOrderType\":\"1\",\"workDays\":\"2\"}]}}");
        EppoDemandListActivity activity = Robolectric.buildActivity(EppoDemandListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.task_recyclerview);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_demand_tip),
                ((android.widget.TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void dayReportTabTitledTeamShowsTheTeamsReports() {
        TestServer.put(API + "order/groupSchedule", "{\"errno\":0,\"data\":[{\"scheduleId\":1,\"flyUserName\":\"Zhou\",\"orderNumber\":\"O1\",\"reportArea\":5,\"orderArea\":10,\"flag\":1}]}");
        TestServer.put(API + "order/flyUserSchedule", "{\"errno\":0,\"data\":[{\"scheduleId\":2,\"flyUserName\":\"Me\",\"orderNumber\":\"O2\",\"reportArea\":3,\"orderArea\":8,\"flag\":1}]}");
        DayReportProgressActivity activity = Robolectric.buildActivity(DayReportProgressActivity.class).setup().get();
        android.support.design.widget.TabLayout tabs = activity.findViewById(R.id.mDayReportTablayout);
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.mDayReportViewPager);
        int team = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("团队".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                team = i;
            }
        }
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(team).performClick();
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.order_recyclerview);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Zhou", ((com.alnelio.management.dayreport.view.DayReportProgressListAdapter) list.getAdapter()).getList().get(0).getFlyUserName());
    }

    @Test
    public void leavingTheDayReportsBeforeTheRefreshEndsShowsNoLateToast() {
        ActivityController<DayReportProgressActivity> screen = Robolectric.buildActivity(DayReportProgressActivity.class).setup();
        android.support.v4.view.ViewPager pager = screen.get().findViewById(R.id.mDayReportViewPager);
        android.support.v4.app.FragmentPagerAdapter pages = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        TestServer.await(() -> pages.getItem(0).getView().findViewById(R.id.rl_work_null).getVisibility() == android.view.View.VISIBLE
                && pages.getItem(1).getView().findViewById(R.id.rl_work_null).getVisibility() == android.view.View.VISIBLE);
        int toasts = ShadowToast.shownToastCount();

        screen.pause().stop().destroy();
        long settled = System.currentTimeMillis() + 1500;
        TestServer.await(() -> System.currentTimeMillis() > settled);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
