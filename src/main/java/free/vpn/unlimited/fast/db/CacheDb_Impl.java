/*
 * Concrete CacheDb that builds its open helper from a configuration and reports a single table
 * named tab_cache with no auto-migrations. It also creates one shared CacheDao lazily, using
 * double-checked locking.
 */
package free.vpn.unlimited.fast.db;

import android.content.Context;

import delegate.CacheDbOpenDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p1.b_2;
import p1.k_2;
import p1.z_2;

import t1.d_2;
import t1.f_2;

import dao.CacheDao;

public final class CacheDb_Impl extends CacheDb {
    public static final int DEFAULT_VALUE;
    public volatile CacheDao _cacheDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override // p1.w_2
    public final f_2 e(b_2 configuration) {
        // The delegate receives this database and two arguments of 1, and the two fixed strings
        // are passed to z_2 unchanged.
        z_2 openHelper = new z_2(configuration, new CacheDbOpenDelegate(this, 1, 1), "ea85f24a0c7f66e382ab1cc5c5d707d9", "eb8573396e75fd0e40587a7f8b19b567");
        Context context = configuration.a;
        d9.j_2.y("context", context);
        // The context, configuration.b, the open helper and a false flag are wrapped together, and
        // configuration.c then produces the returned helper from them.
        d_2 helperConfig = new d_2(context, configuration.b, openHelper, false);
        return configuration.c.e(helperConfig);
    }

    @Override // p1.w_2
    public final k_2 d() {
        return new k_2(this, new HashMap(0), new HashMap(0), "tab_cache");
    }

    @Override // p1.w_2
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // This always returns an empty list, whatever map is passed in.
        return Arrays.asList(new q1.a_2[0]);
    }

    @Override // p1.w_2
    public final Set h() {
        return new HashSet();
    }

    @Override // p1.w_2
    public final Map i() {
        HashMap hashMap = new HashMap();
        // CacheDao is registered with an empty list, so no other types are tied to it.
        hashMap.put(CacheDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // free.vpn.unlimited.fast.db.CacheDb
    public final CacheDao cacheDao() {
        CacheDao dao;
        // On this fast path the volatile read skips the lock once the DAO exists.
        if (this._cacheDao != null) {
            return this._cacheDao;
        }
        synchronized (this) {
            // This is rechecked under the lock so that two threads passing the first check
            // together create only one instance.
            if (this._cacheDao == null) {
                this._cacheDao = new CacheDao(this, 0);
            }
            dao = this._cacheDao;
        }
        return dao;
    }
}
