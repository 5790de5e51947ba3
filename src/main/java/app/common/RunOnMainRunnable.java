/*
 * Wraps a Runnable so runOnMain can time it. run calls the wrapped task on whichever thread runs
 * the wrapper and records the elapsed time under a fixed metric name.
 */
package app.common;

import app.util.text.LogFormatter;

public final class RunOnMainRunnable
implements Runnable {
    public final Runnable runnable;

    @Override
    public final void run() {
        long l = System.currentTimeMillis();
        // If the wrapped task throws, the exception propagates and the metric below is not
        // recorded.
        this.runnable.run();
        app.util.perf.Metrics.record("com.soldalio.naren.common.ThreadManager$Companion$runOnMain$1.run", System.currentTimeMillis() - l);
    }

    public RunOnMainRunnable(Runnable runnable) {
        long l = System.currentTimeMillis();
        this.runnable = runnable;
        LogFormatter.reportElapsed(l, "com.soldalio.naren.common.ThreadManager$Companion$runOnMain$1.<init>");
    }
}
