/*
 * Holds the suspended state of NativeCardAdHelper.loadAd: config, item, flag and a helper
 * reference kept across the suspension, with the resumed value in result. Resuming sets the top
 * bit of state and calls loadAd again on the same helper with false and this object.
 */
package app.ads;

import free.vpn.unlimited.fast.ads.NativeCardAdHelper;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.coroutine.Continuation;
import coroutinebase.CoroutineImpl;

public final class RefreshNativeAdContinuation extends CoroutineImpl {
    public ServerGlobalConfig config;
    public boolean flag;
    public ServerGlobalConfig.Item item;
    public final NativeCardAdHelper helper;
    public NativeCardAdHelper cachedHelper;

    public Object result;
    public int state;

    public RefreshNativeAdContinuation(NativeCardAdHelper nativeCardAdHelper, Continuation continuation) {
        super(continuation);
        this.helper = nativeCardAdHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        int zero = NativeCardAdHelper.ZERO;
        return this.helper.loadAd(false, this);
    }
}
