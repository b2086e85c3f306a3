package com.google.android.gms.ads;

/** Stand-in (see MobileAds): why a load failed. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
