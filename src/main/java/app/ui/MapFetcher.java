package app.ui;

import checks.Intrinsics;

import free.vpn.unlimited.fast.ConnectingActivity;

import logs.Log2;

/**
 * Coroutine body that moves the connecting screen on to the map animation.
 */
public final class MapFetcher extends coroutines.ContinuationImpl implements functions.Function2 {
    public final ConnectingActivity activity;

    public MapFetcher(ConnectingActivity connectingActivity, app.coroutine.Continuation continuation) {
        super(2, continuation);
        this.activity = connectingActivity;
    }

    @Override
    public final app.coroutine.Continuation create(Object obj, app.coroutine.Continuation continuation) {
        return new MapFetcher(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutinestate.CoroutineSingletons suspended = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        // Any exception from updateAnimation is logged at verbose level and swallowed, so the
        // coroutine always completes with Unit.
        try {
            ConnectingActivity connectingActivity = this.activity;
            ConnectingActivity.updateAnimation(connectingActivity, connectingActivity.animationView, new ConnectingLayoutFactory(connectingActivity, 0));
        } catch (Exception exception) {
            Log2.logger().logVerbose("toMap error:" + exception);
        }
        return units.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapFetcher MapGestureHandler = (MapFetcher) create((scopes.CoroutineScope) obj, (app.coroutine.Continuation) obj2);
        units.Unit unit = units.Unit.INSTANCE;
        MapGestureHandler.invokeSuspend(unit);
        return unit;
    }
}
