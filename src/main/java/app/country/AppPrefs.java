/*
 * Keeps one SharedPreferences wrapper per file name in a static map, created lazily on first
 * request.
 */
package app.country;

import android.content.SharedPreferences;
import free.vpn.unlimited.fast.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppPrefs {
    public static final Map instances = new ConcurrentHashMap<>();

    public final SharedPreferences prefs;

    public AppPrefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = App.getContext().getSharedPreferences(name, 0);
    }

    /**
     * Checks the map without the lock, then checks again while holding the class lock, so two
     * threads racing through this method do not each create and store their own wrapper for
     * sp_app.
     */
    public static AppPrefs getDefault() {
        Map map = instances;
        Object obj = map.get("sp_app");
        if (obj == null) {
            synchronized (AppPrefs.class) {
                Object obj2 = map.get("sp_app");
                if (obj2 == null) {
                    obj2 = new AppPrefs("sp_app");
                    map.put("sp_app", obj2);
                }
                obj = obj2;
            }
        }
        return (AppPrefs) obj;
    }
}
