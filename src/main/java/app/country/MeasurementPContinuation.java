/*
 * Continuation that records the resumed value and flag bits for a suspending call on an o0_2
 * instance and re-enters its p method when resumed.
 */
package app.country;

import app.coroutine.Continuation;
import com.google.android.gms.internal.measurement.o0_2;
import continuations.ContinuationImpl;

public final class MeasurementPContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public o0_2 savedService;
    public final o0_2 service;

    public MeasurementPContinuation(o0_2 service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags and keeps its lower bits, then calls p with null and
        // this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.service.p(null, this);
    }
}
