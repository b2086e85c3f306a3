package free.vpn.unlimited.fast.ads.admob;

import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.dn;

import e4.c_2;

import log.AdLogger;

/**
 * Observes the lifecycle of the screen the ad is rendered in. Only ON_DESTROY acts; other events
 * are ignored.
 */
public final class AdmobNativeFullScreenAd$renderTo$6 implements LifecycleEventObserver {
    public final c_2 $nativeAd;

    public AdmobNativeFullScreenAd$renderTo$6(c_2 nativeAd) {
        this.$nativeAd = nativeAd;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // release the native ad once its host is destroyed
        if (event == Lifecycle.Event.ON_DESTROY) {
            dn ad = (dn) this.$nativeAd;
            try {
                ad.a.z();
            } catch (RemoteException e) {
                AdLogger.error("", e);
            }
        }
    }
}
