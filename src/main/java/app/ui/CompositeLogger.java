/*
 * Routes every log call either to all trees planted in LogForest or to this tree's own writeLog,
 * chosen per call by the mutable mode field. Each override follows the same pattern. In forwarding
 * mode it walks LogForest.trees and calls the same method on each tree. Otherwise it calls
 * writeLog with the throwable, or null, and the message. The no-argument constructor selects
 * forwarding, while the int constructor accepts any mode.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import logging.LogForest;
import logging.LogTree;

// Mode 1 forwards every call to all planted trees; any other mode writes the entry itself.
public final class CompositeLogger extends LogTree {
    /**
     * The field is public and not final, so assigning it switches the routing for all later calls.
     * Each method reads it once into a local, so a single call takes only one path.
     */
    public int mode;

    public CompositeLogger() {
        // A plain instance therefore forwards to the planted trees and does not write entries
        // itself.
        this(1);
    }

    @Override
    public final void logDebugException(Exception exc) {
        int currentMode = mode;
        int index = 0;
        switch (currentMode) {
            case 1: {
                // The static array is read at the time of each call, so the current set of trees
                // is used. If the array is empty, nothing is logged at all.
                LogTree[] trees = LogForest.trees;
                int length = trees.length;
                while (index < length) {
                    trees[index].logDebugException(exc);
                    index++;
                }
                break;
            }
            default:
                // The exception-only variants pass the exception as the throwable and null as the
                // message. The formatted variants do the reverse and pass null as the throwable.
                writeLog(exc, null);
                break;
        }
    }

    @Override
    public final void logDebug(String str, Object... args) {
        int currentMode = mode;
        switch (currentMode) {
            case 1:
                // A null args array throws here, before any tree is called.
                Intrinsics.checkNotNullParameter(args, "args");
                for (LogTree tree : LogForest.trees) {
                    // Each tree receives its own copy of the arguments, so a tree that changes its
                    // array cannot affect the trees after it.
                    tree.logDebug(str, Arrays.copyOf(args, args.length));
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(args, "args");
                // The fallback also copies the arguments before handing them to writeLog.
                writeLog(null, str, Arrays.copyOf(args, args.length));
                return;
            }
        }
    }

    @Override
    public final void logVerbose(String str, Object... args) {
        int currentMode = mode;
        switch (currentMode) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                for (LogTree tree : LogForest.trees) {
                    tree.logVerbose(str, Arrays.copyOf(args, args.length));
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(args, "args");
                writeLog(null, str, Arrays.copyOf(args, args.length));
                return;
            }
        }
    }

    @Override
    public final void logThrowable(Throwable th) {
        int currentMode = mode;
        int index = 0;
        switch (currentMode) {
            case 1: {
                LogTree[] trees = LogForest.trees;
                int length = trees.length;
                while (index < length) {
                    trees[index].logThrowable(th);
                    index++;
                }
                break;
            }
            default:
                // As with exceptions, the throwable goes through alone with a null message.
                writeLog(th, null);
                break;
        }
    }

    @Override
    public final void logError(Throwable th, String str, Object... args) {
        int currentMode = mode;
        switch (currentMode) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                for (LogTree tree : LogForest.trees) {
                    tree.logError(th, str, Arrays.copyOf(args, args.length));
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(args, "args");
                // Of the formatted calls, only the error path hands writeLog a throwable together
                // with the message.
                writeLog(th, str, Arrays.copyOf(args, args.length));
                return;
            }
        }
    }

    @Override
    public final void logInfo(String str, Object... args) {
        int currentMode = mode;
        switch (currentMode) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                for (LogTree tree : LogForest.trees) {
                    tree.logInfo(str, Arrays.copyOf(args, args.length));
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(args, "args");
                writeLog(null, str, Arrays.copyOf(args, args.length));
                return;
            }
        }
    }

    @Override
    public final void logException(Exception exc) {
        int currentMode = mode;
        int index = 0;
        switch (currentMode) {
            case 1: {
                LogTree[] trees = LogForest.trees;
                int length = trees.length;
                while (index < length) {
                    trees[index].logException(exc);
                    index++;
                }
                break;
            }
            default:
                writeLog(exc, null);
                break;
        }
    }

    @Override
    public final void logWarn(String str, Object... args) {
        int currentMode = mode;
        switch (currentMode) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                for (LogTree tree : LogForest.trees) {
                    tree.logWarn(str, Arrays.copyOf(args, args.length));
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(args, "args");
                writeLog(null, str, Arrays.copyOf(args, args.length));
                return;
            }
        }
    }

    /**
     * The mode is not validated, so any value other than 1 selects the writeLog path.
     */
    public CompositeLogger(int mode) {
        this.mode = mode;
    }
}
