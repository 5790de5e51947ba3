package app.util.trace;

import timber.log.Timber;

/**
 * A traced method call: the class and method, then each argument as {@code name="value"}, joined by
 * ", ", logged when sent.
 */
public final class TraceEvent {
    private final String className;
    private final String method;
    public final StringBuilder text = new StringBuilder();
    public int argumentCount;

    public TraceEvent(String className, String method) {
        this.className = className;
        this.method = method;
    }

    public TraceEvent put(String name, Object value) {
        // Post-increment puts ", " before every argument but the first; argumentCount ends as the
        // number of put calls.
        if (argumentCount++ != 0) {
            text.append(", ");
        }
        // Values go through %s, so null prints "null" and quotes inside values stay unescaped,
        // e.g. id="7", ok="true".
        text.append(String.format("%s=\"%s\"", name, value));
        return this;
    }

    public TraceEvent putBoolean(String name, boolean value) {
        return put(name, value);
    }

    public TraceEvent putInt(String name, int value) {
        return put(name, value);
    }

    public void send() {
        // text is never cleared, so sending again logs the same arguments.
        Timber.tag(className).v("\u21e2 %s(%s)", method, text);
    }

    // b, c and d are the names most call sites use for put, putBoolean and send.

    public TraceEvent b(String name, Object value) {
        return put(name, value);
    }

    public TraceEvent c(String name, boolean value) {
        return putBoolean(name, value);
    }

    public void d() {
        send();
    }
}
