/*
 * Gates warn and debug output behind two static flags, both off by default. Enabled messages go to
 * Logger with TAG wrapped in brackets and the caller's tag prefixed.
 */
package net.calnovan.log;

import app.util.log.Logger;

public class Log2 {
    public static String TAG = "KS_LOG";
    public static boolean debugEnabled = false;
    public static boolean warnEnabled = false;

    public static void warn(String tag, String msg) {
        if (warnEnabled) {
            // For example, tag "SystemUtils" and msg "x" become "[KS_LOG]" and "[SystemUtils]: x".
            Logger.warn(String.format("[%s]", TAG), String.format("[%s]: ", tag) + msg, "19");
        }
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Logger.debug(String.format("[%s]", TAG), String.format("[%s]: ", tag) + msg, "25");
        }
    }
}
