package com.alnelio.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Common access to one table through its greenDAO DAO: rows are saved by key (a stored row with
 * the same key is replaced), read by key or by a where clause with bound arguments.
 *
 * @param <T> entity
 * @param <K> key type
 */
public class BaseDbHelper<T, K> {
    private final AbstractDao<T, K> mDao;

    @SuppressWarnings("unchecked")
    public BaseDbHelper(AbstractDao dao) {
        mDao = (AbstractDao<T, K>) dao;
    }

    public void saveOrUpdate(T item) {
        mDao.insertOrReplace(item);
    }

    public void saveOrUpdate(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mDao.insertOrReplaceInTx(items);
    }

    /**
     * @return the row with this key, or null
     */
    public T query(K key) {
        return mDao.load(key);
    }

    /**
     * @param where         SQL put after the select of all columns, e.g. "WHERE T.TYPE = ?"
     * @param selectionArgs values bound to the ? marks
     */
    public List<T> query(String where, String... selectionArgs) {
        return mDao.queryRaw(where, selectionArgs);
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }

    public void deleteAll() {
        mDao.deleteAll();
    }
}
