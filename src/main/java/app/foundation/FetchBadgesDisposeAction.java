/*
 * Logs a "disposed" warning and records how long that took under its own metrics label.
 * AppGlobalState attaches it with doOnDispose to the fetchUserBadgesSignal subscription.
 */
package app.foundation;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import app.util.perf.Metrics;

public final class FetchBadgesDisposeAction implements Action {
    public static final FetchBadgesDisposeAction INSTANCE;
    static {
        INSTANCE = new FetchBadgesDisposeAction();
    }

    @Override
    public final void run() {
        long startTimeInMills = System.currentTimeMillis();
        Timber.w("disposed");
        Metrics.record("com.soldalio.naren.foundation.AppGlobalState$4.run", System.currentTimeMillis() - startTimeInMills);
    }

}
