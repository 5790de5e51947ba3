/*
 * An RxJava Action singleton that, each time it runs, writes the warning "disposed" through Timber
 * and records in Metrics how long that took.
 */
package app.common;

import app.util.text.LogFormatter;

public final class DisposeLogTask implements io.reactivex.rxjava3.functions.Action {
    /**
     * The single shared instance, created in the static initializer. The class holds no state, so
     * one instance can serve all callers.
     */
    public static final DisposeLogTask INSTANCE;

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        String message = "disposed";
        Object[] args = new Object[0];
        timber.log.Timber.w(message, args);
        app.util.perf.Metrics.record("com.soldalio.naren.common.TRTCManager$setup$1.run", System.currentTimeMillis() - startTime);
    }

    static {
        long startTime = System.currentTimeMillis();
        DisposeLogTask instance = new DisposeLogTask();
        INSTANCE = instance;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.TRTCManager$setup$1.<clinit>");
    }

    public DisposeLogTask() {
        long startTime = System.currentTimeMillis();
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.TRTCManager$setup$1.<init>");
    }
}
