package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.dn;

import q3.n_2;

import x3.u2_2;

import z3.g0_2;

public final class NativeAdListener implements e4.b_2, n_2 {

    public final NativeAdLoader owner;

    public NativeAdListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void a(dn nativeAd) {
        final NativeAdLoader owner = this.owner;

        // A second listener on the same owner is registered for paid events, so both write to this
        // owner.
        owner.nativeAd = nativeAd;
        final NativeAdListener listener = new NativeAdListener(owner);
        try {
            nativeAd.a.M1(new u2_2(listener));
        } catch (RemoteException e) {
            g0_2.h("Failed to setOnPaidEventListener", e);
        }
    }

    @Override
    public final void c(q3.h_2 paidEventInfo) {
        // The paid value is divided by 1000, e.g. 2500 becomes 2.5.
        this.owner.ecpm = paidEventInfo.x / 1000.0;
    }
}
