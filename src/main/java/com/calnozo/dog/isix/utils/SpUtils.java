/*
 * Each get reads the file directly, and each put opens its own editor and calls apply, so a read
 * right after a put sees the new value in memory while the disk write finishes later.
 */
package com.calnozo.dog.isix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file, read and written one value at a time.
 */
public final class SpUtils {
    private final SharedPreferences preferences;

    public SpUtils(Context context, String name) {
        // MODE_PRIVATE limits the file to this app; the same name opens the same file wherever it
        // is used.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putValue(String key, String value) {
        // apply commits in memory at once and writes to disk in the background, without reporting
        // failure.
        preferences.edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        // getInt throws ClassCastException if the key holds a value of another type.
        return preferences.getInt(key, defValue);
    }

    public void putIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
