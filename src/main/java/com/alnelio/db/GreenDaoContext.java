package com.alnelio.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Context of debug builds: keeps the database files in the app's external files folder
 * ("databases" under it), where they can be pulled and inspected. When no external storage is
 * mounted the usual database folder is used.
 */
public class GreenDaoContext extends ContextWrapper {

    public GreenDaoContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        File externalDir = getExternalFilesDir(null);
        if (externalDir == null) {
            return super.getDatabasePath(name);
        }
        File dbDir = new File(externalDir, "databases");
        if (!dbDir.exists() && !dbDir.mkdirs()) {
            return super.getDatabasePath(name);
        }
        return new File(dbDir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
