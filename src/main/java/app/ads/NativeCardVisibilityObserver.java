/*
 * Turns a Boolean LiveData value into an action on a NativeCardAdHelper: true calls
 * observeEnabled, and false destroys the ad.
 */
package app.ads;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import free.vpn.unlimited.fast.ads.NativeCardAdHelper;

public final class NativeCardVisibilityObserver implements Observer {
    public final NativeCardAdHelper helper;

    public NativeCardVisibilityObserver(NativeCardAdHelper nativeCardAdHelper) {
        this.helper = nativeCardAdHelper;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a non-null Boolean. Anything else fails on the cast or the
        // unboxing before the helper is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        NativeCardAdHelper nativeCardAdHelper = this.helper;
        Intrinsics.checkNotNullParameter(nativeCardAdHelper, "this$0");
        if (booleanValue) {
            nativeCardAdHelper.observeEnabled();
        } else {
            nativeCardAdHelper.destroyAd();
        }
    }
}
