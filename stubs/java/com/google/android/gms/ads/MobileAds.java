package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): initialization completes at once,
 * loads answer through their listener with an ad built from the request, and shows run as a shown-then-closed ad.
 */
public final class MobileAds {
    static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
