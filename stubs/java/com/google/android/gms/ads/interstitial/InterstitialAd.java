package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullscreenAd;

/** Stand-in (see com.google.android.gms.ads.MobileAds): an interstitial ad. */
public final class InterstitialAd extends FullscreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Context and request ignored; the SDK fetches online.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answer(adUnitId, new InterstitialAd(adUnitId), callback);
    }
}
