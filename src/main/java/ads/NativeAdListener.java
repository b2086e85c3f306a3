/*
 * Handles both the arrival of a native ad and its revenue events for a NativeAdLoader, writing the
 * ad and the eCPM value onto that loader.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    public final NativeAdLoader owner;

    public NativeAdListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        final NativeAdLoader owner = this.owner;

        owner.nativeAd = nativeAd;
        // A fresh listener for the same owner handles paid events, so both instances update one
        // loader.
        final NativeAdListener listener = new NativeAdListener(owner);
        nativeAd.setOnPaidEventListener(listener);
    }

    @Override
    public final void onPaidEvent(AdValue paidEventInfo) {
        // Micros are divided by 1000.0, so 4000 micros gives 4.0.
        this.owner.ecpm = paidEventInfo.getValueMicros() / 1000.0;
    }
}
