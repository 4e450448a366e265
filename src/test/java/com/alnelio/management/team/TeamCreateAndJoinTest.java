package com.alnelio.management.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.adjunction.view.AddTeamActivity;
import com.alnelio.management.team.apply.view.ApplyToJoinTeamActivity;
import com.alnelio.management.team.success.AddTeamSuccessActivity;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;
import com.google.gson.Gson;
import com.jalmetro.common.common.model.AdministrativeArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Creating a team and applying to join one, opened as the team list opens them (no extras).
 */
@RunWith(AppTestRunner.class)
public class TeamCreateAndJoinTest {

    static final String API = "/flyHandApp/api/";

    @Before
    public void setUp() {
        TestServer.reset();
        AccountInfo.getInstance().setUserId("900");
        PlatformPermissionsManagementUtil.getInstance().setUserRole("3");
    }


    private static String area(String name, long code, int level, long parent) {
        return new Gson().toJson(new AdministrativeArea(name, code, level, name, name, parent, 0, false));
    }

    @Test
    public void createTeamSendsItsRegionAndOpensTheSuccessPage() {
        TestServer.put(API + "team/createFlyUserTeam", "{\"errorCode\":0,\"info\":\"created\",\"datas\":{\"groupId\":\"77\",\"userType\":0}}");
        AddTeamActivity activity = Robolectric.buildActivity(AddTeamActivity.class).setup().get();
        activity.findViewById(R.id.ll_commit).performClick();
        assertEquals(activity.getString(R.string.add_team_team_name_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_add_team_name)).setText("Sky");
        activity.findViewById(R.id.et_add_team_location).performClick();
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent picked = new Intent().putExtra("province", area("Hebei", 130000, AdministrativeArea.LEVEL_PROVINCE, 0)).putExtra("city", area("Shijiazhuang", 130100, AdministrativeArea.LEVEL_CITY, 130000))
                .putExtra("county", area("Xinhua", 130105, AdministrativeArea.LEVEL_COUNTY, 130100)).putExtra("mIntentDetailAddress", "No. 5 Road");
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        activity.findViewById(R.id.ll_commit).performClick();
        TestServer.await(activity::isFinishing);
        Map<String, String> fields = TestServer.fields(API + "team/createFlyUserTeam");
        assertEquals("Sky", fields.get("teamName"));
        assertEquals("130100", fields.get("cityCode"));
        assertEquals("No. 5 Road", fields.get("detailedAddress"));
        assertEquals("77", AccountInfo.getInstance().getTeamId());
        assertEquals(AddTeamSuccessActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AddTeamSuccessActivity success = Robolectric.buildActivity(AddTeamSuccessActivity.class).setup().get();
        assertEquals(success.getString(R.string.create_team_success),
                ((TextView) success.findViewById(R.id.mTitleText)).getText().toString());
    }

    @Test
    public void applyingSearchesTheTeamByPhoneAndSendsTheApplication() {
        TestServer.put(API + "team/getApplyJoinTeamList", "{\"errno\":0,\"data\":[]}");
        ApplyToJoinTeamActivity activity = Robolectric.buildActivity(ApplyToJoinTeamActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_apply_team_phone);
        phone.setText("123");
        activity.findViewById(R.id.tv_apply_team_search).performClick();
        assertEquals(activity.getString(R.string.phone_err), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(API + "team/getFlyUserTeamByPhone"));

        TestServer.put(API + "team/getFlyUserTeamByPhone", "{\"errorCode\":0,\"datas\":{\"applicant\":\"31\",\"liableName\":\"Ma\",\"teamName\":\"Hawk\",\"state\":\"0\"}}");
        TestServer.put(API + "team/addApplyFor", "{\"errorCode\":0}");
        phone.setText("13912345678");
        activity.findViewById(R.id.tv_apply_team_search).performClick();
        TextView name = activity.findViewById(R.id.tv_apply_team_name);
        TestServer.await(() -> "Hawk".equals(name.getText().toString()));
        activity.findViewById(R.id.tv_apply_team_state).performClick();
        TestServer.await(() -> TestServer.fields(API + "team/addApplyFor") != null);
        assertEquals("13912345678", TestServer.fields(API + "team/addApplyFor").get("phone"));
    }

    @Test
    public void aSearchedTeamStaysShownAfterRotation() {
        TestServer.put(API + "team/getApplyJoinTeamList", "{\"errno\":0,\"data\":[]}");
        TestServer.put(API + "team/getFlyUserTeamByPhone", "{\"errorCode\":0,\"datas\":{\"applicant\":\"31\",\"liableName\":\"Ma\",\"teamName\":\"Hawk\",\"state\":\"0\"}}");
        ActivityController<ApplyToJoinTeamActivity> controller = Robolectric.buildActivity(ApplyToJoinTeamActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.et_apply_team_phone)).setText("13912345678");
        controller.get().findViewById(R.id.tv_apply_team_search).performClick();
        TextView name = controller.get().findViewById(R.id.tv_apply_team_name);
        TestServer.await(() -> "Hawk".equals(name.getText().toString()));
        TextView restored = controller.recreate().get().findViewById(R.id.tv_apply_team_name);
        assertEquals("Hawk", restored.getText().toString());
    }
}
