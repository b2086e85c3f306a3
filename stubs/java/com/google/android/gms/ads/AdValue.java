package com.google.android.gms.ads;

/** Stand-in (see MobileAds): an ad's earnings in micros of its currency. */
public final class AdValue {
    private final long valueMicros;

    AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
