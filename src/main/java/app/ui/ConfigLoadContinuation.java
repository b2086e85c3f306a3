/*
 * Coroutine body that reports a failure, held in result, on the splash screen. An HttpException
 * with code 429 shows its message as status text and reveals two buttons wired to
 * SplashClickListener modes 2 and 3. Any other error, including a null result, shows the generic
 * config-failed string. Both paths finish by hiding the loading indicator. The body never
 * suspends, so invoke runs it to completion in one call.
 */
package app.ui;

import android.view.View;

import free.vpn.unlimited.fast.R;
import free.vpn.unlimited.fast.SplashActivity;

import network.HttpException;

public final class ConfigLoadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Cast to Throwable without a check, so any non-Throwable value makes invokeSuspend throw
     * ClassCastException; null passes the cast and takes the generic branch.
     */
    public final Object result;
    public final SplashActivity activity;

    public ConfigLoadContinuation(Object result, SplashActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Builds a new instance carrying the same captured failure and activity for the given
        // continuation; the value argument is ignored.
        return new ConfigLoadContinuation(result, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh copy and runs its body at once; nothing in the body suspends, so Unit is
        // returned directly.
        ConfigLoadContinuation next = (ConfigLoadContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any view is touched.
        kotlin.ResultKt.throwOnFailure(object);
        Throwable error = (Throwable) result;
        // Only status 429 takes this branch; for example, an HttpException with code 500 falls to
        // the else branch like any other error.
        if ((error instanceof HttpException) && ((HttpException) error).code == 429) {
            HttpException httpException = (HttpException) error;
            SplashActivity splashActivity = activity;
            int i = SplashActivity.INITIAL_VALUE;
            splashActivity.getBinding().tvStatus.setText(httpException.message);
            // In SplashClickListener, mode 2 calls openStorePage and mode 3 calls openTelegram.
            activity.getBinding().btnPrimary.setOnClickListener(new SplashClickListener(activity, 2));
            activity.getBinding().btnPrimary.setVisibility(View.VISIBLE);
            activity.getBinding().btnSecondary.setOnClickListener(new SplashClickListener(activity, 3));
            activity.getBinding().btnSecondary.setVisibility(View.VISIBLE);
        } else {
            SplashActivity splashActivity2 = activity;
            int i2 = SplashActivity.INITIAL_VALUE;
            splashActivity2.getBinding().tvStatus.setText(R.string.updating_config_failed);
        }
        // Runs after either branch, so the indicator stops whether or not the buttons were
        // revealed.
        activity.getBinding().loadingIndicator.setVisibility(View.INVISIBLE);
        return kotlin.Unit.INSTANCE;
    }
}
