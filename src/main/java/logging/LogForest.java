package logging;

import java.util.Arrays;

/** The planted log trees; a CompositeLogger in forwarding mode hands each entry to all of them. */
public final class LogForest {
    public static volatile LogTree[] trees = new LogTree[0];

    public static synchronized void plant(LogTree tree) {
        LogTree[] next = Arrays.copyOf(trees, trees.length + 1);
        next[trees.length] = tree;
        trees = next;
    }
}
