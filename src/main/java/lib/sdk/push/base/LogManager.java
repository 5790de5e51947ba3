/*
 * Static accessor that returns PushLogger.getInstance() as a LogWriter; the class cannot be
 * instantiated.
 */
package lib.sdk.push.base;

import net.push.log.PushLogger;
import net.writer.LogWriter;

/** Hands out the MobPush log. */
public final class LogManager {
    private LogManager() {
    }

    public static LogWriter getLogWriter() {
        return PushLogger.getInstance();
    }
}
