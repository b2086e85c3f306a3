package app.ui;

import android.os.SystemClock;

import checks.Intrinsics;

import java.net.InetAddress;

public final class PingProbe extends coroutines.ContinuationImpl implements functions.Function2 {
    public final String host;
    public final int timeoutMs;

    public PingProbe(String str, int i2, app.coroutine.Continuation continuation) {
        super(2, continuation);
        this.host = str;
        this.timeoutMs = i2;
    }

    public final app.coroutine.Continuation create(Object obj, app.coroutine.Continuation continuation) {
        return new PingProbe(this.host, this.timeoutMs, continuation);
    }

    // Returns the round trip in milliseconds, or -1 when the host is unreachable.
    public final Object invokeSuspend(Object obj) {
        coroutinestate.CoroutineSingletons suspended = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        // elapsedRealtime is monotonic, so a wall-clock change cannot skew the result. start is
        // taken before the name lookup, so latency includes DNS time: start 1000 and finish 1042
        // give 42.
        long start = SystemClock.elapsedRealtime();
        long latency = -1;
        try {
            // timeoutMs bounds only isReachable. An unresolvable host throws and leaves -1.
            if (InetAddress.getByName(this.host).isReachable(this.timeoutMs)) {
                latency = SystemClock.elapsedRealtime() - start;
            }
        } catch (Exception unused) {
        }
        return new Long(latency);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PingProbe) create((scopes.CoroutineScope) obj, (app.coroutine.Continuation) obj2)).invokeSuspend(units.Unit.INSTANCE);
    }
}
