package app.util.trace;

import java.util.LinkedHashMap;
import java.util.Map;
import timber.log.Timber;

/** A traced method call: the class and method, the arguments put on it, logged when sent. */
public final class TraceEvent {
    private final String className;
    private final String method;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public TraceEvent(String className, String method) {
        this.className = className;
        this.method = method;
    }

    public TraceEvent put(String name, Object value) {
        params.put(name, value);
        return this;
    }

    public TraceEvent putBoolean(String name, boolean value) {
        return put(name, value);
    }

    public TraceEvent putInt(String name, int value) {
        return put(name, value);
    }

    public void send() {
        Timber.tag(className).v("\u21e2 %s%s", method, params);
    }
}
