/*
 * Holds the suspended state of AdRepository.getFillLock, keeping an item and an AdCacheState
 * across the suspension. Resuming records the value in result, sets the top bit of state and calls
 * getFillLock again with null and this object.
 */
package app.ads;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.coroutine.Continuation;
import coroutinebase.CoroutineImpl;
import sync.AdCacheState;

public final class ShowAdContinuation extends CoroutineImpl {
    public final AdRepository repository;
    public AdCacheState deferred;
    public ServerGlobalConfig.Item item;

    public Object result;
    public int state;

    public ShowAdContinuation(AdRepository adRepository, Continuation continuation) {
        super(continuation);
        this.repository = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.getFillLock(null, this);
    }
}
