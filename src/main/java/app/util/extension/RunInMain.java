/*
 * Runnable that logs through Timber, invokes the held action on whatever thread runs it, and
 * records the action's duration in Metrics.
 */
package app.util.extension;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class RunInMain implements Runnable {
    public final Function0 $action;

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        Timber.d("Run in Main...");
        // If the action throws, the exception propagates and no duration is recorded.
        this.$action.invoke();
        Metrics.record("com.soldalio.naren.util.extension.KotlinExtensionKt$runMain$2.run", System.currentTimeMillis() - currentTimeMillis);
    }

    public RunInMain(Function0 action) {
        long currentTimeMillis = System.currentTimeMillis();
        this.$action = action;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$runMain$2.<init>");
    }
}
