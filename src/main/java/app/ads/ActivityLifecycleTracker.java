/*
 * Listens to every activity lifecycle event but acts only on resume. When a MainActivity or
 * MapsActivity comes to the foreground, it asks the shared AdManager to check its ad fills. The
 * other callbacks only reject a null argument with an exception. Once it is registered with the
 * Application, it ties those screens' resumes to the ad refill.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import free.vpn.unlimited.fast.MainActivity;
import free.vpn.unlimited.fast.MapsActivity;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(final Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // instanceof also matches subclasses of either activity, so any screen extending them
        // triggers the check too. Other activities resuming do nothing.
        if ((activity instanceof MainActivity) || (activity instanceof MapsActivity)) {
            AdManager adRepository = AdManager.INSTANCE;
            adRepository.checkFillAll();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
