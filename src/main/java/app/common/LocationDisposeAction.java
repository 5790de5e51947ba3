/*
 * RxJava Action shared as one eagerly built INSTANCE. When run, it only writes a warning-level
 * "disposed" entry through Timber and records how long that took. It holds no state, so the single
 * instance behaves the same wherever it is passed.
 */
package app.common;

public final class LocationDisposeAction implements io.reactivex.rxjava3.functions.Action {
    public static final LocationDisposeAction INSTANCE;

    @Override
    public final void run() {
        long time = System.currentTimeMillis();
        Object[] formatArgs={};
        timber.log.Timber.w("disposed", formatArgs);
        app.util.perf.Metrics.record("com.soldalio.naren.common.BaiduLocationManager$init$1.run",
                System.currentTimeMillis() - time);
    }

    public LocationDisposeAction() {
        long time = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(time,"com.soldalio.naren.common.BaiduLocationManager$init$1.<init>");
    }

    static {
        long time = System.currentTimeMillis();
        INSTANCE = new LocationDisposeAction();
        app.util.text.LogFormatter.reportElapsed(time,"com.soldalio.naren.common.BaiduLocationManager$init$1.<clinit>");
    }
}
