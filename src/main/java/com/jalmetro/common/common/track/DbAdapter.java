/*
 * Stores tracking events as JSON strings in a local SQLite table and hands them out in batches.
 * addJson appends a row stamped with the current time. generateDataStringWithLimitSize reads the
 * oldest rows, wraps their tracks in one envelope and returns it with the id of the last row read;
 * cleanupEvents deletes rows up to that id. Each operation locks on the DatabaseHelper and closes
 * it when done, so every call reopens the database. On SQLite or state errors addJson and
 * cleanupEvents call initDb, which deletes the database file and starts over.
 */
package com.jalmetro.common.common.track;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* package */ class DbAdapter {
    public enum Table {

        EVENTS("events");

        Table(String name) {
            mTableName = name;

        }

        public String getName() {
            return mTableName;
        }

        private final String mTableName;
    }


    public static final String KEY_DATA = "data";
    public static final String KEY_CREATED_AT = "created_at";
    /**
     * Negative results kept apart from row counts, which are zero or more: -2 means the space
     * check refused the insert, -1 means a database step failed in addJson or cleanupEvents.
     */
    public static final int DB_OUT_OF_MEMORY_ERROR = -2;
    public static final int DB_UPDATE_ERROR = -1;

    public DbAdapter(Context context, String dbName) {
        mContext = context;
        mDbName = dbName;
        initDb();
    }

    /**
     * 数据表中追加Event
     */
    public int addJson(JSONObject j, Table table) {

        // When belowMemThreshold returns false the event is dropped without opening the database.
        if (!this.mDb.belowMemThreshold()) {
            Log.e(LOGTAG, "There is not enough space left on the device to store events," +
                    "so data was discarded");

            return DB_OUT_OF_MEMORY_ERROR;
        }

        final String tableName = table.getName();

        Cursor cursor = null;
        int count = DB_UPDATE_ERROR;

        synchronized (mDb) {
            try {
                SQLiteDatabase db = mDb.getWritableDatabase();

                ContentValues cv = new ContentValues();
                cv.put(KEY_DATA, j.toString());
                cv.put(KEY_CREATED_AT, System.currentTimeMillis());
                // The returned row id is ignored; addJson reports the table's total row count read
                // next, not the new row's id.
                db.insert(tableName, null, cv);

                String countQuery = "SELECT COUNT(*) FROM " + tableName;
                cursor = db.rawQuery(countQuery, null);
                cursor.moveToFirst();

                count = cursor.getInt(0);
            } catch (final SQLiteException e) {

                Log.e(LOGTAG, "Could not add data to table " + tableName + "." +
                        " Re-initializing database.", e);

                // initDb deletes the database file, so events already stored are lost and count
                // stays -1.
                initDb();
            } catch (final IllegalStateException e) {


                Log.e(LOGTAG, "Could not add data to table " + tableName + "." +
                        " Re-initializing database.", e);

                initDb();
            } finally {
                if (null != cursor) {
                    cursor.close();
                    cursor = null;
                }
                // Closing here means the next call opens the database again through
                // getWritableDatabase or getReadableDatabase.
                mDb.close();
            }
        }
        LogUtil.v(LOGTAG, "total track count in db " + count);
        return count;
    }

    /**
     * Removes events with an _id <= last_id from table
     */
    public int cleanupEvents(String last_id, Table table) {
        // Returns the number of rows left after the delete, or -1 after an error that recreated
        // the database.
        final String tableName = table.getName();
        Cursor cursor = null;
        int count = DB_UPDATE_ERROR;

        synchronized (mDb) {
            try {

                SQLiteDatabase db = mDb.getWritableDatabase();
                // last_id goes into the clause as-is, so it must be a numeric _id string such as
                // the one from generateDataStringWithLimitSize; "12" removes every row with _id 1
                // through 12.
                String whereClause = "_id <= " + last_id;
                db.delete(tableName, whereClause, null);

                // Count the number of remaining rows
                cursor = db.rawQuery("SELECT COUNT(*) FROM " + tableName, null);
                cursor.moveToFirst();
                count = cursor.getInt(0);
                // The finally block still runs on this return, closing the cursor and the helper.
                return count;
            } catch (final SQLiteException e) {

                Log.e(LOGTAG, "Could not clean sent records from " + tableName + "." +
                        " Re-initializing database.", e);

                initDb();
            } catch (final IllegalStateException e) {

                Log.e(LOGTAG, "Could not clean sent records from " + tableName + "." +
                        " Re-initializing database.", e);

                initDb();
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
                mDb.close();
            }
        }
        return count;
    }

    /**
     * From the constructor mDb is still null, so only a helper is made; later calls close and
     * delete the current file, discarding every stored event, and onCreate builds the table when
     * the database is next opened.
     */
    public void initDb() {
        if (null != this.mDb) {
            this.mDb.deleteDatabase();
        }

        this.mDb = new DatabaseHelper(mContext, mDbName);
    }

    /**
     * 读取指定数量的本地track记录
     */
    public String[] generateDataStringWithLimitSize(Table table, int limitSize) {
        // Returns {last_id, data}, where data is one JSON envelope of track objects taken oldest
        // first, or null when nothing could be packed; a packed batch is not deleted here, so it
        // is removed by passing last_id to cleanupEvents.
        Cursor cursor = null;
        String data = null;
        String last_id = null;

        String userUuid = null;
        String userId = null;
        final String tableName = table.getName();

        synchronized (mDb) {
            try {

                //整体上保存的JSON格式如下
                //{"app":"包名","usr_uuid":"uuid","usr_id":"id","env":"deviceId信息","tracks":[{},{},...]}
                JSONObject joTracks = new JSONObject();

                SQLiteDatabase db = mDb.getReadableDatabase();

                // At most 50 rows are read per call whatever limitSize is; limitSize only bounds
                // the byte size of the tracks array.
                String limit = "50";// 每次查询50条
                cursor = db.rawQuery("SELECT * FROM " + tableName +
                        " ORDER BY " + KEY_CREATED_AT + " ASC LIMIT " + limit, null);
                JSONArray jaTracks = new JSONArray();
                while (cursor.moveToNext()) {
                    try {
                        JSONObject j = new JSONObject(cursor.getString(cursor.getColumnIndex(KEY_DATA)));
                        String ls_usruuid = j.optString("usr_uuid", null);//判断之前是否已经设置过

                        // Rows without usr_uuid add nothing, but last_id still moves past them, so
                        // they fall inside the range deleted with the batch.
                        if (ls_usruuid != null) { // 如果保存的uuid为空，不做过多的判断
                            int jaTracks_bytes = jaTracks.toString().getBytes().length;
                            int j_bytes = j.toString().getBytes().length;
                            int totalbytes = jaTracks_bytes + j_bytes;
                            // The check counts default-charset bytes of the array so far plus this
                            // row's whole stored JSON: with limitSize 1000, a 900-byte array and a
                            // 200-byte row give 1100 > 1000 and the loop stops; the first row is
                            // always accepted, even one larger than limitSize.
                            if (totalbytes > limitSize && jaTracks.length() > 0) {
                                break;
                            }
                            // The first uuid fixes the batch and a row with a different uuid ends
                            // it; both breaks come before last_id is updated, so the stopping row
                            // stays stored for the next batch.
                            if (userUuid == null) {
                                userUuid = ls_usruuid;
                            } else if (!userUuid.equals(ls_usruuid)) { // 如果uuid发生变化，停止添加
                                break;
                            }
                            // usr_id is taken from the first accepted row only.
                            if (userId == null) {
                                userId = j.optString("usr_id", null);
                            }
                            jaTracks.put(j.getJSONObject("track"));
                        }
                    } catch (JSONException e) {
                        // A row whose JSON cannot be parsed is skipped, yet last_id below still
                        // moves past it.
                        e.printStackTrace();

                    }
                    last_id = cursor.getString(cursor.getColumnIndex("_id"));
                }
                // If no row added a track, data stays null; the rows read up to last_id are then
                // deleted below and the method returns null.
                if (jaTracks.length() > 0) {
                    joTracks.put("app", mContext.getApplicationInfo().packageName);
                    joTracks.put("usr_id", userId);//当前是userId
                    joTracks.put("usr_uuid", userUuid);
                    // env is the device info from the TrackAPI instance for the userId saved in
                    // preferences, parsed as JSON; a parse failure there reaches the JSONException
                    // handler and the whole batch returns null.
                    String user = Preferences.build(BaseApplication.getAppContext()).getString("userId", null);
                    joTracks.put("env", new JSONObject(TrackAPI.sharedInstance(mContext, user).getDeviceInfo()));
                    joTracks.put("tracks", jaTracks);
                    data = joTracks.toString();
                    Log.d("track.DbAdapter", "data---length---->" + data.getBytes().length);
                }
            } catch (final SQLiteException e) {


                Log.e(LOGTAG, "Could not pull records for track out of database " + tableName
                        + ". Waiting to send.", e);
                // Clearing both makes the method return null without deleting any rows.
                last_id = null;
                data = null;
            } catch (final IllegalStateException e) {
                Log.e(LOGTAG, "Could not pull records for track out of database " + tableName
                        + ". Waiting to send.", e);
                last_id = null;
                data = null;
            } catch (final JSONException e) {
                Log.e(LOGTAG, "Could not pull records for track out of database " + tableName
                        + ". Waiting to send.", e);
                last_id = null;
                data = null;
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
                mDb.close();
            }
        }
        // Rows read without producing a track are deleted at once so the next call does not read
        // them again.
        if (null == last_id || null == data) {
            if (null != last_id) {
                cleanupEvents(last_id, table);
            }
            return null;

        }
        return new String[]{last_id, data};
    }

    private final Context mContext;
    private final String mDbName;
    private DatabaseHelper mDb;
    private static final String LOGTAG = "track.DbAdapter";

    private static final String CREATE_EVENTS_TABLE =
            "CREATE TABLE " + Table.EVENTS.getName() + " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_DATA + " STRING NOT NULL, " +
                    KEY_CREATED_AT + " INTEGER NOT NULL);";
    /**
     * This index serves the ORDER BY created_at used when reading batches.
     */
    private static final String EVENTS_TIME_INDEX =
            "CREATE INDEX IF NOT EXISTS time_idx ON " + Table.EVENTS.getName() +
                    " (" + KEY_CREATED_AT + ");";

    private static final int DATABASE_VERSION = 4;

    /**
     * Opens the named database at version 4 and keeps its file so it can be deleted and its size
     * checked.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context, String dbName) {
            super(context, dbName, null, DATABASE_VERSION);
            mDatabaseFile = context.getDatabasePath(dbName);
        }

        //删除数据库文件
        public void deleteDatabase() {
            close();
            boolean succ = mDatabaseFile.delete();
            if (!succ) {
                LogUtil.e(LOGTAG, "deleteDatabase fail to delete " + mDatabaseFile.getAbsolutePath());
            }
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            LogUtil.d(LOGTAG, "Creating a new track DB");
            db.execSQL(CREATE_EVENTS_TABLE);
            db.execSQL(EVENTS_TIME_INDEX);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtil.d(LOGTAG, "Upgrading app, replacing track DB");
            // Any version change drops the events table, so stored events are discarded on
            // upgrade.
            db.execSQL("DROP TABLE IF EXISTS " + Table.EVENTS.getName());
            db.execSQL(CREATE_EVENTS_TABLE);
            db.execSQL(EVENTS_TIME_INDEX);
        }

        public boolean belowMemThreshold() {
            if (mDatabaseFile.exists()) {
                // Passes when usable space, floored at 64 MB, is at least the file's length: with
                // 10 MB free and a 70 MB file, max(10 MB, 64 MB) = 64 MB < 70 MB, so inserts are
                // refused; a missing file always passes.
                return (Math.max(mDatabaseFile.getUsableSpace(), MINIMUM_DATABASE_LIMIT) >= mDatabaseFile.length());
            }
            return true;
        }

        private final File mDatabaseFile;

        private final static int MINIMUM_DATABASE_LIMIT = 64 * 1024 * 1024;
    }
}
