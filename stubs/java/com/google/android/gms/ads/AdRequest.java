package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

/** Stand-in (see MobileAds): an ad request. */
public final class AdRequest {
    AdRequest() {
    }

    /** True when this device's id is among the configured test device ids. */
    public boolean isTestDevice(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null && MobileAds.requestConfiguration.testDeviceIds.contains(id.toUpperCase());
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
