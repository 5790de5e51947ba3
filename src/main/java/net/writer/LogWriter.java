package net.writer;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The push SDK's log writer (MobTools' log, PushLogger, the MCL and guard logs all hand out one of
 * these). It writes to the Android log under its tag. {@code a} and {@code c} are the names the
 * long-connection code calls for a debug line and for an error with its throwable.
 */
public class LogWriter {
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    /** priority is an android.util.Log level (3 debug … 6 error); the second value is unused. */
    public void log(int priority, int flags, String message) {
        // A null message is logged as the text "null".
        Log.println(priority, tag, String.valueOf(message));
    }

    public void info(String message) {
        log(Log.INFO, 0, message);
    }

    public void warn(String message) {
        log(Log.WARN, 0, message);
    }

    public void error(String message) {
        log(Log.ERROR, 0, message);
    }

    public void a(String message) {
        log(Log.DEBUG, 0, message);
    }

    public void c(Throwable t, String format, Object... args) {
        // String.format throws IllegalFormatException when the format and args disagree, so
        // nothing is logged then.
        log(Log.ERROR, 0, String.format(format, args) + "\n" + stackTraceOf(t));
    }

    public void logThrowable(Throwable t, String format, Object... args) {
        c(t, format, args);
    }

    public void logFormat(String format, Object[] args) {
        // args is passed as the varargs array itself.
        log(Log.DEBUG, 0, String.format(format, args));
    }

    public String stackTraceOf(Throwable t) {
        StringWriter sw = new StringWriter();
        // The full trace, causes included, is captured as text.
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public String formatThrowable(Throwable t) {
        return stackTraceOf(t);
    }
}
