package logging;

import android.util.Log;

/**
 * A log tree: each call formats its entry and writes it through writeLog, which prints it to Android's log. Trees are
 * planted in LogForest; the short names (log, info, warn, error, debug) are the forms that the app's callers use.
 */
public abstract class LogTree {
    private static final String TAG = "free.vpn.unlimited.fast";

    public void logVerbose(String message, Object... args) {
        writeLog(null, message, args);
    }

    public void logDebug(String message, Object... args) {
        writeLog(null, message, args);
    }

    public void logInfo(String message, Object... args) {
        writeLog(null, message, args);
    }

    public void logWarn(String message, Object... args) {
        writeLog(null, message, args);
    }

    public void logError(Throwable t, String message, Object... args) {
        writeLog(t, message, args);
    }

    public void logThrowable(Throwable t) {
        writeLog(t, null);
    }

    public void logException(Exception e) {
        writeLog(e, null);
    }

    public void logDebugException(Exception e) {
        writeLog(e, null);
    }

    /** Formats the message with its arguments, adds the throwable's stack trace, and writes the entry. */
    protected void writeLog(Throwable t, String message, Object... args) {
        String text = message == null ? "" : (args.length > 0 ? String.format(message, args) : message);
        if (t != null) {
            text = text.isEmpty() ? Log.getStackTraceString(t) : text + "\n" + Log.getStackTraceString(t);
        }
        Log.println(Log.DEBUG, TAG, text);
    }

    public final void log(String message) {
        logDebug(message);
    }

    public final void debug(String message) {
        logDebug(message);
    }

    public final void info(String message) {
        logInfo(message);
    }

    public final void logNotice(String message) {
        logInfo(message);
    }

    public final void warn(String message) {
        logWarn(message);
    }

    public final void logWarning(Exception e) {
        logException(e);
    }

    public final void error(String message) {
        logError(null, message);
    }

    public final void error(Throwable t) {
        logThrowable(t);
    }

    public final void error(Throwable t, String message) {
        logError(t, message);
    }
}
