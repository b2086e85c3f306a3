/*
 * Coroutine body that puts the main screen into its not-connected look, the reverse of the
 * connected update. It publishes false to the core state LiveData and sets the not-connected
 * status. It hides the connection time, loading bar, secure tag and node panel, and makes the
 * switch an enabled on control with a fresh click listener. invoke runs it once through create and
 * invokeSuspend with Unit, so it completes without suspending.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import free.vpn.unlimited.fast.MainActivity;
import free.vpn.unlimited.fast.R;
import free.vpn.unlimited.fast.core.Core;

public final class DisconnectedStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DisconnectedStateUpdate(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisconnectedStateUpdate(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        Core core = Core.INSTANCE;
        // setValue delivers false to active observers at once, before any of the views below
        // change.
        Core.getStateLiveData().setValue(false);

        Object i = MainActivity.LAUNCH_SPEC;
        this.activity.setStatus(R.string.status_not_connect);
        // 4 is View.INVISIBLE, so the time view keeps its space in the layout, unlike the views
        // set to 8 (View.GONE).
        this.activity.getBinding().tvConnTime.setVisibility(4);
        this.activity.getBinding().pbLoading.setVisibility(8);
        this.activity.getBinding().btnSwitch.setImageResource(R.drawable.icon_vpn_on);
        this.activity.getBinding().btnSwitch.setEnabled(true);
        this.activity.getBinding().vgTagSecure.setVisibility(8);
        this.activity.getBinding().vgConnectedNode.setVisibility(8);
        // The switch listener is replaced each time the disconnected state is applied.
        this.activity.getBinding().btnSwitch.setOnClickListener(new MainClickListener(this.activity, 7));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument is cast to CoroutineScope but create ignores it, and Unit is always
        // returned.
        DisconnectedStateUpdate disconnectedStateUpdate = (DisconnectedStateUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        disconnectedStateUpdate.invokeSuspend(unit);
        return unit;
    }
}
