/*
 * Stand-in for MMKV (com.tencent:mmkv): its native library cannot load on the JVM.
 * What: a key-value store per ID, kept in the application's SharedPreferences ("mmkv.<id>"), with
 * MMKV's encode/decode calls. A value read as another type than it was written gives the default.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the root directory, as MMKV does; the data itself lives in SharedPreferences. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) throw new IllegalStateException("MMKV.initialize() was not called");
        return new MMKV(appContext.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE));
    }

    /**
     * These writes always return true while apply() saves in the background, whereas real MMKV
     * returns false when a write fails.
     */
    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }

    public boolean encode(String key, String value) {
        if (value == null) return removeValueForKey(key);
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public String decodeString(String key) { return decodeString(key, null); }

    public boolean decodeBool(String key, boolean defaultValue) {
        try { return prefs.getBoolean(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }

    public int decodeInt(String key, int defaultValue) {
        try { return prefs.getInt(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }

    public long decodeLong(String key, long defaultValue) {
        try { return prefs.getLong(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }

    public String decodeString(String key, String defaultValue) {
        try { return prefs.getString(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public boolean removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
        return true;
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
