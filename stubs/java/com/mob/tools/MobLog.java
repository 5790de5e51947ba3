/*
 * Stand-in for MobTools' MobLog (MobTech's SDK base library, which no registry serves): the
 * process-wide SDK log. Only getInstance() is called; it hands out the push SDK's log writer,
 * which writes to the Android log under the tag "MobTools".
 */
package com.mob.tools;

import net.writer.LogWriter;

public final class MobLog {
    private static final LogWriter instance = new LogWriter("MobTools");

    private MobLog() {
    }

    public static LogWriter getInstance() {
        return instance;
    }
}
