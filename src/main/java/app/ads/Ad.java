/*
 * Holds the shared state of one ad placement: the constructor copies the style and place ids out
 * of the config item and source and stamps a fresh random id, and getStyle can override the stored
 * style while AdLoader reports sandbox mode.
 */
package app.ads;

import logging.Log2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public abstract class Ad {

    public final ServerGlobalConfig config;

    public final ServerGlobalConfig.Item item;

    public final ServerGlobalConfig.Source source;
    public int style;

    public final String sourcePlaceId;

    public final String sourceName;

    public final String networkName;

    public final String uuid;

    public final String placeId;

    public double ecpm;

    public Function0 onComplete;

    public String tag;

    public Ad(ServerGlobalConfig config, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        this.config = config;
        this.item = item;
        this.source = source;
        this.style = item.getAdStyle();
        this.sourcePlaceId = source.getAdPlaceID();
        this.sourceName = source.getAdSourceName();
        // The network name is the same for every instance, whatever the source says.
        this.networkName = "admob";
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
        this.uuid = id;
        this.placeId = item.getAdPlaceID();
    }

    public abstract void load(Application app, LoadTrackingAdListener listener);


    public final int getStyle() {
        AdLoader loader = AdLoader.INSTANCE;
        int result;
        if (AdLoader.isSandbox()) {
            Log2.get().debug("is sb");
            // In sandbox mode, styles below 10 become 2 and the rest become 12, so a stored style
            // of 5 yields 2 and 15 yields 12; outside sandbox the field is returned unchanged.
            result = this.style < 10 ? 2 : 12;
        } else {
            result = this.style;
        }

        return result;
    }

}
