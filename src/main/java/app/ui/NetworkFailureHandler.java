package app.ui;

import checks.Intrinsics;

import free.vpn.unlimited.fast.MapsActivity;
import free.vpn.unlimited.fast.R;

import logs.Log2;

/**
 * Coroutine body for a failed network request. It makes the same UI change as a map load failure,
 * followed by a verbose log line.
 */
public final class NetworkFailureHandler extends coroutines.ContinuationImpl implements functions.Function2 {
    public final MapsActivity activity;

    public NetworkFailureHandler(MapsActivity mapsActivity, app.coroutine.Continuation continuation) {
        super(2, continuation);
        this.activity = mapsActivity;
    }

    @Override
    public final app.coroutine.Continuation create(Object obj, app.coroutine.Continuation continuation) {
        return new NetworkFailureHandler(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutinestate.CoroutineSingletons suspended = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        MapsActivity mapsActivity = this.activity;
        databinding.MapsBinding binding = mapsActivity.binding;
        // A null binding throws an uninitialized-property error named mBinding, so this must run
        // only after the activity has set it.
        if (binding != null) {
            binding.loadingView.setVisibility(8);
            databinding.MapsBinding currentBinding = this.activity.binding;
            if (currentBinding != null) {
                currentBinding.statusText.setText(mapsActivity.getString(R.string.loading_failed));
                // Reached only after both UI updates succeed; an exception above skips this log
                // line.
                Log2.logger().logVerbose("Network request failed");
                return units.Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NetworkFailureHandler networkFailureHandler = (NetworkFailureHandler) create((scopes.CoroutineScope) obj, (app.coroutine.Continuation) obj2);
        units.Unit unit = units.Unit.INSTANCE;
        networkFailureHandler.invokeSuspend(unit);
        return unit;
    }
}
