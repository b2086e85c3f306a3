/*
 * A coroutine body, bound to a ConnectingActivity, that asks the activity to update its animation
 * view using a ConnectingLayoutFactory built for that activity. create copies the captured
 * activity into a fresh instance for each run. invoke builds that instance and runs invokeSuspend
 * straight through, because the body has no suspension point.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.ConnectingActivity;

import logging.Log2;

public final class MapFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ConnectingActivity activity;

    public MapFetcher(ConnectingActivity connectingActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = connectingActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MapFetcher(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            ConnectingActivity connectingActivity = this.activity;
            ConnectingActivity.updateAnimation(connectingActivity, connectingActivity.animationView, new ConnectingLayoutFactory(connectingActivity, 0));
        } catch (Exception exception) {
            // Any exception from the animation update is logged at verbose level and swallowed, so
            // the coroutine still completes normally with Unit.
            Log2.logger().logVerbose("toMap error:" + exception);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapFetcher MapGestureHandler = (MapFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MapGestureHandler.invokeSuspend(unit);
        return unit;
    }
}
