package com.google.android.gms.ads.initialization;

/** Stand-in (see com.google.android.gms.ads.MobileAds): initialization has completed. */
public final class InitializationStatus {
}
