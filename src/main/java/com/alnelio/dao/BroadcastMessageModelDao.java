package com.alnelio.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.alnelio.bean.BroadcastMessageModel;

/**
 * DAO for table "BROAD_CAST_NEWS_BEAN": the broadcasts kept on the device, keyed by their server
 * id (column "_id").
 */
public class BroadcastMessageModelDao extends AbstractDao<BroadcastMessageModel, Long> {

    public static final String TABLENAME = "BROAD_CAST_NEWS_BEAN";

    /**
     * Properties of entity BroadcastMessageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Mid = new Property(0, Long.class, "mid", false, "MID");
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property News_time = new Property(4, long.class, "news_time", false, "NEWS_TIME");
        public final static Property Read_time = new Property(5, long.class, "read_time", false, "READ_TIME");
        public final static Property IsCommit = new Property(6, boolean.class, "isCommit", false, "IS_COMMIT");
    }


    public BroadcastMessageModelDao(DaoConfig config) {
        super(config);
    }

    public BroadcastMessageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BROAD_CAST_NEWS_BEAN\" (" + //
                "\"MID\" INTEGER," + // 0: mid
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"TYPE\" TEXT," + // 2: type
                "\"CONTENT\" TEXT," + // 3: content
                "\"NEWS_TIME\" INTEGER NOT NULL ," + // 4: news_time
                "\"READ_TIME\" INTEGER NOT NULL ," + // 5: read_time
                "\"IS_COMMIT\" INTEGER NOT NULL );"); // 6: isCommit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROAD_CAST_NEWS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BroadcastMessageModel entity) {
        stmt.clearBindings();

        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }
        stmt.bindLong(2, entity.getId());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getNews_time());
        stmt.bindLong(6, entity.getRead_time());
        stmt.bindLong(7, entity.getIsCommit() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BroadcastMessageModel entity) {
        stmt.clearBindings();

        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }
        stmt.bindLong(2, entity.getId());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getNews_time());
        stmt.bindLong(6, entity.getRead_time());
        stmt.bindLong(7, entity.getIsCommit() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 1);
    }

    @Override
    public BroadcastMessageModel readEntity(Cursor cursor, int offset) {
        BroadcastMessageModel entity = new BroadcastMessageModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mid
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getLong(offset + 4), // news_time
            cursor.getLong(offset + 5), // read_time
            cursor.getShort(offset + 6) != 0 // isCommit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BroadcastMessageModel entity, int offset) {
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNews_time(cursor.getLong(offset + 4));
        entity.setRead_time(cursor.getLong(offset + 5));
        entity.setIsCommit(cursor.getShort(offset + 6) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(BroadcastMessageModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BroadcastMessageModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BroadcastMessageModel entity) {
        // The key is a primitive long, so every entity has one.
        return entity != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
