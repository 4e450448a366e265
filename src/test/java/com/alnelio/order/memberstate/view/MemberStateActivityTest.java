package com.alnelio.order.memberstate.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A member's work state, opened from the order detail's member list with the member's team id.
 */
@RunWith(AppTestRunner.class)
public class MemberStateActivityTest {

    private static final String PATH = "/flyHandApp/api/union/getFlyUserWorkState";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void showsTheMemberAndSendsTheTeamId() {
        TestServer.put(PATH, "{\"errno\":0,\"data\":{\"userName\":\"Wang\",\"userPhone\":\"13900000000\",\"isShowRightWidget\":false,"
                + "\"joinTime\":1500000000,\"fly_report\":[{\"submitTime\":1500000100,\"submitArea\":\"20\"},{\"submitTime\":1500000200,\"submitArea\":\"30\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberStateActivity.class);
        intent.putExtra("TeamID", "T1");
        intent.putExtra("msgType", "1");
        intent.putExtra("orderNumber", "A100");
        intent.putExtra("isSelfOperatingOrder", false);
        intent.putExtra("workType", 1);
        intent.putExtra("memberState", "1");
        final MemberStateActivity activity = Robolectric.buildActivity(MemberStateActivity.class, intent).setup().get();
        TestServer.await(() -> "Wang".equals(activity.mTvName.getText().toString()));
        assertEquals("13900000000", activity.mTvPhone.getText().toString());
        assertEquals("T1", TestServer.fields(PATH).get("teamId"));
        assertEquals("A100", TestServer.fields(PATH).get("orderNumber"));
    }
}
