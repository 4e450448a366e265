/*
 * Caches one value of type T that is read from and written back to SharedPreferences under a
 * single key, converted by a PersistentSerializer. get loads lazily on first use, making a fresh
 * value when none is stored, and passes it to commit so it is saved. commit updates the cache
 * first and then writes. Both lock on the preferences Future, whose get blocks until the
 * preferences are available.
 */
package com.jalmetro.common.common.track;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 持久化
 */
@SuppressLint("CommitPrefEdits")
abstract class PersistentIdentity<T> {

    private static final String LOGTAG = "PersistentIdentity";

    interface PersistentSerializer<T> {
        T load(String value);
        T create();
        String save(T item);
    }

    PersistentIdentity(Future<SharedPreferences> loadStoredPreferences, String persistentKey, PersistentSerializer<T> serializer) {
        mLoadStoredPreferences = loadStoredPreferences;
        mSerializer = serializer;
        mPersistentKey = persistentKey;
    }

    /**
     * mItem stays null only when the serializer returns null, in which case the next call tries
     * loading again.
     */
    T get() {
        if (mItem == null) {
            String val = null;

            synchronized (mLoadStoredPreferences) {
                try {
                    final SharedPreferences read = mLoadStoredPreferences.get();
                    if (read != null) {
                        val = read.getString(mPersistentKey, null);
                    }
                } catch (final ExecutionException e) {
                    Log.e(LOGTAG, "Cannot read distinct ids from sharedPreferences.", e.getCause());
                } catch (final InterruptedException e) {
                    Log.e(LOGTAG, "Cannot read distinct ids from sharedPreferences.", e);
                }

                final T ret;
                // A missing key, or preferences that could not be read, leads to create();
                // committing its result means the same value is loaded next time.
                if (val == null) {
                    ret = (T) mSerializer.create();
                } else {
                    ret = (T) mSerializer.load(val);
                }
                if (ret != null) {
                    commit(ret);
                }
            }
        }
        return mItem;
    }

    /**
     * mItem is set before writing, so get returns the new value even when the preferences cannot
     * be read and nothing is saved.
     */
    void commit(T item) {
        mItem = item;
        synchronized (mLoadStoredPreferences) {
            SharedPreferences read = null;
            try {
                read = mLoadStoredPreferences.get();
            } catch (final ExecutionException e) {
                Log.e(LOGTAG, "Cannot read distinct ids from sharedPreferences.", e.getCause());
            } catch (final InterruptedException e) {
                Log.e(LOGTAG, "Cannot read distinct ids from sharedPreferences.", e);
            }

            if (read != null) {
                final SharedPreferences.Editor write = read.edit();
                write.putString(mPersistentKey, mSerializer.save(mItem));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    write.apply();//异步，好处是时间短。坏处就是有可能没有apply成功。
                } else {
                    write.commit();//同步执行
                }
            }
        }
    }

    /**
     * Held as a raw type, so load and create results are cast back to T.
     */
    private final PersistentSerializer mSerializer;
    private T mItem;
    private final Future<SharedPreferences> mLoadStoredPreferences;
    private final String mPersistentKey;
}
