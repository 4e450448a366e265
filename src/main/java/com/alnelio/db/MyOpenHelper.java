package com.alnelio.db;

import android.content.Context;
import android.util.Log;

import com.alnelio.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database. An upgrade keeps the stored rows and only adds the tables that a newer
 * schema brings, so kept broadcasts and their read states survive an app update.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {
    private static final String TAG = MyOpenHelper.class.getSimpleName();

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion);
        DaoMaster.createAllTables(db, true);
    }
}
