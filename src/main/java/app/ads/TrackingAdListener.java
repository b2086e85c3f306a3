package app.ads;

import a7.k1_2;

import app.adreport.AdReportSender;

import d9.h_2;

import free.vpn.unlimited.fast.client.ConfigServerUtil;
import free.vpn.unlimited.fast.core.Core;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import n9.Function0;

/**
 * Passes each event on to next, if set, and on show and click also queues an AdReportSender with
 * Core.scope.
 */
public final class TrackingAdListener implements AdEventHandler {

    public final AdEventHandler next = null;

    @Override
    public final void onAdShowed(Ad ad) {
        // Forwards before recording, so next sees the show even if the store write below throws.
        h_2.j(ad, "ad");
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdShowed(ad);
        }

        // Only a "show" action stores the current time under "last_ad".
        String action = "show";
        if (h_2.d(action, "show")) {
            ConfigServerUtil.getStore().putLong(System.currentTimeMillis(), "last_ad");
        }

        AdReportSender report = new AdReportSender("show", ad, null);
        k8.c_2.r(Core.scope, v9.h0_2.b, 0, report, 2);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        h_2.j(ad, "ad");
        String tag = ad.tag;
        ServerGlobalConfig config = ad.config;
        ServerGlobalConfig.Item item = ad.item;
        // The click report goes out under AdManager.scope, ahead of forwarding and onComplete.
        AdClickReportTask clickTask = new AdClickReportTask(config, item, tag, null);
        k8.c_2.r(AdManager.scope, v9.h0_2.b, 0, clickTask, 2);
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdClicked(ad);
        }
        // An exception from onComplete is caught here so the "click" report below still goes out.
        try {
            Function0 it = ad.onComplete;
            if (it != null) {
                c9.w_2 onComplete = (c9.w_2) it.invoke();
            }
        } catch (Exception e) {
            k1_2.s().d(e);
        }
        // Clicks never update "last_ad", since "click" does not match "show".
        String action = "click";
        if (h_2.d(action, "show")) {
            ConfigServerUtil.getStore().putLong(System.currentTimeMillis(), "last_ad");
        }
        AdReportSender adReportSender = new AdReportSender(action, ad, null);
        k8.c_2.r(Core.scope, v9.h0_2.b, 0, adReportSender, 2);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        h_2.j(ad, "ad");
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }

    }

    @Override
    public final void onAdClosed(Ad ad) {
        h_2.j(ad, "ad");
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdClosed(ad);
        }

    }

    @Override
    public final void onAdDismissed(Ad ad) {
        h_2.j(ad, "ad");
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdDismissed(ad);
        }

    }
}
