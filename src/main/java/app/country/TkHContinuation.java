/*
 * Continuation that records the resumed value and flag bits for a suspending call on a tk instance
 * and calls its h method when resumed.
 */
package app.country;

import app.coroutine.Continuation;
import com.google.android.gms.internal.ads.tk;
import continuations.ContinuationImpl;

public final class TkHContinuation extends ContinuationImpl {
    public int resultFlags;
    public Object result;
    public final tk owner;

    public TkHContinuation(tk owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags and keeps its lower bits before passing this object to
        // h.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.h(this);
    }
}
