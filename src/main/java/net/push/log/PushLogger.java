/*
 * Holds the one LogWriter, tagged MobPush, that the push code logs through.
 */
package net.push.log;

import net.writer.LogWriter;

/** The MobPush log. */
public final class PushLogger {
    public static final LogWriter instance = new LogWriter("MobPush");

    private PushLogger() {
    }

    public static LogWriter getInstance() {
        return instance;
    }
}
