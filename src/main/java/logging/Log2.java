package logging;

import app.ui.CompositeLogger;

/** The app's logger: one forwarding CompositeLogger over the planted trees, under the accessor names callers use. */
public final class Log2 {
    private static final CompositeLogger FOREST = new CompositeLogger();

    public static CompositeLogger get() {
        return FOREST;
    }

    public static CompositeLogger getInstance() {
        return FOREST;
    }

    public static CompositeLogger logger() {
        return FOREST;
    }
}
