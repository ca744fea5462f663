// Stand-in for the com.mpt.storage preferences library, which no package registry serves.
package com.mpt.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A static wrapper around one SharedPreferences file. init must run first (MyApplication does it).
 * putValue, remove and clear take effect at once in memory, so a later get sees them; save writes
 * the file to disk before it returns.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "com.mpt.storage";
    private static SharedPreferences sPreferences;

    private SharedPreferenceUtil() {
    }

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (sPreferences == null) {
            throw new IllegalStateException("SharedPreferenceUtil.init(Context) has not been called");
        }
        return sPreferences;
    }

    public static void putValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Writes every pending change to disk. */
    public static void save() {
        prefs().edit().commit();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
