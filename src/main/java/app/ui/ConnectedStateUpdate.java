package app.ui;

import app.coroutine.Continuation;
import app.coroutine.ContinuationImpl;
import app.coroutine.CoroutineSingletons;
import app.function.Function2;
import app.util.CoroutineScope;
import app.util.Intrinsics;
import app.util.Unit;
import app.util.Utils;
import free.vpn.unlimited.fast.MainActivity;
import free.vpn.unlimited.fast.R;
import free.vpn.unlimited.fast.core.Core;

/**
 * Coroutine body that switches the main screen to its connected look. It never suspends, so each
 * run finishes in one pass.
 */
public final class ConnectedStateUpdate extends ContinuationImpl implements Function2 {
    public final MainActivity activity;

    public ConnectedStateUpdate(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectedStateUpdate(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(result);
        // The connected flag is published before any view changes, so observers see true even when
        // the node details below are skipped.
        Core.INSTANCE.getStateLiveData().setValue(true);
        Object i = MainActivity.LAUNCH_SPEC;
        this.activity.setStatus(R.string.status_connected);
        this.activity.getBinding().connectedInfo.setVisibility(0);
        // With no current node, the flag, the city text and the connectedInfo click listener keep
        // whatever they held before.
        if (Core.currentNode != null) {
            this.activity.getBinding().flagImage.setImageResource(Utils.countryFlag(this.activity, Core.currentNode.getCountry()));
            this.activity.getBinding().cityText.setText(Core.currentNode.getCity() + " ➤");
            this.activity.getBinding().connectedInfo.setOnClickListener(new MainClickListener(this.activity, 5));
        }
        this.activity.getBinding().statusIndicator.setVisibility(0);
        this.activity.getBinding().loadingView.setVisibility(8);
        // Listener 6 replaces the listener set by the disconnected state, so the button's action
        // follows the icon.
        this.activity.getBinding().connectButton.setImageResource(R.drawable.icon_vpn_off);
        this.activity.getBinding().connectButton.setEnabled(true);
        this.activity.getBinding().connectButton.setOnClickListener(new MainClickListener(this.activity, 6));
        this.activity.getBinding().detailsView.setVisibility(0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The argument must be a CoroutineScope or the cast throws. A fresh instance runs each
        // time, and the result is always Unit.
        ConnectedStateUpdate connectedStateUpdate = (ConnectedStateUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        connectedStateUpdate.invokeSuspend(unit);
        return unit;
    }
}
