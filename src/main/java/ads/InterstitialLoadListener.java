package ads;

import app.ads.AdError;

import app.ads.LoadTrackingAdListener;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.xj;

import x3.j0_2;

import x3.s_2;

import x3.u2_2;

import z3.g0_2;

/**
 * Receives the interstitial load result and forwards it to the tracking listener.
 */
public final class InterstitialLoadListener extends a4.b_2 {

    public final InterstitialAdSource adSource;
    public final LoadTrackingAdListener listener;

    public InterstitialLoadListener(InterstitialAdSource interstitialAdSource, LoadTrackingAdListener loadTrackingAdListener) {
        this.adSource = interstitialAdSource;
        this.listener = loadTrackingAdListener;
    }
    
    @Override
    public final void k(q3.l_2 loadAdError) {
        AdError adError = AdCoroutines.toAdError(loadAdError);
        this.listener.onAdFailed(this.adSource, adError);
    }

    @Override
    public final void l(Object obj) {
        final a4.a_2 interstitialAd = (a4.a_2) obj;
        final InterstitialAdSource interstitialAdSource = this.adSource;

        m0.c_2 paidEventListener = new m0.c_2(18, interstitialAdSource);
        // client may be null. Then neither the paid-event nor the content callback is attached,
        // yet the ad is still stored and reported loaded.
        j0_2 client = ((xj) interstitialAd).c;

        if (client != null) {
            try {
                client.Y0(new u2_2(paidEventListener));
            } catch (RemoteException remoteException) {
                // Only logged, so a failed registration does not stop the load from completing.
                g0_2.l("#007 Could not call remote method.", remoteException);
            }
        }
        com.google.ads.mediation.d_2 contentCallback = new com.google.ads.mediation.d_2(interstitialAdSource.listener, interstitialAdSource);
        if (client != null) {
            try {
                client.V3(new s_2(contentCallback));
            } catch (RemoteException remoteException) {
                g0_2.l("#007 Could not call remote method.", remoteException);
            }
        }

        // Stored before onAdLoaded, so the source already holds the ad during that callback.
        interstitialAdSource.interstitialAd = interstitialAd;
        this.listener.onAdLoaded(interstitialAdSource);
    }
}
