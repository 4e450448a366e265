package com.alnelio.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.alnelio.bean.TownVillageModel;

/**
 * DAO for table "TOWN_VILLAGE_MODEL": towns and villages, keyed by the area code.
 */
public class TownVillageModelDao extends AbstractDao<TownVillageModel, Long> {

    public static final String TABLENAME = "TOWN_VILLAGE_MODEL";

    /**
     * Properties of entity TownVillageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Code = new Property(0, Long.class, "code", true, "CODE");
        public final static Property ParentCode = new Property(1, Long.class, "parentCode", false, "PARENT_CODE");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property ShortName = new Property(5, String.class, "shortName", false, "SHORT_NAME");
        public final static Property Timestamp = new Property(6, int.class, "timestamp", false, "TIMESTAMP");
        public final static Property Disabled = new Property(7, boolean.class, "disabled", false, "DISABLED");
    }


    public TownVillageModelDao(DaoConfig config) {
        super(config);
    }

    public TownVillageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOWN_VILLAGE_MODEL\" (" + //
                "\"CODE\" INTEGER PRIMARY KEY ," + // 0: code
                "\"PARENT_CODE\" INTEGER," + // 1: parentCode
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"NAME\" TEXT," + // 3: name
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"SHORT_NAME\" TEXT," + // 5: shortName
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 6: timestamp
                "\"DISABLED\" INTEGER NOT NULL );"); // 7: disabled
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOWN_VILLAGE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TownVillageModel entity) {
        stmt.clearBindings();

        Long code = entity.getCode();
        if (code != null) {
            stmt.bindLong(1, code);
        }

        Long parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindLong(2, parentCode);
        }
        stmt.bindLong(3, entity.getLevel());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(6, shortName);
        }
        stmt.bindLong(7, entity.getTimestamp());
        stmt.bindLong(8, entity.getDisabled() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TownVillageModel entity) {
        stmt.clearBindings();

        Long code = entity.getCode();
        if (code != null) {
            stmt.bindLong(1, code);
        }

        Long parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindLong(2, parentCode);
        }
        stmt.bindLong(3, entity.getLevel());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(6, shortName);
        }
        stmt.bindLong(7, entity.getTimestamp());
        stmt.bindLong(8, entity.getDisabled() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TownVillageModel readEntity(Cursor cursor, int offset) {
        TownVillageModel entity = new TownVillageModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parentCode
            cursor.getInt(offset + 2), // level
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pinyin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shortName
            cursor.getInt(offset + 6), // timestamp
            cursor.getShort(offset + 7) != 0 // disabled
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TownVillageModel entity, int offset) {
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentCode(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimestamp(cursor.getInt(offset + 6));
        entity.setDisabled(cursor.getShort(offset + 7) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(TownVillageModel entity, long rowId) {
        entity.setCode(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TownVillageModel entity) {
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TownVillageModel entity) {
        return entity.getCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
