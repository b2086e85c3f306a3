/*
 * A coroutine body that puts a MapsActivity into its load-failed state. It changes the visibility
 * of the activity's loading view and sets the status text to the loading_failed string. The
 * activity's binding must be set before this runs. If it is not, the body throws Kotlin's
 * uninitialized-property exception, which names mBinding.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.MapsActivity;
import free.vpn.unlimited.fast.R;

public final class MapLoadFailureHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MapsActivity activity;

    public MapLoadFailureHandler(MapsActivity mapsActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mapsActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MapLoadFailureHandler(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MapsActivity mapsActivity = this.activity;
        databinding.MapsBinding binding = mapsActivity.binding;
        // The binding is checked here and read again before the second view is updated. Each read
        // has its own check, so the status text is set only if the binding is still present.
        if (binding != null) {
            binding.loadingView.setVisibility(8);
            databinding.MapsBinding currentBinding = this.activity.binding;
            if (currentBinding != null) {
                currentBinding.statusText.setText(mapsActivity.getString(R.string.loading_failed));
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            // The call above always throws, so throw null never runs; it only ends the branch.
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapLoadFailureHandler mapLoadFailureHandler = (MapLoadFailureHandler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        mapLoadFailureHandler.invokeSuspend(unit);
        return unit;
    }
}
