package com.alnelio.management.team;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alnelio.R;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import android.widget.ListView;
import android.widget.TextView;

/**
 * Team member list, opened as the main work tab opens it (no extras).
 */
@RunWith(AppTestRunner.class)
public class TeamManagementListActivityTest {

    static final String API = "/flyHandApp/api/";


    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void bossSeesHisMembersSortedAndTheApplyDot() {
        PlatformPermissionsManagementUtil.getInstance().setUserRole("0");
        TestServer.put(API + "team/getTeamManageInfo", "{\"errorCode\":0,\"datas\":{\"teamName\":\"Sky Team\","
                + "\"chargePhone\":\"13800000000\",\"applyCount\":3,\"teamList\":["
                + "{\"applyForId\":11,\"applicant\":\"501\",\"liableName\":\"Zhou\",\"roleId\":\"2\",\"phone\":\"1\"},"
                + "{\"applyForId\":12,\"applicant\":\"502\",\"liableName\":\"An\",\"roleId\":\"1\",\"phone\":\"2\"}]}}");
        TeamManagementListActivity activity = Robolectric.buildActivity(TeamManagementListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.team_management_listView);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Sky Team", ((TextView) activity.findViewById(R.id.mTvName)).getText().toString());
        // sorted by pinyin of the member name
        assertEquals("An", ((TeamListBean.MemberInfo) list.getAdapter().getItem(0)).getMemberName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_rad_point).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mTvSetting).getVisibility());
    }
}
