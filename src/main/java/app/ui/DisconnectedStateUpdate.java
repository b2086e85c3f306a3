package app.ui;

import app.coroutine.Continuation;
import app.coroutine.ContinuationImpl;
import app.coroutine.CoroutineSingletons;
import app.function.Function2;
import app.util.CoroutineScope;
import app.util.Intrinsics;
import app.util.Unit;
import free.vpn.unlimited.fast.MainActivity;
import free.vpn.unlimited.fast.R;
import free.vpn.unlimited.fast.core.Core;

/**
 * Coroutine body that returns the main screen to its idle look. It never suspends.
 */
public final class DisconnectedStateUpdate extends ContinuationImpl implements Function2 {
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
        Intrinsics.throwOnFailure(result);

        Core core = Core.INSTANCE;
        // false is published before the views change, so state observers and the screen stay in
        // step.
        Core.getStateLiveData().setValue(false);

        Object i = MainActivity.LAUNCH_SPEC;
        this.activity.setStatus(R.string.status_not_connect);
        // The status indicator uses INVISIBLE (4) and keeps its space. Details and connectedInfo
        // use GONE (8) and collapse.
        this.activity.getBinding().statusIndicator.setVisibility(4);
        this.activity.getBinding().loadingView.setVisibility(8);
        this.activity.getBinding().connectButton.setImageResource(R.drawable.icon_vpn_on);
        this.activity.getBinding().connectButton.setEnabled(true);
        this.activity.getBinding().detailsView.setVisibility(8);
        this.activity.getBinding().connectedInfo.setVisibility(8);
        // Listener 7 replaces the listener set by the connected state.
        this.activity.getBinding().connectButton.setOnClickListener(new MainClickListener(this.activity, 7));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The argument must be a CoroutineScope or the cast throws. The result is always Unit.
        DisconnectedStateUpdate disconnectedStateUpdate = (DisconnectedStateUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        disconnectedStateUpdate.invokeSuspend(unit);
        return unit;
    }
}
