/*
 * Coroutine body that restarts the connection by calling the activity's startV2Ray once, with no
 * view changes of its own. invoke casts its first argument to SectionItem and passes it to create,
 * which ignores it, so the argument only has to be of that type. The body then runs once with Unit
 * and does not suspend.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import model.SectionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import free.vpn.unlimited.fast.MainActivity;

public final class ResetConnectionUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ResetConnectionUpdate(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetConnectionUpdate(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before startV2Ray is called.
        kotlin.ResultKt.throwOnFailure(result);
        this.activity.startV2Ray();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object sectionItem, Object continuation) {
        // A fresh instance runs on each invoke, and Unit is always returned.
        ResetConnectionUpdate resetConnectionUpdate = (ResetConnectionUpdate) create((SectionItem) sectionItem, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resetConnectionUpdate.invokeSuspend(unit);
        return unit;
    }
}
