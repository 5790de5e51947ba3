/*
 * Logs a "disposed" warning and records how long that took under its own metrics label.
 * AppGlobalState attaches it with doOnDispose to the onAuthenticatedSignal subscription.
 */
package app.foundation;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import app.util.perf.Metrics;

public final class AuthenticatedDisposeAction implements Action {
    public static final AuthenticatedDisposeAction INSTANCE;
    static {
        INSTANCE = new AuthenticatedDisposeAction();
    }

    @Override
    public final void run() {
        long startTimeInMills = System.currentTimeMillis();
        Timber.w("disposed");
        Metrics.record("com.soldalio.naren.foundation.AppGlobalState$2.run", System.currentTimeMillis() - startTimeInMills);
    }

}
