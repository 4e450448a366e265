package com.alnelio.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alnelio.R;
import com.alnelio.alliance.main.view.AllianceMainActivity;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.team.managent.data.TeamConverter;
import com.alnelio.management.team.managent.data.bean.JoinOrderBean;
import com.alnelio.management.team.managent.data.bean.JoinOrderNetBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.data.bean.TeamListNetBean;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The rules the team and alliance screens rest on: how server beans become screen rows, and what
 * the screens show when the server refuses or cannot be reached.
 */
@RunWith(AppTestRunner.class)
public class TeamRulesTest {

    static final String API = "/flyHandApp/api/";

    @Before
    public void setUp() {
        TestServer.reset();
        AccountInfo.getInstance().setUserId("900");
        PlatformPermissionsManagementUtil.getInstance().setUserRole("0");
    }

    @Test
    public void teamListConversionFillsMissingIdsAndNeedsAList() {
        TeamListNetBean net = new Gson().fromJson("{\"errorCode\":0,\"datas\":{\"teamName\":\"Sky\",\"applyCount\":4,"
                + "\"reserveH5SwitchOpen\":true,\"teamList\":[{\"applyForId\":11,\"applicant\":\"\",\"liableName\":\"Zhou\",\"roleId\":\"\",\"isbusy\":true}]}}",
                TeamListNetBean.class);
        TeamListBean bean = TeamConverter.teamListNetBeanToTeamListBean(net);
        TeamListBean.MemberInfo member = bean.getTeamList().get(0);
        assertEquals(6001111, member.getApplicant());
        assertEquals(6001111, member.getRoleId());
        assertTrue(member.isbusy());
        assertEquals(4, bean.getTeamApplyCount());
        assertTrue(bean.isShowReservationTips());
        assertNull(TeamConverter.teamListNetBeanToTeamListBean(new Gson().fromJson("{\"errorCode\":0,\"datas\":{}}", TeamListNetBean.class)));
    }

    @Test
    public void joinedOrdersOfType2AreSelfOperated() {
        JoinOrderNetBean net = new Gson().fromJson("{\"errno\":0,\"data\":[{\"id\":5,\"orderNumber\":\"O1\",\"orderType\":2,\"area\":12.5},"
                + "{\"id\":6,\"orderNumber\":\"O2\",\"orderType\":1,\"area\":3}]}", JoinOrderNetBean.class);
        ArrayList<JoinOrderBean> orders = TeamConverter.joinOrderDtoToDo(net);
        assertTrue(orders.get(0).isSelfOperatingOrder());
        assertFalse(orders.get(1).isSelfOperatingOrder());
        assertTrue(TeamConverter.joinOrderDtoToDo(new Gson().fromJson("{\"errno\":0}", JoinOrderNetBean.class)).isEmpty());
        assertNull(TeamConverter.joinOrderDtoToDo(null));
    }

    @Test
    public void aRefusalShowsTheServersMessageAndKeepsTheList() {
        TestServer.put(API + "team/applyForQuery", "{\"errorCode\":5,\"info\":\"not a boss\"}");
        ApplyTeamMemberActivity activity = Robolectric.buildActivity(ApplyTeamMemberActivity.class).setup().get();
        TestServer.await(() -> "not a boss".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = activity.findViewById(R.id.RvAddPilot);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void anUnreachableServerShowsTheAppsFailureText() {
        AllianceMainActivity activity = Robolectric.buildActivity(AllianceMainActivity.class).setup().get();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        RecyclerView list = activity.findViewById(R.id.rv_alliance_main);
        assertEquals(0, list.getAdapter().getItemCount());

        TeamManagementActivity old = Robolectric.buildActivity(TeamManagementActivity.class).setup().get();
        TestServer.await(() -> old.getString(R.string.network_err).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) old.findViewById(R.id.team_management_listView)).getAdapter().getCount());
    }
}
