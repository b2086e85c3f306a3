package com.google.android.gms.ads.nativead;

/** Stand-in (see com.google.android.gms.ads.MobileAds): native ad options, defaults only. */
public final class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
