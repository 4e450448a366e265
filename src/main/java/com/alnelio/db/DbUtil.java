/*
 * Hands out one cached helper per broadcast table, each built from the DAO of the current DbCore
 * session. The helpers keep the DAO they were built with, so resetDb drops both before closing the
 * connection. The next getter call then builds fresh helpers on a newly opened session. The
 * getters and resetDb share the class lock.
 */
package com.alnelio.db;

import com.alnelio.dao.BroadcastMessageModelDao;
import com.alnelio.dao.BroadcastReadStateModelDao;

public class DbUtil {
    private static BroadcastNewsHelper sBroadcastNewsHelper;
    private static BroadcastReadStateHelper sBroadcastReadStateHelper;

    private static BroadcastMessageModelDao getBroadcastMessageModelDao() {
        // Each call asks DbCore for the session, which opens the database if it is not yet open.
        return DbCore.getDaoSession().getBroadcastMessageModelDao();
    }

    private static BroadcastReadStateModelDao getsBroadcastReadStateModelDao() {
        return DbCore.getDaoSession().getBroadcastReadStateModelDao();
    }

    public static synchronized BroadcastNewsHelper getBroadcastNewsHelper() {
        if (sBroadcastNewsHelper == null) {
            sBroadcastNewsHelper = new BroadcastNewsHelper(getBroadcastMessageModelDao());
        }
        return sBroadcastNewsHelper;
    }

    public static synchronized BroadcastReadStateHelper getBroadcastReadStateHelper() {
        if (sBroadcastReadStateHelper == null) {
            sBroadcastReadStateHelper = new BroadcastReadStateHelper(getsBroadcastReadStateModelDao());
        }
        return sBroadcastReadStateHelper;
    }


    public static synchronized void resetDb() {
        if (sBroadcastNewsHelper != null) {
            sBroadcastNewsHelper = null;
        }
        if (sBroadcastReadStateHelper != null) {
            sBroadcastReadStateHelper = null;
        }
        DbCore.closeConnection();
    }


}
