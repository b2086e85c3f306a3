/*
 * A coroutine body that measures how long it takes to reach a host, using InetAddress.isReachable
 * with the given timeout and timing the check with the elapsed-realtime clock. create copies the
 * captured host and timeout into a fresh instance. invoke runs that instance and returns the boxed
 * Long that invokeSuspend produces.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;

public final class PingProbe extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String host;
    public final int timeoutMs;

    public PingProbe(String str, int i2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = str;
        this.timeoutMs = i2;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PingProbe(this.host, this.timeoutMs, continuation);
    }

    // Returns the round trip in milliseconds, or -1 when the host is unreachable.
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The start time is taken before the host name is resolved, so the lookup time is included
        // in the measured latency.
        long start = SystemClock.elapsedRealtime();
        long latency = -1;
        try {
            if (InetAddress.getByName(this.host).isReachable(this.timeoutMs)) {
                latency = SystemClock.elapsedRealtime() - start;
            }
        } catch (Exception unused) {
        }
        return new Long(latency);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PingProbe) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
