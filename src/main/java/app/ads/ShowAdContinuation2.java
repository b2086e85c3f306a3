/*
 * Carries the state of a suspended AdManager.showFullscreen call: its fields keep the source name,
 * place id, item, show flag, activity, pending intent and callback across the suspension, and e
 * stores the result, sets the top bit of stateBits and calls showFullscreen again with itself.
 */
package app.ads;

import android.app.PendingIntent;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

public final class ShowAdContinuation2 extends h9.c_2 {

    public Object result;

    public String adSourceName;

    public String adPlaceId;

    public ServerGlobalConfig.Item item;

    public boolean showAfterLoad;

    public androidx.fragment.app.v_2 activity;

    public PendingIntent pendingIntent;

    public n9.k_2 callback;

    public AdManager lastManager;

    public int stateBits;

    public final AdManager manager;

    public ShowAdContinuation2(AdManager manager, f9.d_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object e(Object result) {
        this.result = result;
        this.stateBits |= -2147483648;
        return AdManager.showFullscreen(this.manager, (androidx.fragment.app.v_2) null, (String) null, (String) null, (ServerGlobalConfig.Item) null, false, (n9.k_2) null, this);
    }
}
