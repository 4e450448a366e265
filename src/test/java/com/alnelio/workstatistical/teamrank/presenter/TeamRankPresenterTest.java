package com.alnelio.workstatistical.teamrank.presenter;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import com.alnelio.testing.TestServer;
import com.alnelio.workstatistical.data.TeamStatisticalReposition;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListBean;
import com.alnelio.workstatistical.teamrank.view.ITeamRankListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The team rank's range rules: a reversed or too long range is refused, an unchanged range is not
 * asked again unless forced, and an empty rank shows the empty view.
 */
@RunWith(AppTestRunner.class)
public class TeamRankPresenterTest {

    private static final String RANK = "/flyHandApp/api/order/groupWorkStatistic";
    private static final long DAY = 24L * 3600 * 1000;
    private static final long START = 1500000000000L;

    private final List<Integer> mToasts = new ArrayList<>();
    private int mEmpty;

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private TeamRankPresenter presenter() {
        return new TeamRankPresenter(new ITeamRankListView() {
            @Override public void showProgressLoading() { }
            @Override public void hindloading() { }
            @Override public void showToast(int errorCode, String msg) { mToasts.add(errorCode); }
            @Override public void showMonthPickerDialog() { }
            @Override public void showTeamRankList(ArrayList<TeamRankListBean> list) { }
            @Override public void showTeamRankListIsEmptyWidget() { mEmpty++; }
            @Override public void setPresenter(ITeamRankPresenter presenter) { }
        }, new TeamStatisticalReposition());
    }

    @Test
    public void reversedOrLongRangesAreRefused() {
        TeamRankPresenter presenter = presenter();
        presenter.getTeamRankList("7", START + DAY, START, false);
        presenter.getTeamRankList("7", START, START + 70 * DAY, false);
        assertEquals(2800, (int) mToasts.get(0));
        assertEquals(2803, (int) mToasts.get(1));
        assertEquals(0, TestServer.count(RANK));
    }

    @Test
    public void sameRangeIsAskedAgainOnlyWhenForced() {
        TestServer.put(RANK, "{\"errno\":0,\"data\":[]}");
        TeamRankPresenter presenter = presenter();
        presenter.getTeamRankList("7", START, START + 10 * DAY, false);
        TestServer.await(() -> mEmpty == 1);
        presenter.getTeamRankList("7", START, START + 10 * DAY, false);
        presenter.getTeamRankList("7", START, START + 10 * DAY, true);
        TestServer.await(() -> mEmpty == 2);
        assertEquals(2, TestServer.count(RANK));
        assertEquals(String.valueOf(START / 1000), TestServer.fields(RANK).get("startTimestamp"));
    }
}
