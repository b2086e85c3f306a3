package ads;

import logging.Log2;

import android.app.Application;
import android.os.RemoteException;

import androidx.fragment.app.v_2;

import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.lg;

import free.vpn.unlimited.fast.ads.NativeFullscreenAdsActivity;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.ads.InterstitialAd;
import app.ads.LoadTrackingAdListener;
import app.ads.AdError;

import intents.AdIntents;

import java.util.LinkedHashMap;

import x3.f0_2;

import z3.g0_2;

/**
 * Native ad shown fullscreen through its own activity. NativeFullscreenAdListener sets nativeAd
 * and ecpm.
 */
public final class NativeFullscreenAdLoader extends InterstitialAd {
    public e4.c_2 nativeAd;

    public NativeFullscreenAdLoader(ServerGlobalConfig serverGlobalConfig, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(serverGlobalConfig, item, source);
    }

    @Override
    public final void load(Application application, LoadTrackingAdListener loadTrackingAdListener) {
        String adPlaceID = item.getAdPlaceID();
        q3.d_2 adLoaderBuilder = new q3.d_2(application, adPlaceID);
        f0_2 loaderClient = adLoaderBuilder.b;
        NativeFullscreenAdListener listener = new NativeFullscreenAdListener(this);
        try {
            loaderClient.C0(new di(1, listener));
        } catch (RemoteException e) {
            // Only logged; the load still goes ahead without the ad listener attached.
            g0_2.k("Failed to add google native ad listener", e);
        }
        // The load result goes to the mediation callback together with the tracking listener.
        adLoaderBuilder.b(new com.google.ads.mediation.e_2(this, loadTrackingAdListener));
        try {
            loaderClient.Z3(new lg(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            // Only logged; the load still goes ahead.
            g0_2.k("Failed to specify native ad options", e);
        }
        // Built only after the listeners and options are attached to the builder.
        q3.e_2 adLoader = adLoaderBuilder.a();
        u6.c_2 requestBuilder = new u6.c_2(11);
        q3.f_2 adRequest = new q3.f_2(requestBuilder);
        Log2.get().info("load native ad with testMode:" + adPlaceID + "->" + adRequest.a.a(application));
        adLoader.a(adRequest);
    }

    @Override
    public final void show(v_2 activity) {
        try {
            LinkedHashMap pendingAds = NativeFullscreenAdsActivity.pendingAds;
            // Any exception here, e.g. when the activity cannot be started, is reported as a show
            // failure instead of propagating.
            activity.startActivity(AdIntents.nativeFullscreen(activity, this));
        } catch (Exception e) {
            // The code is always "-1"; the message may be null, since getMessage can return null.
            AdError adError = new AdError(e, "-1", e.getMessage());
            listener.onShowFailed(this, adError);
        }
    }
}
