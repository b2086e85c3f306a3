package app.ads;

import android.app.PendingIntent;

import d9.h_2;

/**
 * Ends the show flow through AdManager.finishShow once the ad closes or fails.
 */
public final class PendingIntentAdListener implements AdListener {

    public final androidx.fragment.app.v_2 activity;
    public final PendingIntent pendingIntent;
    public final boolean showOnLoad;
    public final n9.k_2 callback;

    public PendingIntentAdListener(androidx.fragment.app.v_2 activity, PendingIntent pendingIntent, boolean showOnLoad, n9.k_2 callback) {
        this.activity = activity;
        this.pendingIntent = pendingIntent;
        this.showOnLoad = showOnLoad;
        this.callback = callback;
    }


    /**
     * Show, click and open need no action here.
     */
    @Override
    public final void onAdShowed(Ad ad) {
        h_2.j(ad, "ad");
    }


    @Override
    public final void onAdClicked(Ad ad) {
        h_2.j(ad, "ad");
    }


    /**
     * Closing and failing both finish with the same captured values, so the flow goes on either
     * way.
     */
    @Override
    public final void onAdClosed(Ad ad) {
        h_2.j(ad, "ad");
        AdManager manager = AdManager.INSTANCE;
        AdManager.finishShow(activity, pendingIntent, showOnLoad, callback);
    }


    @Override
    public final void onAdOpened(Ad ad) {
        h_2.j(ad, "ad");
    }


    @Override
    public final void onAdFailed(Ad ad, AdError error) {
        h_2.j(ad, "ad");
        AdManager manager = AdManager.INSTANCE;
        AdManager.finishShow(activity, pendingIntent, showOnLoad, callback);
    }
}
