package com.google.android.gms.ads;

/** Stand-in (see MobileAds): the result of a fullscreen ad load. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
