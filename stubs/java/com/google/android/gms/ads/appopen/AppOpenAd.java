package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullscreenAd;

/** Stand-in (see com.google.android.gms.ads.MobileAds): an app-open ad. */
public final class AppOpenAd extends FullscreenAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores context and request; the SDK fetches the ad online.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        answer(adUnitId, new AppOpenAd(adUnitId), callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
