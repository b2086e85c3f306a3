/*
 * Lazily maps each element of the source sequence through the sequence's transform, one element
 * per next call.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class TransformingIterator implements Iterator {
    public final Iterator sourceIterator;
    public final TransformingSequence sequence;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.sequence = transformingSequence;
        // The source iterator is opened once, here, so this iterator makes a single pass.
        this.sourceIterator = transformingSequence.source.iterator();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        Function1 function1;
        function1 = this.sequence.transform;
        // The transform runs again on every next call, with nothing cached, and hasNext never
        // invokes it.
        return function1.invoke(this.sourceIterator.next());
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
