/*
 * Forwards each display event to an optional next listener and adds bookkeeping around it: shows
 * and clicks are reported through AdReportSender on a background coroutine, clicks also bump a
 * click count and run the ad's onComplete hook, and open and close adjust a shared counter in
 * AdManager.
 */
package app.ads;

import logging.Log2;

import app.adreport.AdReportSender;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.client.ConfigServerUtil;
import free.vpn.unlimited.fast.core.Core;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import kotlin.jvm.functions.Function0;

/**
 * Like TrackingAdListener, but it also keeps AdManager.showingCount in step with the open and close
 * events.
 */
public final class CountingAdListener implements AdListener {

    /**
     * Null until a caller assigns it; every handler checks it before forwarding, so this listener
     * also works on its own.
     */
    public AdListener next = null;

    @Override
    public final void onAdShowed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdShowed(ad);
        }

        String action = "show";
        if (Intrinsics.areEqual(action, "show")) {
            // Records the show time in milliseconds under the key last_ad, in the store returned
            // by getMmkv.
            ConfigServerUtil.INSTANCE.getMmkv().encode("last_ad", System.currentTimeMillis());
        }

        AdReportSender report = new AdReportSender(action, ad);
        // The report runs on the IO dispatcher in Core.scope, so this callback returns without
        // waiting for it.
        kotlinx.coroutines.BuildersKt.launch(Core.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, report);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        String tag = ad.tag;
        ServerGlobalConfig config = ad.config;
        ServerGlobalConfig.Item item = ad.item;
        ClickCountIncrement clickTask = new ClickCountIncrement(item, config, null);
        // The click count is updated in AdManager.scope on IO before any forwarding, so it is
        // already started even if the next listener throws.
        kotlinx.coroutines.BuildersKt.launch(AdManager.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, clickTask);
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdClicked(ad);
        }

        // A failing onComplete hook is only logged, so the click report below is still sent.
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
        AdReportSender adReportSender = new AdReportSender(action, ad);
        kotlinx.coroutines.BuildersKt.launch(Core.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, adReportSender);
    }

    @Override
    public final void onAdClosed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Pairs with the increment in onAdOpened; an ad that fails without opening never touches
        // the counter.
        AdManager.showingCount.decrementAndGet();
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdClosed(ad);
        }

    }

    @Override
    public final void onAdOpened(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager.showingCount.incrementAndGet();
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdOpened(ad);
        }

    }

    @Override
    public final void onAdFailed(Ad ad, AdError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdFailed(ad, error);
        }

    }
}
