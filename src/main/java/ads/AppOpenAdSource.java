package ads;

import android.app.Application;
import android.os.RemoteException;

import androidx.fragment.app.v_2;

import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.ur;
import com.google.android.gms.internal.measurement.o0_2;

import free.vpn.unlimited.fast.core.ServerGlobalConfig;

import app.ads.RewardedAd;
import app.ads.LoadTrackingAdListener;

import logging.Log2;

import x3.e3_2;
import x3.j0_2;
import x3.n_2;
import x3.p_2;
import x3.r;

import z3.g0_2;

/**
 * App-open ad unit. It keeps the last loaded ad in appOpenAd, which show() uses.
 */
public final class AppOpenAdSource extends RewardedAd {

    public bb appOpenAd;

    public AppOpenAdSource(ServerGlobalConfig serverGlobalConfig, ServerGlobalConfig.Item item, ServerGlobalConfig.Source source) {
        super(serverGlobalConfig, item, source);
    }

    @Override
    public final void load(Application application, LoadTrackingAdListener loadTrackingAdListener) {
        String adPlaceID = this.item.getAdPlaceID();
        u6.c_2 requestBuilder = new u6.c_2(11);
        q3.f_2 adRequest = new q3.f_2(requestBuilder);
        Log2.get().info("load open ad with testMode:" + adPlaceID + "->" + adRequest.a.a(application));
        AppOpenLoadListener listenerX = new AppOpenLoadListener(this, loadTrackingAdListener);
        y6.g_2.n(adPlaceID, "adUnitId cannot be null.");
        y6.g_2.j("#008 Must be called on the main UI thread.");
        oe.a(application);
        // Two runtime flags pick the branch; either way listenerX is the receiver passed along for
        // the load result.
        if (((Boolean) mf.d.k()).booleanValue() && ((Boolean) r.d.c.a(oe.h9)).booleanValue()) {
            ur.b.execute(new i.g_2(application, adPlaceID, adRequest, listenerX, 4, 0));
        } else {
            el gmsCallback = new el();
            try {
                e3_2 eVarE = e3_2.e();
                n_2 clientFactory = p_2.f.b;
                j0_2 j0_2Var = (j0_2) new x3.g_2(clientFactory, application, eVarE, adPlaceID, gmsCallback).d(application, false);
                // A null client skips the request entirely, so this branch then sends no callback
                // at all.
                if (j0_2Var != null) {
                    // The load callback is attached before the request is sent, so the result has
                    // a receiver.
                    j0_2Var.F2(new ab(listenerX, adPlaceID));
                    j0_2Var.Y3(o0_2.x(application, adRequest.a));
                }
            } catch (RemoteException remoteException) {
                // Only logged; no failure is passed to listenerX from here.
                g0_2.l("#007 Could not call remote method.", remoteException);
            }
        }
    }


    @Override
    public final void show(v_2 activity) {
        // Does nothing if no ad has loaded yet. The ad is not cleared after showing, so a later
        // call reuses the same one.
        bb currentAd = this.appOpenAd;
        if (currentAd != null) {
            try {
                currentAd.a.X1(new t4.b_2(activity), currentAd.b);
            } catch (RemoteException remoteException) {
                // Only logged; the listener gets no show failure from here.
                g0_2.l("#007 Could not call remote method.", remoteException);
            }
        }
    }

}
