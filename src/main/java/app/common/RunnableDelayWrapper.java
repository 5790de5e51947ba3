/*
 * Wraps a Runnable for delayed async work. run calls the wrapped task on the thread that runs the
 * wrapper and records its elapsed time under a fixed metric name.
 */
package app.common;

import app.util.text.LogFormatter;

public final class RunnableDelayWrapper
implements Runnable {
  public final Runnable runnable;

  @Override
  public final void run() {
    long l = System.currentTimeMillis();
    // An exception from the wrapped task propagates and skips the metric below.
    this.runnable.run();
    app.util.perf.Metrics.record("com.soldalio.naren.common.ThreadManager$Companion$runAsyncDelayed$1.run",
        System.currentTimeMillis() - l);
  }

  public RunnableDelayWrapper(Runnable runnable) {
    long l = System.currentTimeMillis();
    this.runnable = runnable;
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.ThreadManager$Companion$runAsyncDelayed$1.<init>");
  }
}
