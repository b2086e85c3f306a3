/*
 * Loads a native ad for one configured unit through the SDK's AdLoader. The ad reaches this object
 * through NativeAdListener, which sets nativeAd and later ecpm. Load success and failure go to a
 * NativeAdEvents built with the tracking listener.
 */
package ads;

import logging.Log2;

import android.app.Application;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.ads.LoadTrackingAdListener;

public final class NativeAdLoader extends app.ads.NativeAd {

    /**
     * Null until the SDK delivers an ad.
     */
    public NativeAd nativeAd;

    public NativeAdLoader(ServerGlobalConfig serverGlobalConfig, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(serverGlobalConfig, item, source);
    }


    @Override
    public final void load(Application application, LoadTrackingAdListener loadTrackingAdListener) {
        String adPlaceID = source.getAdPlaceID();

        NativeAdListener listener = new NativeAdListener(this);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(application, adPlaceID).forNativeAd(listener);
        // Unlike the fullscreen loader, this passes the inherited loader field and a null third
        // argument to NativeAdEvents.
        adLoaderBuilder.withAdListener(new NativeAdEvents(this, this.loader, null, loadTrackingAdListener));

        // Options for Native Ads
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        AdLoader adLoader = adLoaderBuilder.build();
        String str = "load native ad with testMode:" + adPlaceID + "->";

        // The same request is both logged and loaded, so the test-mode flag in the log matches the
        // request that is sent.
        AdRequest build = new AdRequest.Builder().build();

        str += build.isTestDevice(application);


        Log2.get().info(str);
        adLoader.loadAd(build);

    }
}
