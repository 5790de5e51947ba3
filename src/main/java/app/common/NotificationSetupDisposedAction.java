/*
 * A shared RxJava action that logs a warning tagged disposed when it runs and holds no state.
 * setup attaches it as the dispose hook of the activation signal.
 */
package app.common;

import app.util.text.LogFormatter;
import app.util.perf.Metrics;

public final class NotificationSetupDisposedAction implements io.reactivex.rxjava3.functions.Action {
    /**
     * Created once in the static initializer and reused, since the action has no fields.
     */
    public static final NotificationSetupDisposedAction INSTANCE;

    static {
        long startReport = System.currentTimeMillis();
        INSTANCE = new NotificationSetupDisposedAction();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.NotificationManager$setup$1.<clinit>");
    }

    @Override
    public final void run() {
        long startReport = System.currentTimeMillis();
        Object[] args = new Object[0];
        timber.log.Timber.w("disposed", args);
        Metrics.record("com.soldalio.naren.common.NotificationManager$setup$1.run", System.currentTimeMillis() - startReport);
    }

    public NotificationSetupDisposedAction() {
        long startReport = System.currentTimeMillis();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.NotificationManager$setup$1.<init>");
    }
}
