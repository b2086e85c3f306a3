/*
 * Base for ad units shown over an activity: each instance gets its own CountingAdListener when
 * built, and subclasses supply show to put the ad on screen.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

public abstract class ActivityAdUnit extends Ad {

    public final CountingAdListener listener;

    public ActivityAdUnit(ServerGlobalConfig config, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(config, item, source);
        Intrinsics.checkNotNullParameter(config, "config");
        this.listener = new CountingAdListener();
    }


    public abstract void show(androidx.fragment.app.FragmentActivity activity);

}
