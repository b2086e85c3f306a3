/*
 * Holds the suspended state of AdRepository.checkFillAd: the item, flag, param and an AdCacheState
 * kept across the suspension, with the resumed value in result. Resuming sets the top bit of state
 * and calls checkFillAd again with this object and null for its other arguments.
 */
package app.ads;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.coroutine.Continuation;
import coroutinebase.CoroutineImpl;
import sync.AdCacheState;

public final class LoadRewardedContinuation extends CoroutineImpl {
    public AdCacheState deferred;
    public boolean flag;
    public ServerGlobalConfig.Item item;
    public final AdRepository repository;

    public Object result;
    public int state;
    public Object param;

    public LoadRewardedContinuation(AdRepository adRepository, Continuation continuation) {
        super(continuation);
        this.repository = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.checkFillAd(null, null, this);
    }
}
