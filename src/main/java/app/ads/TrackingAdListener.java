/*
 * Turns shows and clicks into reports: a show records its time under last_ad and sends a show
 * report, and a click bumps the click count, runs the ad's onComplete hook and sends a click
 * report, with both reports launched on the IO dispatcher in Core.scope. Load, close and dismiss
 * events are only passed to next.
 */
package app.ads;

import logging.Log2;

import app.adreport.AdReportSender;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.client.ConfigServerUtil;
import free.vpn.unlimited.fast.core.Core;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import kotlin.jvm.functions.Function0;

public final class TrackingAdListener implements AdEventHandler {

    public final AdEventHandler next = null;

    @Override
    public final void onAdShowed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdShowed(ad);
        }

        String action = "show";
        if (Intrinsics.areEqual(action, "show")) {
            // The stored value is System.currentTimeMillis, written before the report is queued.
            ConfigServerUtil.INSTANCE.getMmkv().encode("last_ad", System.currentTimeMillis());
        }

        AdReportSender report = new AdReportSender("show", ad);
        kotlinx.coroutines.BuildersKt.launch(Core.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, report);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        String tag = ad.tag;
        ServerGlobalConfig config = ad.config;
        ServerGlobalConfig.Item item = ad.item;
        ClickCountIncrement clickTask = new ClickCountIncrement(item, config, null);
        // The click count task runs in AdManager.scope rather than Core.scope, and is started
        // before the hook and the report.
        kotlinx.coroutines.BuildersKt.launch(AdManager.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, clickTask);
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdClicked(ad);
        }
        // Any exception from onComplete is caught and logged, so a broken hook cannot stop the
        // click report.
        try {
            Function0 it = ad.onComplete;
            if (it != null) {
                kotlin.Unit onComplete = (kotlin.Unit) it.invoke();
            }
        } catch (Exception e) {
            Log2.get().error(e);
        }
        String action = "click";
        if (Intrinsics.areEqual(action, "show")) {
            ConfigServerUtil.INSTANCE.getMmkv().encode("last_ad", System.currentTimeMillis());
        }
        // The report is launched fire-and-forget; this method neither waits for it nor sees its
        // failures.
        AdReportSender adReportSender = new AdReportSender(action, ad);
        kotlinx.coroutines.BuildersKt.launch(Core.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, adReportSender);
    }

    /**
     * No report is sent for a load here.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }

    }

    @Override
    public final void onAdClosed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdClosed(ad);
        }

    }

    @Override
    public final void onAdDismissed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdEventHandler listener = this.next;
        if (listener != null) {
            listener.onAdDismissed(ad);
        }

    }
}
