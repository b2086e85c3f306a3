package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.Ad;
import app.ads.AdEventHandler;
import app.ads.LoadTrackingAdListener;

/**
 * The ad SDK's events for one native ad: the load result goes to the tracking listener, the impression and clicks
 * of a card to its event handler, the clicks of a fullscreen ad to its show listener (its screen reports the show).
 */
public final class NativeAdEvents extends AdListener {
    public final Ad ad;
    public final AdEventHandler events;
    public final app.ads.AdListener showEvents;
    public final LoadTrackingAdListener tracking;

    public NativeAdEvents(Ad ad, AdEventHandler events, app.ads.AdListener showEvents, LoadTrackingAdListener tracking) {
        this.ad = ad;
        this.events = events;
        this.showEvents = showEvents;
        this.tracking = tracking;
    }

    @Override
    public void onAdLoaded() {
        tracking.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        tracking.onAdFailed(ad, AdCoroutines.toAdError(error));
    }

    @Override
    public void onAdImpression() {
        if (events != null) {
            events.onAdShowed(ad);
        }
    }

    @Override
    public void onAdClicked() {
        if (events != null) {
            events.onAdClicked(ad);
        } else {
            showEvents.onAdClicked(ad);
        }
    }
}
