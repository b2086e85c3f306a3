/*
 * A coroutine body that shows the same failure state on a MapsActivity as a load failure: it
 * changes the loading view's visibility and sets the loading_failed status text. It then records a
 * verbose log line. The log line is written only after both views are updated. If the binding is
 * unset, the body throws an uninitialized-property exception naming mBinding, and nothing is
 * logged.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.MapsActivity;
import free.vpn.unlimited.fast.R;

import logging.Log2;

public final class NetworkFailureHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MapsActivity activity;

    public NetworkFailureHandler(MapsActivity mapsActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mapsActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NetworkFailureHandler(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MapsActivity mapsActivity = this.activity;
        databinding.MapsBinding binding = mapsActivity.binding;
        if (binding != null) {
            // Both view updates depend on the binding being present, and each read of the field is
            // checked on its own.
            binding.loadingView.setVisibility(8);
            databinding.MapsBinding currentBinding = this.activity.binding;
            if (currentBinding != null) {
                currentBinding.statusText.setText(mapsActivity.getString(R.string.loading_failed));
                // The body reaches this line only when both binding reads succeeded.
                Log2.logger().logVerbose("Network request failed");
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores the value returned by invokeSuspend and always returns Unit.
        NetworkFailureHandler networkFailureHandler = (NetworkFailureHandler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        networkFailureHandler.invokeSuspend(unit);
        return unit;
    }
}
