/*
 * Bridges the SDK's interstitial load callback to the app's tracking listener. A failure is
 * translated by AdCoroutines.toAdError and forwarded. A success gets paid-event and full-screen
 * callbacks attached, is stored on the source, and is then reported.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdError;

import app.ads.LoadTrackingAdListener;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final InterstitialAdSource adSource;
    public final LoadTrackingAdListener listener;

    public InterstitialLoadListener(InterstitialAdSource interstitialAdSource, LoadTrackingAdListener loadTrackingAdListener) {
        this.adSource = interstitialAdSource;
        this.listener = loadTrackingAdListener;
    }
    
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdError adError = AdCoroutines.toAdError(loadAdError);
        this.listener.onAdFailed(this.adSource, adError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        final InterstitialAdSource interstitialAdSource = this.adSource;

        // Revenue in micros is divided by 1000.0, so 1500000 micros becomes 1500.0 on the source's
        // ecpm.
        interstitialAd.setOnPaidEventListener(value -> interstitialAdSource.ecpm = value.getValueMicros() / 1000.0);
        // Full-screen events go to the source's own listener, which is separate from the
        // load-tracking listener held here.
        FullScreenContentForwarder contentCallback = new FullScreenContentForwarder(interstitialAdSource.listener, interstitialAdSource);
        interstitialAd.setFullScreenContentCallback(contentCallback);

        // Assigned before onAdLoaded, so show works from inside that callback.
        interstitialAdSource.interstitialAd = interstitialAd;
        this.listener.onAdLoaded(interstitialAdSource);
    }
}
