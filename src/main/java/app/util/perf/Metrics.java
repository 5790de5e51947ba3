package app.util.perf;

import timber.log.Timber;

/** The app's one timing sink: each instrumented method reports its name and how long it took. */
public final class Metrics {
    private Metrics() {
    }

    public static void record(String name, long elapsedMs) {
        // Only calls over 100 ms are logged; exactly 100 ms is dropped.
        if (elapsedMs > 100) {
            Timber.v("%s took %d ms", name, elapsedMs);
        }
    }

    /** The name some callers use for {@link #record}. */
    public static void recordDuration(String name, long elapsedMs) {
        record(name, elapsedMs);
    }
}
