/*
 * Base for ads that each carry their own TrackingAdListener. The listener is created in the
 * constructor after the config, item and source are handed to Ad.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

public abstract class AdWithLoader extends Ad {
    public final TrackingAdListener loader;

    public AdWithLoader(ServerGlobalConfig config, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(config, item, source);
        this.loader = new TrackingAdListener();
        Intrinsics.checkNotNullParameter(config, "config");
    }
}
