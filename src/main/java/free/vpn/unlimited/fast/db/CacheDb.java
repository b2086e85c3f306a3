/*
 * Abstract database type that exposes a CacheDao accessor and holds one static value built at
 * class load.
 */
package free.vpn.unlimited.fast.db;

import c9.j_2;

import p1.w_2;

import p2.b_2;

import dao.CacheDao;

import v9.x_2;

public abstract class CacheDb extends w_2 {
    public static final j_2 cacheStore = x_2.A(b_2.C);

    public abstract CacheDao cacheDao();
}
