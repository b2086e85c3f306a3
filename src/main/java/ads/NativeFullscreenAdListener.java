package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stores the loaded native ad on the fullscreen loader and records its paid value there.
 */
public final class NativeFullscreenAdListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
    public final NativeFullscreenAdLoader owner;

    public NativeFullscreenAdListener(NativeFullscreenAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        final NativeFullscreenAdLoader owner = this.owner;
        owner.nativeAd = nativeAd;
        final NativeFullscreenAdListener listener = new NativeFullscreenAdListener(owner);
        nativeAd.setOnPaidEventListener(listener);
    }

    @Override
    public final void onPaidEvent(AdValue paidEventInfo) {
        // ecpm is the paid value over 1000; for example 1200 gives 1.2.
        this.owner.ecpm = paidEventInfo.getValueMicros() / 1000.0;
    }
}
