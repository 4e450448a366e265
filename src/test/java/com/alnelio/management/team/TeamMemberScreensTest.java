package com.alnelio.management.team;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.ApplyTeamMemberActivity;
import com.alnelio.management.ApplyTeamMemberDetailActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.TeamManagementActivity;
import com.alnelio.management.TeamManagementDetailActivity;
import com.alnelio.management.team.managent.detail.view.TeamMemberDetailActivity;
import com.alnelio.management.team.managent.joinorder.view.JoinOrderActivity;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Team members: applications, member detail and the orders a member joined, each opened with the
 * extras its caller puts.
 */
@RunWith(AppTestRunner.class)
public class TeamMemberScreensTest {

    static final String API = "/flyHandApp/api/";
    static final String MEMBER = "{\"errorCode\":0,\"datas\":{\"teamDetail\":{\"applyForId\":11,\"applicant\":\"501\","
            + "\"liableName\":\"Zhou\",\"phone\":13700000001,\"roleId\":\"2\",\"positionName\":\"pilot\",\"switchFlag\":1,\"reserveOrderFlag\":0}}}";

    @Before
    public void setUp() {
        TestServer.reset();
        AccountInfo.getInstance().setUserId("900");
        PlatformPermissionsManagementUtil.getInstance().setUserRole("0");
    }


    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void applicationsAreListedAndAgreeingSendsState2() {
        TestServer.put(API + "team/applyForQuery", "{\"errorCode\":0,\"datas\":{\"applicantList\":["
                + "{\"applyForId\":21,\"liableName\":\"Sun\",\"teamName\":\"Sky\",\"state\":1},"
                + "{\"applyForId\":22,\"liableName\":\"Qian\",\"teamName\":\"Sky\",\"state\":2}]}}");
        TestServer.put(API + "team/updateApplyForState", "{\"errorCode\":0,\"info\":\"agreed\"}");
        ApplyTeamMemberActivity activity = Robolectric.buildActivity(ApplyTeamMemberActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.RvAddPilot);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_pilot_agree_rl).performClick();
        TestServer.await(() -> "agreed".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> fields = TestServer.fields(API + "team/updateApplyForState");
        assertEquals("21", fields.get("applyForId"));
        assertEquals("2", fields.get("state"));
    }

    @Test
    public void applicationDetailShowsTheApplicantAndPendingButtons() {
        TestServer.put(API + "team/applyForDetailQuery", "{\"errorCode\":0,\"datas\":{\"applyForDetail\":"
                + "{\"liableName\":\"Sun\",\"phone\":13600000002,\"teamName\":\"Sky\",\"state\":1}}}");
        ApplyTeamMemberDetailActivity activity = Robolectric.buildActivity(ApplyTeamMemberDetailActivity.class,
                intent(ApplyTeamMemberDetailActivity.class).putExtra("applyId", 21)).setup().get();
        TextView name = activity.findViewById(R.id.tv_pilot_name);
        TestServer.await(() -> "Sun".equals(name.getText().toString()));
        assertEquals("13600000002", ((TextView) activity.findViewById(R.id.iv_poilt_phone)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_rl).getVisibility());
    }

    @Test
    public void memberDetailShowsTheMemberForTheBoss() {
        TestServer.put(API + "team/teamDetailQuery", MEMBER);
        TestServer.put(API + "reserve/judgeIsHasOperateCar", "{\"data\":{\"hasCar\":1}}");
        TeamMemberDetailActivity activity = Robolectric.buildActivity(TeamMemberDetailActivity.class,
                intent(TeamMemberDetailActivity.class).putExtra("teamPersonId", 11)).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        TestServer.await(() -> "Zhou".equals(name.getText().toString()));
        assertEquals("13700000001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        TestServer.await(() -> TestServer.fields(API + "reserve/judgeIsHasOperateCar") != null);
        assertEquals("11", TestServer.fields(API + "reserve/judgeIsHasOperateCar").get("applicant"));

        TestServer.put(API + "team/getUserRoleList", "{\"errorCode\":0,\"datas\":{\"userRoleList\":[{\"roleName\":\"captain\"},{\"roleName\":\"member\"}]}}");
        activity.findViewById(R.id.llRole).performClick();
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.alnelio.widget.CustomerSelectDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, TestServer.count(API + "team/getUserRoleList"));
    }

    @Test
    public void oldTeamScreensListMembersAndShowOne() {
        TestServer.put(API + "team/getTeamManageInfo", "{\"errorCode\":0,\"datas\":{\"teamList\":["
                + "{\"applyForId\":11,\"applicant\":\"501\",\"liableName\":\"Zhou\",\"roleId\":\"2\"},"
                + "{\"applyForId\":12,\"applicant\":\"502\",\"liableName\":\"An\",\"roleId\":\"1\"}]}}");
        TestServer.put(API + "team/applyForQuery", "{\"errorCode\":0,\"datas\":{\"applicantList\":[]}}");
        TeamManagementActivity activity = Robolectric.buildActivity(TeamManagementActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.team_management_listView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);

        TestServer.put(API + "team/teamDetailQuery", MEMBER);
        TeamManagementDetailActivity detail = Robolectric.buildActivity(TeamManagementDetailActivity.class,
                intent(TeamManagementDetailActivity.class).putExtra("teamPersonId", 11)).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        TestServer.await(() -> "Zhou".equals(name.getText().toString()));
        assertEquals("11", TestServer.fields(API + "team/teamDetailQuery").get("applyForId"));
    }

    @Test
    public void anApplicantAnswerWithoutDataKeepsTheTeamScreen() {
        TestServer.put(API + "team/getTeamManageInfo", "{\"errorCode\":0,\"datas\":{\"teamList\":["
                + "{\"applyForId\":11,\"applicant\":\"501\",\"liableName\":\"Zhou\",\"roleId\":\"2\"}]}}");
        TestServer.put(API + "team/applyForQuery", "{\"errorCode\":0}");
        TeamManagementActivity activity = Robolectric.buildActivity(TeamManagementActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.team_management_listView);
        TestServer.await(() -> list.getAdapter().getCount() == 1 && TestServer.count(API + "team/applyForQuery") == 1);
        long settled = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > settled);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void joinedOrdersAreListedAndNoneIsReported() {
        TestServer.put(API + "team/queryJoinOrderAndTask", "{\"errno\":0,\"data\":["
                + "{\"id\":1,\"orderNumber\":\"O1\",\"time\":1600000000,\"days\":2,\"cropsName\":\"rice\",\"area\":12.5,\"state\":3,\"orderType\":2},"
                + "{\"id\":2,\"orderNumber\":\"O2\",\"time\":1600000000,\"days\":1,\"cropsName\":\"corn\",\"area\":8,\"state\":3,\"orderType\":1}]}");
        JoinOrderActivity activity = Robolectric.buildActivity(JoinOrderActivity.class,
                intent(JoinOrderActivity.class).putExtra("teamId", 11)).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("11", TestServer.fields(API + "team/queryJoinOrderAndTask").get("memberId"));

        TestServer.put(API + "team/queryJoinOrderAndTask", "{\"errno\":0,\"data\":[]}");
        JoinOrderActivity empty = Robolectric.buildActivity(JoinOrderActivity.class,
                intent(JoinOrderActivity.class).putExtra("teamId", 12)).setup().get();
        TestServer.await(() -> empty.findViewById(R.id.join_order_is_empty).getVisibility() == View.VISIBLE);
    }
}
