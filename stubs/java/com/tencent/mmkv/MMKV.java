package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MMKV (com.tencent:mmkv), whose served AAR holds only Android native libraries that do not load on the
 * JVM. Each store id keeps its values in Android SharedPreferences named "mmkv_" + id, of the context that the last
 * initialize gave, so a value written is read back after the app restarts in the same run. Only the members that
 * the app calls are here.
 */
public final class MMKV {
    private static Context context;
    private final String id;

    private MMKV(String id) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        this.id = id;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /** Returns the root folder, as MMKV does; the stores live in the app's SharedPreferences. */
    public static String initialize(Context appContext) {
        context = appContext.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public long decodeLong(String key) {
        return prefs().getLong(key, 0L);
    }
}
