package ads;

import logging.Log2;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.lg;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.ads.NativeAd;
import app.ads.LoadTrackingAdListener;

import x3.e2_2;
import x3.f0_2;

import z3.g0_2;

/**
 * Native ad unit. NativeAdListener stores the loaded ad in nativeAd and the paid value in ecpm.
 */
public final class NativeAdLoader extends NativeAd {

    public e4.c_2 nativeAd;

    public NativeAdLoader(ServerGlobalConfig serverGlobalConfig, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(serverGlobalConfig, item, source);
    }


    @Override
    public final void load(Application application, LoadTrackingAdListener loadTrackingAdListener) {
        onLoadStart();

        String adPlaceID = item.getAdPlaceID();

        q3.d_2 adLoaderBuilder = new q3.d_2(application, adPlaceID);
        f0_2 loaderClient = adLoaderBuilder.b;

        NativeAdListener listener = new NativeAdListener(this);
        try {
            loaderClient.C0(new di(1, listener));
        } catch (RemoteException e) {
            // Only logged; the load still goes ahead without the ad listener attached.
            g0_2.k("Failed to add google native ad listener", e);
        }
        // The load result goes to this unit, its base listener and the tracking listener.
        adLoaderBuilder.b(new e2_2(this, this.listener, loadTrackingAdListener));

        // Options for Native Ads
        try {
            loaderClient.Z3(new lg(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            // Only logged; the load still goes ahead.
            g0_2.k("Failed to specify native ad options", e);
        }

        // Built only after the listeners and options are attached to the builder.
        q3.e_2 adLoader = adLoaderBuilder.a();
        String str = "load native ad with testMode:" + adPlaceID + "->";

        u6.c_2 requestBuilder = new u6.c_2(11);

        q3.f_2 build = new q3.f_2(requestBuilder);

        str += build.a.a(application);


        Log2.get().info(str);
        adLoader.a(build);

    }
}
