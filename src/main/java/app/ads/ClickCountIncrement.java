package app.ads;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.country.CacheStore;
import app.coroutine.Continuation;
import core.CacheSlot;
import core.Unit;
import runtime.Intrinsics;
import suspension.CoroutineSingletons;
import coroutinebase.SuspendBlock;
import functions.Function2;
import app.vpn.bridge.MathUtils;
import storage.CachedValue;
import scope.CoroutineScope;

public final class ClickCountIncrement extends SuspendBlock implements Function2 {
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
        Intrinsics.throwOnFailure(obj);
        // Same "co_" key as ClickLimitCheck, so both read one counter per ad place.
        String key = MathUtils.concat("co_", this.item.getAdPlaceID());
        CacheSlot cacheslot = CacheStore.mmkvLazy;
        CachedValue loadCacheItem = CacheStore.loadCacheItem(key, null, false);
        // A missing entry counts as 0, so the first click saves "1". A non-numeric stored value
        // makes parseInt throw.
        int parseInt = loadCacheItem == null ? 0 : Integer.parseInt(loadCacheItem.value);
        int i = parseInt + 1;
        // The stored count never exceeds max_click. With a max of 3, a stored 3 would become 4, so
        // nothing is saved and it stays 3.
        if (i <= this.config.getMax_click()) {
            CacheStore.saveCacheItem(key, String.valueOf(i));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ClickCountIncrement clickCountIncrement = (ClickCountIncrement) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously and returns Unit whatever it produced.
        clickCountIncrement.invokeSuspend(unit);
        return unit;
    }
}
