package com.alnelio.db;

import com.alnelio.bean.BroadcastMessageModel;
import com.alnelio.bean.BroadcastReadStateModel;

import com.alnelio.broadcast.DatabaseCleanup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.alnelio.testing.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The broadcasts and their read states kept in SQLite through greenDAO (DbUtil, DbCore).
 */
@RunWith(AppTestRunner.class)
public class BroadcastStoreTest {

    @After
    public void closeDb() {
        DatabaseCleanup.reset();
    }

    private static BroadcastMessageModel news(long id) {
        return new BroadcastMessageModel(id, "doc", "{\"title\":\"t" + id + "\"}", 1600000000L + id, 0, false);
    }

    private static List<Long> ids(List<BroadcastMessageModel> list) {
        List<Long> ids = new ArrayList<>();
        for (BroadcastMessageModel model : list) {
            ids.add(model.getId());
        }
        return ids;
    }

    @Test
    public void broadcastsAndReadStatesSurviveRestart() {
        DbUtil.getBroadcastNewsHelper().saveOrUpdate(Arrays.asList(news(101), news(102)));
        DbUtil.getBroadcastReadStateHelper().saveOrUpdate(new BroadcastReadStateModel(101L, 1600000500000L, false));

        // Closing the connection and opening it again is what a restart of the app does.
        DbUtil.resetDb();

        List<BroadcastMessageModel> kept = DbUtil.getBroadcastNewsHelper().queryTopNews(10);
        assertEquals(Arrays.asList(102L, 101L), ids(kept));
        assertEquals("{\"title\":\"t102\"}", kept.get(0).getContent());
        assertEquals(1600000500000L, DbUtil.getBroadcastReadStateHelper().getReadStateFromId(101L));
        assertEquals(0L, DbUtil.getBroadcastReadStateHelper().getReadStateFromId(102L));
    }

    @Test
    public void pagingRangesAndExpiry() {
        BroadcastNewsHelper helper = DbUtil.getBroadcastNewsHelper();
        helper.deleteAllData();
        assertEquals(Long.valueOf(0), helper.getLatestNewsId());

        List<BroadcastMessageModel> list = new ArrayList<>();
        for (long id = 1; id <= 3005; id++) {
            list.add(news(id));
        }
        helper.saveOrUpdate(list);
        // A second save of the same id replaces the row instead of adding one.
        helper.saveOrUpdate(news(3005));

        assertEquals(Long.valueOf(3005), helper.getLatestNewsId());
        assertEquals(Long.valueOf(1), helper.getLastNewsId());
        assertEquals(Arrays.asList(9L, 8L), ids(helper.getNewsFromIdByDescentOrder(10L, 2)));
        assertEquals(Arrays.asList(12L, 11L), ids(helper.getNewsBetweenId(10L, 12L)));
        assertNull(helper.getNewsBetweenId(12L, 10L));

        // Only the newest 3000 are kept: ids 1..5 go.
        assertEquals(1, helper.deleteExpiredData());
        assertEquals(Long.valueOf(6), helper.getLastNewsId());
        assertEquals(0, helper.deleteExpiredData());
    }
}
