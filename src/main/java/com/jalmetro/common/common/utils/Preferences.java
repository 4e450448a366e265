package com.jalmetro.common.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 对SharedPreferences的简单封装。
 * <p>
 * build(context) opens the application's shared store; build(context, name) opens the store of
 * that name (one per account, per customer cache...). Puts are committed at once and return
 * whether the write succeeded.
 */
public class Preferences {

    /**
     * 默认存储的文件名
     */
    private static final String DEFAULT_PREFERENCES_NAME = "jalmetro_common_preferences";

    private final SharedPreferences mSharedPreferences;

    private Preferences(Context context, String name) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Preferences build(Context context) {
        return build(context, DEFAULT_PREFERENCES_NAME);
    }

    public static Preferences build(Context context, String name) {
        return new Preferences(context, name);
    }

    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    public String getString(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    public boolean putString(String key, String value) {
        return mSharedPreferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    public boolean putInt(String key, int value) {
        return mSharedPreferences.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return mSharedPreferences.getLong(key, defValue);
    }

    public boolean putLong(String key, long value) {
        return mSharedPreferences.edit().putLong(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return mSharedPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean removeKey(String key) {
        return mSharedPreferences.edit().remove(key).commit();
    }
}
