/*
 * RxJava Consumer that runs the held action each time it receives an item. It logs through Timber
 * and records the elapsed time in Metrics.
 */
package app.util.extension;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class RunAfter<T> implements io.reactivex.rxjava3.functions.Consumer {
    public final Function0 $action;

    @Override
    public void accept(Object tick) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        Timber.d("Run...");
        this.$action.invoke();
        Metrics.record("com.soldalio.naren.util.extension.KotlinExtensionKt$runAfter$1.accept", System.currentTimeMillis() - currentTimeMillis2);
        Metrics.record("com.soldalio.naren.util.extension.KotlinExtensionKt$runAfter$1.accept", System.currentTimeMillis() - currentTimeMillis);
    }

    public RunAfter(Function0 action) {
        long currentTimeMillis = System.currentTimeMillis();
        this.$action = action;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$runAfter$1.<init>");
    }
}
