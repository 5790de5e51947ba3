/*
 * Static accessor that returns PushLogger.getInstance() as a LogWriter; the class cannot be
 * instantiated.
 */
package lib.sdk.push.device;

import net.push.log.PushLogger;
import net.writer.LogWriter;

/** The MobPush debug log. */
public final class DebugLog {
    private DebugLog() {
    }

    public static LogWriter getInstance() {
        return PushLogger.getInstance();
    }
}
