/*
 * Holds a static, atomically settable initialized flag that starts false when the class loads.
 */
package util.log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LoggingState {

    public static final AtomicBoolean initialized;

    static {
        Logger.getLogger(LoggingState.class.getName());
        initialized = new AtomicBoolean(false);
    }
}
