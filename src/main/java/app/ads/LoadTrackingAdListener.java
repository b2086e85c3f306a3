package app.ads;

import app.adreport.AdReportSender;

import d9.h_2;

import free.vpn.unlimited.fast.client.ConfigServerUtil;
import free.vpn.unlimited.fast.core.Core;

/**
 * Forwards load results to next first, then reports them as "load" or "load_failed".
 */
public final class LoadTrackingAdListener implements AdLoadListener {

    public final AdLoadListener next;

    /**
     * AdLoadCallback must be an AdLoadListener subtype to be stored in next.
     */
    public LoadTrackingAdListener(AdLoadCallback callback) {
        this.next = callback;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        h_2.j(ad, "ad");
        AdLoadListener listener = this.next;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }

        // "load" never matches "show", so loading never touches "last_ad".
        String action = "load";
        if (h_2.d(action, "show")) {
            ConfigServerUtil.getStore().putLong(System.currentTimeMillis(), "last_ad");
        }

        AdReportSender report = new AdReportSender(action, ad, null);
        k8.c_2.r(Core.scope, v9.h0_2.b, 0, report, 2);
    }

    @Override
    public final void onAdFailed(Ad ad, AdError error) {
        h_2.j(ad, "ad");
        AdLoadListener listener = this.next;
        if (listener != null) {
            listener.onAdFailed(ad, error);
        }

        // The failure report is sent even when next is null.
        String action = "load_failed";
        if (h_2.d(action, "show")) {
            ConfigServerUtil.getStore().putLong(System.currentTimeMillis(), "last_ad");
        }

        AdReportSender report = new AdReportSender(action, ad, null);
        k8.c_2.r(Core.scope, v9.h0_2.b, 0, report, 2);
    }
}
