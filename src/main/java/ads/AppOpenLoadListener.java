package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bb;

import app.ads.AdError;

import app.ads.LoadTrackingAdListener;

import x3.u2_2;

import z3.g0_2;

/**
 * Receives the app-open load result and forwards it to the tracking listener.
 */
public final class AppOpenLoadListener extends a4.b_2 {

    public final AppOpenAdSource adSource;
    public final LoadTrackingAdListener listener;

    public AppOpenLoadListener(AppOpenAdSource appOpenAdSource, LoadTrackingAdListener loadTrackingAdListener) {
        this.adSource = appOpenAdSource;
        this.listener = loadTrackingAdListener;

    }

    @Override
    public final void k(q3.l_2 loadAdError) {
        AdError adError = AdCoroutines.toAdError(loadAdError);

        this.listener.onAdFailed(this.adSource, adError);
    }

    @Override
    public final void l(Object obj) {
        bb appOpenAd = (bb) obj;
        final AppOpenAdSource source = this.adSource;

        m0.c_2 paidEventListener = new m0.c_2(19, source);

        try {
            appOpenAd.a.p2(new u2_2(paidEventListener));
        } catch (RemoteException remoteException) {
            // Only logged, so the ad is still stored and reported loaded without the paid-event
            // listener.
            g0_2.l("#007 Could not call remote method.", remoteException);


        }

        // The content callback is attached before the ad is stored and announced.
        appOpenAd.b.w = new com.google.ads.mediation.d_2(source.listener, source);
        // Stored before onAdLoaded, so the source already holds the ad during that callback.
        source.appOpenAd = appOpenAd;
        this.listener.onAdLoaded(source);
    }
}
