/*
 * Coroutine body that puts the main screen into its connected look. It publishes true to the
 * shared core state LiveData and sets the connected status text. It shows the connected-node
 * panel, the connection time and the secure tag, hides the loading bar, and makes the switch an
 * enabled off control. invoke builds a fresh instance through create and runs invokeSuspend once
 * with Unit, so the body finishes in one pass without suspending. It writes views and calls
 * LiveData.setValue, so it has to run on the main thread.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import utils.AppUtils;
import free.vpn.unlimited.fast.MainActivity;
import free.vpn.unlimited.fast.R;
import free.vpn.unlimited.fast.core.Core;

public final class ConnectedStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose binding is updated, handed on to every copy that create makes.
     */
    public final MainActivity activity;

    public ConnectedStateUpdate(MainActivity mainActivity, Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance bound to the same activity and the given continuation, and
        // the first argument is ignored.
        return new ConnectedStateUpdate(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any state or view changes.
        kotlin.ResultKt.throwOnFailure(result);
        Core.INSTANCE.getStateLiveData().setValue(true);
        Object i = MainActivity.LAUNCH_SPEC;
        this.activity.setStatus(R.string.status_connected);
        this.activity.getBinding().vgConnectedNode.setVisibility(0);
        // Node details and the node click listener are set only when a current node exists;
        // otherwise the panel is still shown but keeps its earlier contents and listener.
        if (Core.currentNode != null) {
            this.activity.getBinding().tvConnectedNodeIcon.setImageResource(AppUtils.getFlagResId(this.activity, Core.currentNode.getCountry()));
            // For example, a city of "Lyon" is shown as "Lyon ➤".
            this.activity.getBinding().tvConnectedNodeName.setText(Core.currentNode.getCity() + " ➤");
            this.activity.getBinding().vgConnectedNode.setOnClickListener(new MainClickListener(this.activity, 5));
        }
        this.activity.getBinding().tvConnTime.setVisibility(0);
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.activity.getBinding().pbLoading.setVisibility(8);
        this.activity.getBinding().btnSwitch.setImageResource(R.drawable.icon_vpn_off);
        this.activity.getBinding().btnSwitch.setEnabled(true);
        this.activity.getBinding().btnSwitch.setOnClickListener(new MainClickListener(this.activity, 6));
        this.activity.getBinding().vgTagSecure.setVisibility(0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The value from invokeSuspend is dropped, so callers always get Unit.
        ConnectedStateUpdate connectedStateUpdate = (ConnectedStateUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        connectedStateUpdate.invokeSuspend(unit);
        return unit;
    }
}
