/*
 * Reads and prunes broadcast message rows through greenDAO query builders inherited from
 * BaseDbHelper, always filtering and ordering by Id. The paging methods return rows before or
 * after a given id. The newest and oldest lookups report 0 for an empty table. deleteExpiredData
 * trims the table down to the newest DB_OFFSET rows.
 */
package com.alnelio.db;

import com.alnelio.bean.BroadcastMessageModel;
import com.alnelio.dao.BroadcastMessageModelDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

public class BroadcastNewsHelper extends BaseDbHelper<BroadcastMessageModel, Long> {

    /**
     * Number of newest messages that deleteExpiredData keeps.
     */
    public static final int DB_OFFSET = 3000;

    public BroadcastNewsHelper(AbstractDao dao) {
        super(dao);
    }

    @Override
    public List<BroadcastMessageModel> query(String where, String... selectionArgs) {
        return super.query(where, selectionArgs);
    }

    public List<BroadcastMessageModel> queryTopNews(int limit) {
        Query<BroadcastMessageModel> broadCastNewsBeanQuery = queryBuilder().orderDesc(BroadcastMessageModelDao.Properties.Id).limit(limit).build();
        return broadCastNewsBeanQuery.list();
    }

    /**
     * Pages backward: ids strictly below id, newest first. For example, id 100 with limit 3 yields
     * 99, 98, 97 when those rows exist.
     */
    public List<BroadcastMessageModel> getNewsFromIdByDescentOrder(Long id, int limit) {
        Query<BroadcastMessageModel> broadCastNewsBeanQuery = queryBuilder()
                .where(BroadcastMessageModelDao.Properties.Id.lt(id))
                .orderDesc(BroadcastMessageModelDao.Properties.Id)
                .limit(limit)
                .build();
        return broadCastNewsBeanQuery.list();
    }

    public List<BroadcastMessageModel> getNewsBetweenId(Long sId, Long eId) {
        // Both ids are unboxed here, so neither may be null. An empty or reversed range returns
        // null rather than an empty list, so callers must check for it. The range is (sId, eId]:
        // sId 10 and eId 13 yield 13, 12, 11.
        if (eId <= sId) {
            return null;
        }
        Query<BroadcastMessageModel> broadCastNewsBeanQuery = queryBuilder()
                .where(BroadcastMessageModelDao.Properties.Id.gt(sId), BroadcastMessageModelDao.Properties.Id.le(eId))
                .orderDesc(BroadcastMessageModelDao.Properties.Id)
                .build();
        return broadCastNewsBeanQuery.list();
    }

    /**
     * Pages forward: ids strictly above id, oldest first, at most limit rows.
     */
    public List<BroadcastMessageModel> getNewsFromIdByAscOrder(Long id, int limit) {
        Query<BroadcastMessageModel> broadCastNewsBeanQuery = queryBuilder()
                .where(BroadcastMessageModelDao.Properties.Id.gt(id))
                .orderAsc(BroadcastMessageModelDao.Properties.Id)
                .limit(limit)
                .build();
        return broadCastNewsBeanQuery.list();
    }

    public BroadcastMessageModel getLatestNews() {
        Query<BroadcastMessageModel> broadCastNewsBeanQuery = queryBuilder().orderDesc(BroadcastMessageModelDao.Properties.Id).limit(1).build();
        List<BroadcastMessageModel> list = broadCastNewsBeanQuery.list();
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    public Long getLatestNewsId() {
        BroadcastMessageModel latestNews = getLatestNews();
        // 0 stands for "no messages stored".
        return latestNews != null ? latestNews.getId() : Long.parseLong("0");
    }

    public Long getLastNewsId() {
        Query<BroadcastMessageModel> broadCastNewsBeanQuery = queryBuilder().orderAsc(BroadcastMessageModelDao.Properties.Id).limit(1).build();
        List<BroadcastMessageModel> list = broadCastNewsBeanQuery.list();
        // Ascending order with limit 1 gives the lowest stored id; an empty result also gives 0.
        return list != null && list.size() > 0 && list.get(0) != null ? list.get(0).getId() : Long.parseLong("0");
    }

    /**
     * Deletes everything beyond the newest {@link #DB_OFFSET} messages; returns 1 if rows were deleted, else 0.
     */
    public int deleteExpiredData() {
        int hasDeletedData = 0;
        // The offset skips the newest DB_OFFSET rows in descending id order, so the single row
        // found is the newest one to remove. With ids 1 to 3500 it lands on 500, and deleting _id
        // <= 500 leaves 501 to 3500. With 3000 rows or fewer the list is empty and nothing is
        // deleted.
        Query<BroadcastMessageModel> query = queryBuilder().orderDesc(BroadcastMessageModelDao.Properties.Id)
                .offset(DB_OFFSET).limit(1).build();
        List<BroadcastMessageModel> list = query.list();
        if (list != null && list.size() > 0) {
            long id = list.get(0).getId();
            DbCore.getDaoSession().getDatabase().execSQL("DELETE FROM BROAD_CAST_NEWS_BEAN WHERE _id <=" + id);
            DbCore.getDaoSession().getDatabase();
            hasDeletedData = 1;
        }
        return hasDeletedData;
    }

    public void deleteAllData() {
        deleteAll();
    }
}
