/*
 * Receives the result of an app-open ad load. A failure is converted by AdCoroutines.toAdError and
 * reported to the tracking listener. A loaded ad gets revenue and full-screen callbacks attached,
 * is stored on its source, and only then is reported as loaded.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdError;

import app.ads.LoadTrackingAdListener;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdSource adSource;
    public final LoadTrackingAdListener listener;

    public AppOpenLoadListener(AppOpenAdSource appOpenAdSource, LoadTrackingAdListener loadTrackingAdListener) {
        this.adSource = appOpenAdSource;
        this.listener = loadTrackingAdListener;

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdError adError = AdCoroutines.toAdError(loadAdError);

        this.listener.onAdFailed(this.adSource, adError);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        final AppOpenAdSource source = this.adSource;

        // The paid value arrives in micros and is divided by 1000.0, so 2500 micros becomes 2.5 on
        // the source's ecpm.
        appOpenAd.setOnPaidEventListener(value -> source.ecpm = value.getValueMicros() / 1000.0);

        appOpenAd.setFullScreenContentCallback(new FullScreenContentForwarder(source.listener, source));
        // Stored before notifying, so a listener that calls show from onAdLoaded finds the ad.
        source.appOpenAd = appOpenAd;
        this.listener.onAdLoaded(source);
    }
}
