package com.alnelio.management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.invite.view.InviteWorkActivity;
import com.alnelio.management.selectunionmembers.view.SelectUnionMemberActivity;
import com.alnelio.management.synergyworkchoose.view.SynergyWorkChooseActivity;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Giving an order's work to members: own team, alliance teams, and picking one member, each
 * opened with the extras the order detail and reservation screens put.
 */
@RunWith(AppTestRunner.class)
public class OrderAssignmentTest {

    static final String API = "/flyHandApp/api/";
    static final String TEAM = "{\"errorCode\":0,\"datas\":{\"teamName\":\"Sky\",\"reserveH5SwitchOpen\":true,\"teamList\":["
            + "{\"applyForId\":11,\"applicant\":\"501\",\"liableName\":\"Zhou\",\"roleId\":\"2\"},"
            + "{\"applyForId\":12,\"applicant\":\"502\",\"liableName\":\"An\",\"roleId\":\"1\"}]}}";

    @Before
    public void setUp() {
        TestServer.reset();
        AccountInfo.getInstance().setUserId("900");
        PlatformPermissionsManagementUtil.getInstance().setUserRole("0");
    }


    private static Intent order(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("orderNumber", "O1").putExtra("orderType", "1");
    }

    @Test
    public void assigningListsTheTeamAndNeedsAChosenMember() {
        TestServer.put(API + "team/getTeamManageInfo", TEAM);
        AssignedTaskActivity activity = Robolectric.buildActivity(AssignedTaskActivity.class, order(AssignedTaskActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.team_management_listView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("O1", TestServer.fields(API + "team/getTeamManageInfo").get("orderNumber"));
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.assigend_task_select_null), ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.horizontalGridView).getVisibility());

        TestServer.put(API + "demand/addTask", "{\"errorCode\":0}");
        // ButterKnife takes the next click once the main looper has run, as between a user's taps
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_submit).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvConfirm).performClick();
        TestServer.await(activity::isFinishing);
        java.util.Map<String, String> fields = TestServer.fields(API + "demand/addTask");
        assertEquals("O1", fields.get("orderNumber"));
        assertEquals("1", fields.get("userOrderType"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void synergyChoiceOpensTheAllianceTeamsOfTheOrder() {
        SynergyWorkChooseActivity choose = Robolectric.buildActivity(SynergyWorkChooseActivity.class,
                order(SynergyWorkChooseActivity.class).putExtra("unionId", "7")).setup().get();
        choose.findViewById(R.id.invite_alliance_member).performClick();
        ShadowActivity.IntentForResult next = Shadows.shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(SelectUnionMemberActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("7", next.intent.getStringExtra("allianceId"));

        TestServer.put(API + "union/unionDetailsQuery", "{\"errno\":0,\"data\":{\"id\":7,\"name\":\"West\",\"personnelList\":["
                + "{\"userId\":\"31\",\"userName\":\"Q\",\"teamName\":\"T1\"},{\"userId\":\"32\",\"userName\":\"R\",\"teamName\":\"T2\"}]}}");
        SelectUnionMemberActivity select = Robolectric.buildActivity(SelectUnionMemberActivity.class, next.intent).setup().get();
        ListView list = select.findViewById(R.id.mUnionRecyclerView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("O1", TestServer.fields(API + "union/unionDetailsQuery").get("orderNumber"));
    }

    @Test
    public void allianceTeamsAreListedAgainAfterRotation() {
        TestServer.put(API + "union/unionDetailsQuery", "{\"errno\":0,\"data\":{\"id\":7,\"name\":\"West\",\"personnelList\":["
                + "{\"userId\":\"31\",\"userName\":\"Q\",\"teamName\":\"T1\"},{\"userId\":\"32\",\"userName\":\"R\",\"teamName\":\"T2\"}]}}");
        SelectUnionMemberActivity select = Robolectric.buildActivity(SelectUnionMemberActivity.class,
                order(SelectUnionMemberActivity.class).putExtra("allianceId", "7")).setup().recreate().get();
        ListView list = select.findViewById(R.id.mUnionRecyclerView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void invitingReturnsTheTappedMember() {
        TestServer.put(API + "team/getTeamManageInfo", TEAM);
        InviteWorkActivity activity = Robolectric.buildActivity(InviteWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteWorkActivity.class)
                        .putExtra("mMemberWorkingState", false).putExtra("isFromReservationPage", true)).setup().get();
        ListView list = activity.findViewById(R.id.mListView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("2", TestServer.fields(API + "team/getTeamManageInfo").get("where"));
        list.performItemClick(null, 1, 1);
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("Zhou", result.getStringExtra("mInvitePeronalName"));
        assertEquals("501", result.getStringExtra("mInvitePeronalId"));
    }
}
