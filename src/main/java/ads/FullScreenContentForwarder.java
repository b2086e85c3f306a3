/*
 * Each forwarder is built for one listener and one ad unit, and every SDK callback reports that
 * same unit, never the SDK's own objects. A failed show's SDK error goes through
 * AdCoroutines.toAdError before it reaches the listener.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.ActivityAdUnit;
import app.ads.AdError;
import app.ads.CountingAdListener;

/**
 * Passes a fullscreen ad's show events to its unit's listener: shown, clicked, closed, and a failed show.
 */
public final class FullScreenContentForwarder extends FullScreenContentCallback {
    public final CountingAdListener listener;
    public final ActivityAdUnit ad;

    public FullScreenContentForwarder(CountingAdListener listener, ActivityAdUnit ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A single SDK show callback becomes two listener events, opened first and then showed.
        listener.onAdOpened(ad);
        listener.onAdShowed(ad);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked(ad);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.onAdClosed(ad);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        // The converted error keeps the SDK error as its origin.
        listener.onAdFailed(ad, AdCoroutines.toAdError(error));
    }
}
