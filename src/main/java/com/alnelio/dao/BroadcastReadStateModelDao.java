package com.alnelio.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.alnelio.bean.BroadcastReadStateModel;

/**
 * DAO for table "BROADCAST_READ_STATE_MODEL": when each broadcast (by its id) was read.
 */
public class BroadcastReadStateModelDao extends AbstractDao<BroadcastReadStateModel, Long> {

    public static final String TABLENAME = "BROADCAST_READ_STATE_MODEL";

    /**
     * Properties of entity BroadcastReadStateModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Read_time = new Property(1, long.class, "read_time", false, "READ_TIME");
        public final static Property IsCommit = new Property(2, boolean.class, "isCommit", false, "IS_COMMIT");
    }


    public BroadcastReadStateModelDao(DaoConfig config) {
        super(config);
    }

    public BroadcastReadStateModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BROADCAST_READ_STATE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"READ_TIME\" INTEGER NOT NULL ," + // 1: read_time
                "\"IS_COMMIT\" INTEGER NOT NULL );"); // 2: isCommit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROADCAST_READ_STATE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BroadcastReadStateModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRead_time());
        stmt.bindLong(3, entity.getIsCommit() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BroadcastReadStateModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRead_time());
        stmt.bindLong(3, entity.getIsCommit() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BroadcastReadStateModel readEntity(Cursor cursor, int offset) {
        BroadcastReadStateModel entity = new BroadcastReadStateModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // read_time
            cursor.getShort(offset + 2) != 0 // isCommit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BroadcastReadStateModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRead_time(cursor.getLong(offset + 1));
        entity.setIsCommit(cursor.getShort(offset + 2) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(BroadcastReadStateModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BroadcastReadStateModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BroadcastReadStateModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
