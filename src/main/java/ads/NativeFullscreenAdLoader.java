/*
 * Presents a native ad as a full-screen interstitial. load works like the plain native loader:
 * NativeFullscreenAdListener stores the ad, and NativeAdEvents routes the load results. show
 * launches an activity built by AdIntents.nativeFullscreen for this unit. If that launch fails,
 * the failure is reported to the unit's listener as an ad error with code -1.
 */
package ads;

import logging.Log2;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.ads.InterstitialAd;
import app.ads.LoadTrackingAdListener;
import app.ads.AdError;

import intents.AdIntents;

public final class NativeFullscreenAdLoader extends InterstitialAd {
    /**
     * Set when the SDK delivers the ad; show hands this whole unit to the activity it starts.
     */
    public NativeAd nativeAd;

    public NativeFullscreenAdLoader(ServerGlobalConfig serverGlobalConfig, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(serverGlobalConfig, item, source);
    }

    @Override
    public final void load(Application application, LoadTrackingAdListener loadTrackingAdListener) {
        String adPlaceID = source.getAdPlaceID();
        NativeFullscreenAdListener listener = new NativeFullscreenAdListener(this);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(application, adPlaceID).forNativeAd(listener);
        // The load result goes to the tracking listener; clicks go to this unit's listener.
        adLoaderBuilder.withAdListener(new NativeAdEvents(this, null, this.listener, loadTrackingAdListener));
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        Log2.get().info("load native ad with testMode:" + adPlaceID + "->" + adRequest.isTestDevice(application));
        adLoader.loadAd(adRequest);
    }

    @Override
    public final void show(FragmentActivity activity) {
        // Any exception from building or starting the intent is caught, so show never throws to
        // its caller.
        try {
            activity.startActivity(AdIntents.nativeFullscreen(activity, this));
        } catch (Exception e) {
            // The error is built from the code "-1" and the exception's message, and that message
            // may be null.
            AdError adError = new AdError(e, "-1", e.getMessage());
            listener.onAdFailed(this, adError);
        }
    }
}
