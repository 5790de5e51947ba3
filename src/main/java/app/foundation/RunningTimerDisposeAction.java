/*
 * Logs a "disposed" warning and records the elapsed time under its own metrics label.
 * AppGlobalState attaches it with doOnDispose to the runningTimer subscription.
 */
package app.foundation;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import app.util.perf.Metrics;

public final class RunningTimerDisposeAction implements Action {
  public static final RunningTimerDisposeAction INSTANCE;
  static {
    INSTANCE = new RunningTimerDisposeAction();
  }

  @Override
  public final void run() {
    long startTimeInMills = System.currentTimeMillis();
    Timber.w("disposed");
    Metrics.record("com.soldalio.naren.foundation.AppGlobalState$onApplicationCreate$1.run", System.currentTimeMillis() - startTimeInMills);
  }

}
