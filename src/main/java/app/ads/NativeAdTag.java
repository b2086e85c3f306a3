/*
 * Pairs a native ad with an expiry flag that starts false and can be flipped atomically from any
 * thread.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeAdTag {

    public final NativeAd ad;

    public final AtomicBoolean isExpired;

    public NativeAdTag(NativeAd ad) {
        AtomicBoolean ab = new AtomicBoolean(false);
        this.ad = ad;
        this.isExpired = ab;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeAdTag)) {
            return false;
        }
        NativeAdTag nativeAdTag = (NativeAdTag) other;
        // AtomicBoolean keeps Object's identity equality and hash, and each tag creates its own
        // flag. So two separate tags never compare equal, even for the same ad and state.
        return Intrinsics.areEqual(this.ad, nativeAdTag.ad) && Intrinsics.areEqual(this.isExpired, nativeAdTag.isExpired);
    }

    public int hashCode() {
        return this.isExpired.hashCode() + (this.ad.hashCode() * 31);
    }

    public String toString() {
        return "NativeAdTag(ad=" + this.ad + ", isExpired=" + this.isExpired + ")";
    }
}
