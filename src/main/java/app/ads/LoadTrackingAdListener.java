/*
 * Wraps a load callback so that each load outcome is first forwarded to it and then reported: a
 * success sends a load report and a failure a load_failed report, both launched on the IO
 * dispatcher in Core.scope.
 */
package app.ads;

import app.adreport.AdReportSender;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.client.ConfigServerUtil;
import free.vpn.unlimited.fast.core.Core;

public final class LoadTrackingAdListener implements AdLoadListener {

    /**
     * Holds the callback given to the constructor; it may be null, in which case only the reports
     * are sent.
     */
    public final AdLoadListener next;

    public LoadTrackingAdListener(AdLoadCallback callback) {
        this.next = callback;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdLoadListener listener = this.next;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }

        String action = "load";
        if (Intrinsics.areEqual(action, "show")) {
            ConfigServerUtil.INSTANCE.getMmkv().encode("last_ad", System.currentTimeMillis());
        }

        AdReportSender report = new AdReportSender(action, ad);
        kotlinx.coroutines.BuildersKt.launch(Core.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, report);
    }

    @Override
    public final void onAdFailed(Ad ad, AdError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdLoadListener listener = this.next;
        if (listener != null) {
            // The error is passed on as given, but the report built below carries only the action
            // and the ad.
            listener.onAdFailed(ad, error);
        }

        String action = "load_failed";
        if (Intrinsics.areEqual(action, "show")) {
            ConfigServerUtil.INSTANCE.getMmkv().encode("last_ad", System.currentTimeMillis());
        }

        AdReportSender report = new AdReportSender(action, ad);
        kotlinx.coroutines.BuildersKt.launch(Core.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, report);
    }
}
