package app.ads;

import d9.h_2;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

/**
 * Each unit owns its own CountingAdListener, whose next starts out null.
 */
public abstract class ActivityAdUnit extends Ad {

    public final CountingAdListener listener;

    public ActivityAdUnit(ServerGlobalConfig config, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(config, item, source);
        h_2.j(config, "config");
        this.listener = new CountingAdListener();
    }


    public abstract void show(androidx.fragment.app.v_2 activity);

}
