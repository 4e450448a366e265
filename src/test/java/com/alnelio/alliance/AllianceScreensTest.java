package com.alnelio.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.alliance.audit.view.AuditJoinActivity;
import com.alnelio.alliance.create.view.CreateAllianceActivity;
import com.alnelio.alliance.detail.view.AllianceDetailActivity;
import com.alnelio.alliance.join.view.AllianceJoinActivity;
import com.alnelio.alliance.main.view.AllianceMainActivity;
import com.alnelio.alliance.teaminfo.view.TeamInfoActivity;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The alliance screens, each opened with the extras its caller puts.
 */
@RunWith(AppTestRunner.class)
public class AllianceScreensTest {

    static final String API = "/flyHandApp/api/union/";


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
    public void mainListsTheAlliancesOfTheUser() {
        TestServer.put(API + "unionQuery", "{\"errno\":0,\"data\":[{\"id\":1,\"unionNumber\":1001,\"name\":\"North\",\"oneself\":1,\"count\":3},"
                + "{\"id\":2,\"unionNumber\":1002,\"name\":\"South\",\"oneself\":2,\"count\":5}]}");
        AllianceMainActivity activity = Robolectric.buildActivity(AllianceMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_alliance_main);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("North", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_alliance_name)).getText().toString());
        assertEquals("South", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_alliance_name)).getText().toString());
    }

    @Test
    public void mainReloadsTheListWhenAScreenReturnsOk() {
        TestServer.put(API + "unionQuery", "{\"errno\":0,\"data\":[{\"id\":1,\"unionNumber\":1001,\"name\":\"North\",\"oneself\":1,\"count\":3}]}");
        org.robolectric.android.controller.ActivityController<AllianceMainActivity> controller = Robolectric.buildActivity(AllianceMainActivity.class).setup();
        AllianceMainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_alliance_main);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.ll_alliance_join).performClick();
        Intent join = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        controller.pause().stop();
        TestServer.put(API + "unionQuery", "{\"errno\":0,\"data\":[{\"id\":1,\"unionNumber\":1001,\"name\":\"North\",\"oneself\":1,\"count\":3},"
                + "{\"id\":2,\"unionNumber\":1002,\"name\":\"South\",\"oneself\":2,\"count\":5}]}");
        // As on a device, the result arrives after onStart and before onResume.
        controller.restart();
        org.robolectric.Shadows.shadowOf(activity).receiveResult(join, Activity.RESULT_OK, null);
        controller.resume();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void createSendsNameAndNoteAndClosesOk() {
        CreateAllianceActivity activity = Robolectric.buildActivity(CreateAllianceActivity.class, intent(CreateAllianceActivity.class)).setup().get();
        TextView commit = activity.findViewById(R.id.next_textView);
        commit.performClick();
        assertEquals(activity.getString(R.string.alliance_create_must_input), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(API + "unionAdd"));

        TestServer.put(API + "unionAdd", "{\"errno\":0}");
        ((EditText) activity.findViewById(R.id.et_create_alliance_name)).setText(" East ");
        ((EditText) activity.findViewById(R.id.et_create_alliance_remark)).setText("rice");
        commit.performClick();
        TestServer.await(activity::isFinishing);
        Map<String, String> fields = TestServer.fields(API + "unionAdd");
        assertEquals("East", fields.get("name"));
        assertEquals("rice", fields.get("note"));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void joinListsApplicationsAndSearchesByNumber() {
        TestServer.put(API + "joinUnionQuery", "{\"errno\":0,\"data\":[{\"id\":3,\"unionNumber\":2001,\"name\":\"A\",\"userName\":\"Li\",\"state\":1},"
                + "{\"id\":4,\"unionNumber\":2002,\"name\":\"B\",\"userName\":\"Wu\",\"state\":2}]}");
        AllianceJoinActivity activity = Robolectric.buildActivity(AllianceJoinActivity.class, intent(AllianceJoinActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_alliance_result);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.tv_alliance_search).performClick();
        assertEquals(activity.getString(R.string.alliance_search_condition_empty), ShadowToast.getTextOfLatestToast());

        TestServer.put(API + "unionBYQuery", "{\"errno\":0,\"data\":{\"id\":5,\"unionNumber\":3003,\"name\":\"C\",\"userName\":\"Ma\",\"state\":0}}");
        ((EditText) activity.findViewById(R.id.et_alliance_search)).setText("3003");
        activity.findViewById(R.id.tv_alliance_search).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void detailShowsTheAllianceAndItsTeams() {
        TestServer.put(API + "unionDetailsQuery", "{\"errno\":0,\"data\":{\"id\":7,\"unionNumber\":7007,\"name\":\"West\",\"note\":\"wheat\","
                + "\"userId\":\"900\",\"userName\":\"Boss\",\"count\":9,\"planeCount\":4,\"personnelList\":["
                + "{\"userId\":\"31\",\"userName\":\"Q\",\"teamName\":\"T1\"},{\"userId\":\"32\",\"userName\":\"R\",\"teamName\":\"T2\"}]}}");
        AllianceDetailActivity activity = Robolectric.buildActivity(AllianceDetailActivity.class,
                intent(AllianceDetailActivity.class).putExtra("allianceId", "7")).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("West", ((TextView) activity.findViewById(R.id.mTvAllianceName)).getText().toString());
        assertEquals("7", TestServer.fields(API + "unionDetailsQuery").get("unionId"));
    }

    @Test
    public void auditListsTheTeamsThatApplied() {
        TestServer.put(API + "unionStateQuery", "{\"errno\":0,\"data\":[{\"unionId\":7,\"userId\":\"41\",\"teamName\":\"T1\",\"userName\":\"Q\",\"state\":1},"
                + "{\"unionId\":7,\"userId\":\"42\",\"teamName\":\"T2\",\"userName\":\"R\",\"state\":1}]}");
        AuditJoinActivity activity = Robolectric.buildActivity(AuditJoinActivity.class,
                intent(AuditJoinActivity.class).putExtra("allianceId", "7")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_audit_join);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("7", TestServer.fields(API + "unionStateQuery").get("unionId"));

        TestServer.put(API + "unionUpdateState", "{\"errno\":0}");
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply_alliance_state).performClick();
        TestServer.await(() -> TestServer.fields(API + "unionUpdateState") != null);
        Map<String, String> fields = TestServer.fields(API + "unionUpdateState");
        assertEquals("41", fields.get("memberId"));
        assertEquals("7", fields.get("unionId"));
    }

    @Test
    public void teamInfoShowsTheTeamRowsAndTheExitMenuForOwnTeam() {
        TestServer.put(API + "unionAllyQuery", "{\"errno\":0,\"data\":{\"userName\":\"Q\",\"phone\":\"13900000000\",\"historyHomeworkArea\":\"1234.5\","
                + "\"actualWork\":\"300\",\"count\":\"6\",\"planeCount\":\"2\",\"carTotalNumber\":\"1\",\"oneself\":\"1\"}}");
        TeamInfoActivity activity = Robolectric.buildActivity(TeamInfoActivity.class, intent(TeamInfoActivity.class)
                .putExtra("intent_key_alliance_id", "7").putExtra("intent_key_team_id", "31")
                .putExtra("intent_key_team_name", "T1").putExtra("intent_key_team_boss", "Q")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_alliance_team_info);
        TestServer.await(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("T1", ((TextView) activity.findViewById(R.id.tv_team_info_name)).getText().toString());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.title_ivMenu).getVisibility());
        assertEquals("31", TestServer.fields(API + "unionAllyQuery").get("allyId"));
    }

    @Test
    public void teamInfoKeepsItsTeamWhenRecreated() {
        TestServer.put(API + "unionAllyQuery", "{\"errno\":0,\"data\":{\"userName\":\"Q\",\"phone\":\"13900000000\",\"oneself\":\"1\"}}");
        org.robolectric.android.controller.ActivityController<TeamInfoActivity> controller = Robolectric.buildActivity(TeamInfoActivity.class,
                intent(TeamInfoActivity.class).putExtra("intent_key_alliance_id", "7").putExtra("intent_key_team_id", "31")
                        .putExtra("intent_key_team_name", "T1")).setup();
        TestServer.await(() -> TestServer.count(API + "unionAllyQuery") == 1);
        controller.recreate();
        TeamInfoActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertEquals("T1", ((TextView) activity.findViewById(R.id.tv_team_info_name)).getText().toString());
        TestServer.await(() -> TestServer.count(API + "unionAllyQuery") == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("31", TestServer.fields(API + "unionAllyQuery").get("allyId"));
    }
}
