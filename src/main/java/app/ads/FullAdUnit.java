/*
 * Full-screen variant of ActivityAdUnit that adds no behaviour; its constructor only passes the
 * config, item and source up and null-checks the config.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

public abstract class FullAdUnit extends ActivityAdUnit {

    public FullAdUnit(ServerGlobalConfig config, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(config, item, source);
        Intrinsics.checkNotNullParameter(config, "config");
    }
}
