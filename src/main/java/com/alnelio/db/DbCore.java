/*
 * Holds the app's database state in static fields: the name and context recorded by init, plus a
 * DaoMaster and DaoSession created lazily on first request. getDaoSession builds on getDaoMaster,
 * which falls back to init() with the application context when nothing was initialized.
 * closeConnection drops the session and then the master, so the next getDaoSession reopens the
 * database under the current name.
 */
package com.alnelio.db;

import android.content.Context;

import com.alnelio.BuildConfig;
import com.alnelio.application.MyApplication;
import com.alnelio.dao.DaoMaster;
import com.alnelio.dao.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbCore {

    private static final String TAG = DbCore.class.getSimpleName();
    private static final String DEFAULT_DB_NAME = "alnelio.db";
    private static DaoMaster sDaoMaster;
    private static DaoSession sDaoSession;
    private static Context sContext;
    private static String sDbName;


    public static void init(Context context) {
        init(context, DEFAULT_DB_NAME);
    }

    /**
     * dbName must be non-null because equals is called on it. A "0" name returns early and leaves
     * any earlier name and context untouched.
     */
    public static void init(Context context, String dbName) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        // "0" is an illegal uid and is not used as a database name
        if (dbName.equals("0")) {
            return;
        }
        sDbName = dbName;

        // Debug builds wrap the application context in GreenDaoContext and turn on query logging;
        // release builds use the application context directly.
        if (BuildConfig.DEBUG) {
            if (sContext != null) {
                sContext = null;
            }

            sContext = new GreenDaoContext(context.getApplicationContext());
            enableQueryBuilderLog();
        } else {
            sContext = context.getApplicationContext();
        }
    }

    public static void init() {
        init(MyApplication.getAppContext());
    }

    /**
     * Returns the {@link DaoMaster}, initializing and opening the database on first use.
     */
    public static synchronized DaoMaster getDaoMaster() {

        if (sDbName == null) {
            init();
            if (sDbName == null) {
                throw new RuntimeException(TAG + " getDaoMaster called before initialized");
            }
        }

        // The open helper is created only once. Its writable database stays open and is reused
        // until resetDaoMaster closes it.
        if (sDaoMaster == null) {
            DaoMaster.OpenHelper helper;
            helper = new MyOpenHelper(sContext, sDbName);
            sDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }

        return sDaoMaster;
    }

    public static synchronized DaoSession getDaoSession() {
        if (sDaoSession == null) {
            if (sDaoMaster == null) {
                sDaoMaster = getDaoMaster();
            }
            sDaoSession = sDaoMaster.newSession();
        }
        return sDaoSession;
    }

    public static synchronized void closeConnection() {
        closeDaoSession();
        resetDaoMaster();
    }

    /**
     * Closes the underlying database, then clears the field so the next getDaoMaster opens a new
     * one.
     */
    public static synchronized void resetDaoMaster() {
        if (sDaoMaster != null) {
            sDaoMaster.getDatabase().close();
            sDaoMaster = null;
        }
    }

    public static synchronized void closeDaoSession() {
        if (sDaoSession != null) {
            // clear() drops the session's cached entities before the session itself is discarded.
            sDaoSession.clear();
            sDaoSession = null;
        }
    }


    public static void enableQueryBuilderLog() {
        // Both are static flags, so logging applies to every QueryBuilder in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

}
