/*
 * Pairs a source sequence with a transform. Each iterator call starts a new TransformingIterator,
 * which reopens the source, and nothing is transformed until next is called.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {
    public final Sequence source;
    public final Function1 transform;

    public TransformingSequence(Sequence sequence, Function1 function1) {
        this.source = sequence;
        this.transform = function1;
    }

    @Override // app.sequence.Sequence
    public Iterator iterator() {
        return new TransformingIterator(this);
    }
}
