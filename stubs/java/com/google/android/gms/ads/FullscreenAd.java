package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in (see MobileAds): what the app-open and interstitial ads share. Loads answer on the main looper with an ad
 * for the requested unit id, or fail for a blank id; a show runs as a shown-then-closed ad.
 */
public abstract class FullscreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;

    protected FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T extends FullscreenAd> void answer(String adUnitId, T ad, AdLoadCallback<T> callback) {
        MobileAds.MAIN.post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public void show(Activity activity) {
        MobileAds.MAIN.post(() -> {
            FullScreenContentCallback c = callback;
            if (c == null) {
                return;
            }
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
            c.onAdDismissedFullScreenContent();
        });
    }
}
