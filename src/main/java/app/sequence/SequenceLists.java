/*
 * Collects a sequence into a list in one pass over its iterator.
 */
package app.sequence;

import app.collections.CollectionsKt;
import app.runtime.EmptyList;
import app.runtime.SequenceBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceLists extends SequenceBase {
    public static final List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        // Size is read off the iterator: none returns the shared empty list and one returns a
        // single-element list. Only two or more allocate an ArrayList; for a, b, c the loop adds
        // a, b, c and returns when the iterator ends.
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionsKt.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        while (true) {
            arrayList.add(next);
            if (!iterator.hasNext()) {
                return arrayList;
            }
            next = iterator.next();
        }
    }
}
