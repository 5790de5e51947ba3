/*
 * Writes the app's method trace through Timber. Entry lines are verbose and show a message with
 * its location, exit lines show method, elapsed milliseconds and result, and the debug, warning
 * and error lines carry a tag. The alias methods below all forward to logEnter or logExit, so
 * changing those two formats changes every alias.
 */
package app.util.log;

import timber.log.Timber;

/** The app's method log: entry and exit lines of the instrumented methods, and tagged messages. */
public final class Logger {
    private Logger() {
    }

    public static void logEnter(String tag, String message, String line) {
        Timber.tag(tag).v("%s (%s)", message, line);
    }

    public static void logExit(String className, String method, long elapsedMs, Object result) {
        // The leading arrow tells exit lines apart from entry lines: with method foo, 12 ms and
        // result 3, the line reads as the arrow followed by foo [12ms] = 3.
        Timber.tag(className).v("\u21e0 %s [%dms] = %s", method, elapsedMs, result);
    }

    public static void logError(String tag, String message, String line) {
        Timber.tag(tag).e("%s (%s)", message, line);
    }

    public static void warn(String tag, String message, String line) {
        Timber.tag(tag).w("%s (%s)", message, line);
    }

    public static void debug(String tag, String message, String line) {
        Timber.tag(tag).d("%s (%s)", message, line);
    }

    /**
     * This overload takes no tag, so Timber chooses the tag for the line itself.
     */
    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void error(String format, Object... args) {
        Timber.e(format, args);
    }

    // The names the callers in other packages use for the same entry and exit lines.

    public static void info(String tag, String message, String line) {
        logEnter(tag, message, line);
    }

    public static void i(String tag, String message, String line) {
        logEnter(tag, message, line);
    }

    public static void enter(String tag, String message, String line) {
        logEnter(tag, message, line);
    }

    public static void logInfo(String tag, String message, String line) {
        logEnter(tag, message, line);
    }

    public static void logWithLocation(String tag, String message, String line) {
        logEnter(tag, message, line);
    }

    public static void timing(String className, String method, long elapsedMs, Object result) {
        logExit(className, method, elapsedMs, result);
    }

    public static void exit(String className, String method, long elapsedMs, Object result) {
        logExit(className, method, elapsedMs, result);
    }

    public static void logTiming(String className, String method, long elapsedMs, Object result) {
        logExit(className, method, elapsedMs, result);
    }

    public static void logResult(String className, String method, long elapsedMs, Object result) {
        logExit(className, method, elapsedMs, result);
    }

    /**
     * The boolean is boxed to Object and printed as true or false in the exit line.
     */
    public static void logTimingFlag(String className, String method, long elapsedMs, boolean result) {
        logExit(className, method, elapsedMs, result);
    }
}
