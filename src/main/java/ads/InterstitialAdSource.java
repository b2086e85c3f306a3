package ads;

import android.app.Application;

import androidx.fragment.app.v_2;

import app.ads.FullAdUnit;

import app.ads.LoadTrackingAdListener;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

/**
 * Interstitial ad unit. The loaded ad is kept in interstitialAd until shown.
 */
public final class InterstitialAdSource extends FullAdUnit {

    /**
     * Null until a load succeeds; show() does nothing while it is null.
     */
    public a4.a_2 interstitialAd;

    public InterstitialAdSource(ServerGlobalConfig serverGlobalConfig, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(serverGlobalConfig, item, source);
    }

    
    @Override
    public final void load(Application application, LoadTrackingAdListener loadTrackingAdListener) {
        String adPlaceID = item.getAdPlaceID();
        u6.c_2 requestBuilder = new u6.c_2(11);
        q3.f_2 adRequest = new q3.f_2(requestBuilder);
        StringBuilder sb = new StringBuilder();
        sb.append("load interstitial ad with testMode:");
        sb.append(adPlaceID);
        sb.append("->");
        sb.append(adRequest.a.a(application));

        System.out.println(sb.toString());
        // The result arrives later through InterstitialLoadListener, which sets interstitialAd on
        // success.
        a4.a_2.a(application, adPlaceID, adRequest, new InterstitialLoadListener(this, loadTrackingAdListener));
    }


    @Override
    public final void show(v_2 activity) {
        a4.a_2 interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.b(activity);
        }
    }
}
