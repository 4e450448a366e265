package com.alnelio.broadcast;

import com.alnelio.db.DbUtil;

/**
 * Cleanup after each test of the broadcast screens: the database connection is closed, so the
 * next test's application opens its own.
 */
public final class DatabaseCleanup {
    private DatabaseCleanup() {
    }

    public static void reset() {
        DbUtil.resetDb();
    }
}
