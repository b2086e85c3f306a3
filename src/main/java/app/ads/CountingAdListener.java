package app.ads;

import a7.k1_2;

import app.adreport.AdReportSender;

import d9.h_2;

import free.vpn.unlimited.fast.client.ConfigServerUtil;
import free.vpn.unlimited.fast.core.Core;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import n9.Function0;

/**
 * Like TrackingAdListener, but it also keeps AdManager.openAdCount in step with the open and close
 * events.
 */
public final class CountingAdListener implements AdListener {

    public AdListener next = null;

    @Override
    public final void onAdShowed(Ad ad) {
        h_2.j(ad, "ad");
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdShowed(ad);
        }

        String action = "show";
        if (h_2.d(action, "show")) {
            ConfigServerUtil.getStore().putLong(System.currentTimeMillis(), "last_ad");
        }

        // The AdReportSender is built with the same action string checked above, "show".
        AdReportSender report = new AdReportSender(action, ad, null);
        k8.c_2.r(Core.scope, v9.h0_2.b, 0, report, 2);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        h_2.j(ad, "ad");
        String tag = ad.tag;
        ServerGlobalConfig config = ad.config;
        ServerGlobalConfig.Item item = ad.item;
        AdClickReportTask clickTask = new AdClickReportTask(config, item, tag, null);
        k8.c_2.r(AdManager.scope, v9.h0_2.b, 0, clickTask, 2);
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdClicked(ad);
        }

        // An exception from onComplete is caught so the click report still follows.
        try {
            Function0 it = ad.onComplete;
            if (it != null) {
                c9.w_2 onComplete = (c9.w_2) it.invoke();
            }
        } catch (Exception e) {
            k1_2.s().a(e);
        }
        // A click leaves "last_ad" untouched; only a show writes it.
        String action = "click";
        if (h_2.d(action, "show")) {
            ConfigServerUtil.getStore().putLong(System.currentTimeMillis(), "last_ad");
        }
        AdReportSender adReportSender = new AdReportSender(action, ad, null);
        k8.c_2.r(Core.scope, v9.h0_2.b, 0, adReportSender, 2);
    }

    @Override
    public final void onAdClosed(Ad ad) {
        h_2.j(ad, "ad");
        // Every close lowers the shared counter by one, paired with the increment in onAdOpened.
        AdManager.openAdCount.decrementAndGet();
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdClosed(ad);
        }

    }

    @Override
    public final void onAdOpened(Ad ad) {
        h_2.j(ad, "ad");
        AdManager.openAdCount.incrementAndGet();
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdOpened(ad);
        }

    }

    /**
     * A failure neither increments nor decrements openAdCount; only open and close change it.
     */
    @Override
    public final void onAdFailed(Ad ad, AdError error) {
        h_2.j(ad, "ad");
        AdListener listener = this.next;
        if (listener != null) {
            listener.onAdFailed(ad, error);
        }

    }
}
