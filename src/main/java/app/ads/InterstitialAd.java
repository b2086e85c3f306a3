/*
 * Abstract base for interstitial ads: an ActivityAdUnit whose constructor only forwards config,
 * item and source to its parent.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

public abstract class InterstitialAd extends ActivityAdUnit {
    public InterstitialAd(ServerGlobalConfig config, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(config, item, source);
        Intrinsics.checkNotNullParameter(config, "config");
    }
}
