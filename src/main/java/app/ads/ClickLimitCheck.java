/*
 * Coroutine body that reports whether an ad placement has used up its clicks. It reads the counter
 * that ClickCountIncrement keeps under the same "co_" plus placement-ID key. invokeSuspend yields
 * Boolean.TRUE or Boolean.FALSE, and invoke hands that value back to its caller, unlike the
 * incrementing body, which returns Unit.
 */
package app.ads;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.country.CacheStore;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import cache.CacheItem;
import kotlinx.coroutines.CoroutineScope;

public final class ClickLimitCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServerGlobalConfig config;
    public final ServerGlobalConfig.Item item;

    public ClickLimitCheck(ServerGlobalConfig.Item item, ServerGlobalConfig serverGlobalConfig, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.config = serverGlobalConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClickLimitCheck(this.item, this.config, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Passes null where the incrementing side passes a 24-hour span, then checks the age
        // itself from the entry's timestamp. A missing entry means the limit is not reached.
        // Example with max_click 5: a count of "5" saved 2 hours ago gives true; the same count
        // saved 25 hours ago gives false.
        CacheItem loadCacheItem = CacheStore.loadCacheItem("co_" + this.item.getAdPlaceID(), null, false);
        // limit is reached once the stored click count hits the maximum within the last 24 hours
        if (loadCacheItem != null && Integer.parseInt(loadCacheItem.data) >= this.config.getMax_click() && System.currentTimeMillis() - loadCacheItem.timestamp < 86400000L) {
            bool = Boolean.TRUE;
        } else {
            bool = Boolean.FALSE;
        }
        return bool;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClickLimitCheck) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
