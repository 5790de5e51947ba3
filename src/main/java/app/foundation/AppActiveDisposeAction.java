/*
 * Logs a "disposed" warning and records how long that took under a fixed metrics label.
 * AppGlobalState attaches it with doOnDispose to its app-activation subscription.
 */
package app.foundation;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import app.util.perf.Metrics;

public final class AppActiveDisposeAction implements Action {
  public static final AppActiveDisposeAction INSTANCE;
  static {
    INSTANCE = new AppActiveDisposeAction();
  }

  @Override
  public final void run() {
    long startTimeInMills = System.currentTimeMillis();
    Timber.w("disposed");
    Metrics.record("com.soldalio.naren.foundation.AppGlobalState$6.run", System.currentTimeMillis() - startTimeInMills);
  }

}
