package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.dn;

import q3.n_2;

import x3.u2_2;

import z3.g0_2;

/**
 * Stores the loaded native ad on the fullscreen loader and records its paid value there.
 */
public final class NativeFullscreenAdListener implements e4.b_2, n_2 {
    public final NativeFullscreenAdLoader owner;

    public NativeFullscreenAdListener(NativeFullscreenAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void a(dn nativeAd) {
        final NativeFullscreenAdLoader owner = this.owner;
        owner.nativeAd = nativeAd;
        final NativeFullscreenAdListener listener = new NativeFullscreenAdListener(owner);
        try {
            nativeAd.a.M1(new u2_2(listener));
        } catch (RemoteException e) {
            g0_2.h("Failed to setOnPaidEventListener", e);
        }
    }

    @Override
    public final void c(q3.h_2 paidEventInfo) {
        // ecpm is the paid value over 1000; for example 1200 gives 1.2.
        this.owner.ecpm = paidEventInfo.x / 1000.0;
    }
}
