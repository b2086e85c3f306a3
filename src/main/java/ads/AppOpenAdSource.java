/*
 * Wraps an app-open ad unit from the server config. load builds a plain ad request, logs whether
 * the device counts as a test device, and hands the result to an AppOpenLoadListener, which stores
 * a loaded ad in appOpenAd. show then displays that stored ad, so it does nothing until a load has
 * succeeded.
 */
package ads;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.ads.RewardedAd;
import app.ads.LoadTrackingAdListener;

import logging.Log2;

public final class AppOpenAdSource extends RewardedAd {

    /**
     * Null until the load listener stores a successfully loaded ad.
     */
    public AppOpenAd appOpenAd;

    public AppOpenAdSource(ServerGlobalConfig serverGlobalConfig, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(serverGlobalConfig, item, source);
    }

    @Override
    public final void load(Application application, LoadTrackingAdListener loadTrackingAdListener) {
        // The source's id is the ad unit; the item's id is only the place ("start", "enter").
        String adPlaceID = this.source.getAdPlaceID();
        AdRequest adRequest = new AdRequest.Builder().build();
        Log2.get().info("load open ad with testMode:" + adPlaceID + "->" + adRequest.isTestDevice(application));
        AppOpenLoadListener listenerX = new AppOpenLoadListener(this, loadTrackingAdListener);
        // The SDK answers asynchronously through the listener, with either the ad or an error.
        AppOpenAd.load(application, adPlaceID, adRequest, listenerX);
    }


    @Override
    public final void show(FragmentActivity activity) {
        AppOpenAd currentAd = this.appOpenAd;
        // Before a successful load this returns quietly, with no failure callback.
        if (currentAd != null) {
            currentAd.show(activity);
        }
    }

}
