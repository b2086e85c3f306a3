/*
 * Ends a fullscreen show: closing the ad and failing it both hand the stored activity, pending
 * intent, showOnLoad flag and callback to AdManager.finishShow, while showed, clicked and opened
 * events only null-check the ad.
 */
package app.ads;

import android.app.PendingIntent;

import kotlin.jvm.internal.Intrinsics;

public final class PendingIntentAdListener implements AdListener {

    public final androidx.fragment.app.FragmentActivity activity;
    public final PendingIntent pendingIntent;
    public final boolean showOnLoad;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * All four values are kept as given and passed unchanged to finishShow, so they must stay
     * valid until the ad closes or fails.
     */
    public PendingIntentAdListener(androidx.fragment.app.FragmentActivity activity, PendingIntent pendingIntent, boolean showOnLoad, kotlin.jvm.functions.Function1 callback) {
        this.activity = activity;
        this.pendingIntent = pendingIntent;
        this.showOnLoad = showOnLoad;
        this.callback = callback;
    }


    @Override
    public final void onAdShowed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }


    @Override
    public final void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }


    @Override
    public final void onAdClosed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager manager = AdManager.INSTANCE;
        AdManager.finishShow(activity, pendingIntent, showOnLoad, callback);
    }


    @Override
    public final void onAdOpened(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }


    @Override
    public final void onAdFailed(Ad ad, AdError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager manager = AdManager.INSTANCE;
        // Failure takes the same path as closing, so the caller's follow-up runs whether or not
        // the ad was seen.
        AdManager.finishShow(activity, pendingIntent, showOnLoad, callback);
    }
}
