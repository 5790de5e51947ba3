/*
 * Logs a "disposed" warning and records the elapsed time under its own metrics label.
 * AppGlobalState attaches it with doOnDispose to the badgeUpdates subscription.
 */
package app.foundation;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import app.util.perf.Metrics;

public final class NewBadgeDisposeAction implements Action {
  public static final NewBadgeDisposeAction INSTANCE;
  static {
    INSTANCE = new NewBadgeDisposeAction();
  }

  @Override
  public final void run() {
    long startTimeInMills = System.currentTimeMillis();
    Timber.w("disposed");
    Metrics.record("com.soldalio.naren.foundation.AppGlobalState$onApplicationCreate$5.run", System.currentTimeMillis() - startTimeInMills);
  }

}
