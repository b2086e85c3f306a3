/*
 * Continuation that records the resumed value for a suspending call on an o0_2 instance and
 * re-enters the static e with that service when resumed. The iterator and collector fields are not
 * set in this class and start null.
 */
package app.country;

import app.coroutine.Continuation;
import com.google.android.gms.internal.measurement.o0_2;
import continuations.ContinuationImpl;
import functions.BillingErrorHolder;
import java.util.Iterator;

public final class MeasurementSuspendContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int resultFlags;
    public BillingErrorHolder collector;
    public final o0_2 service;

    public MeasurementSuspendContinuation(o0_2 service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags and keeps the lower bits, then passes two nulls and
        // this object to e.
        this.resultFlags |= Integer.MIN_VALUE;
        return o0_2.e(this.service, null, null, this);
    }
}
