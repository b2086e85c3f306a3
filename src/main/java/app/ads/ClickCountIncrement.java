/*
 * Coroutine body that bumps the daily click counter for one ad placement. It reads the count
 * stored under "co_" plus the placement ID, adds one, and writes it back only while the new value
 * stays within the configured maximum. This code therefore never pushes the stored count past that
 * maximum.
 */
package app.ads;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.country.CacheStore;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import cache.CacheItem;
import kotlinx.coroutines.CoroutineScope;

public final class ClickCountIncrement extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServerGlobalConfig config;
    public final ServerGlobalConfig.Item item;

    public ClickCountIncrement(ServerGlobalConfig.Item item, ServerGlobalConfig serverGlobalConfig, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.config = serverGlobalConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClickCountIncrement(this.item, this.config, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String key = "co_" + this.item.getAdPlaceID();
        Lazy cacheslot = CacheStore.mmkvDelegate;
        // Passes a 24-hour span in milliseconds (86400000) to the lookup. A missing entry counts
        // as zero clicks; stored data must parse as an integer, or parseInt throws.
        CacheItem loadCacheItem = CacheStore.loadCacheItem(key, 86400000L, false);
        int parseInt = loadCacheItem == null ? 0 : Integer.parseInt(loadCacheItem.data);
        int i = parseInt + 1;
        // Example with max_click 3: stored "2" becomes 3 and is saved. Stored "3" gives 4, which
        // is not saved, so the count stays at 3.
        if (i <= this.config.getMax_click()) {
            CacheStore.saveCacheItem(key, String.valueOf(i));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ClickCountIncrement clickCountIncrement = (ClickCountIncrement) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clickCountIncrement.invokeSuspend(unit);
        return unit;
    }
}
