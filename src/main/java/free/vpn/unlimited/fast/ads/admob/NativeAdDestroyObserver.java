/*
 * Destroys a given native ad when the lifecycle it observes reports ON_DESTROY and ignores every
 * other event.
 */
package free.vpn.unlimited.fast.ads.admob;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdDestroyObserver implements LifecycleEventObserver {
    public final NativeAd nativeAd;

    /**
     * Does nothing until added to a Lifecycle as an observer.
     */
    public NativeAdDestroyObserver(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // release the native ad once its host is destroyed
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.nativeAd.destroy();
        }
    }
}
