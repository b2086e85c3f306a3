/*
 * Wraps an interstitial ad unit. load requests an ad with the unit id from the source config and
 * passes the outcome to an InterstitialLoadListener, which fills interstitialAd on success. show
 * presents that ad in the given activity and does nothing before a successful load.
 */
package ads;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.ads.FullAdUnit;
import app.ads.LoadTrackingAdListener;

public final class InterstitialAdSource extends FullAdUnit {

    /**
     * Null until the load listener stores a loaded ad.
     */
    public InterstitialAd interstitialAd;

    public InterstitialAdSource(ServerGlobalConfig serverGlobalConfig, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(serverGlobalConfig, item, source);
    }

    
    @Override
    public final void load(Application application, LoadTrackingAdListener loadTrackingAdListener) {
        String adPlaceID = source.getAdPlaceID();
        AdRequest adRequest = new AdRequest.Builder().build();
        // This goes to standard output rather than the app logger, and it reports whether this
        // device is treated as a test device.
        StringBuilder sb = new StringBuilder();
        sb.append("load interstitial ad with testMode:");
        sb.append(adPlaceID);
        sb.append("->");
        sb.append(adRequest.isTestDevice(application));

        System.out.println(sb.toString());
        InterstitialAd.load(application, adPlaceID, adRequest, new InterstitialLoadListener(this, loadTrackingAdListener));
    }


    @Override
    public final void show(FragmentActivity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // When no ad has loaded yet, show ends quietly without any error callback.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
