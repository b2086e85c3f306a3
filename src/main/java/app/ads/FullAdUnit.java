package app.ads;

import d9.h_2;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

/**
 * Adds nothing to ActivityAdUnit beyond its constructor.
 */
public abstract class FullAdUnit extends ActivityAdUnit {

    public FullAdUnit(ServerGlobalConfig config, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(config, item, source);
        h_2.j(config, "config");
    }
}
