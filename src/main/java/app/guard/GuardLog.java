/*
 * Holds one LogWriter tagged MobGuard, which every getLogger() call returns.
 */
package app.guard;

import net.writer.LogWriter;

/** The MobGuard log. */
public final class GuardLog {
    private static final LogWriter logger = new LogWriter("MobGuard");

    private GuardLog() {
    }

    public static LogWriter getLogger() {
        return logger;
    }
}
