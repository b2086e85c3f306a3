/*
 * Wraps a sequence together with a non-negative count and hands iteration to a new TakeIterator
 * built from this object.
 */
package app.sequence;

import app.runtime.Intrinsics;
import app.runtime.TakeIterator;

import java.util.Iterator;

public final class TakeSequence implements Sequence {
    public final int count;
    public final Sequence source;

    public TakeSequence(Sequence sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.source = sequence;
        this.count = count;
        // Zero is accepted. A negative count such as -2 throws IllegalArgumentException at
        // construction with "count must be non-negative, but was -2."
        if (count >= 0) {
            return;
        }
        StringBuilder sb = new StringBuilder("count must be non-negative, but was ");
        sb.append(count);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString().toString());
    }

    @Override // app.sequence.Sequence
    public Iterator iterator() {
        return new TakeIterator(this);
    }
}
