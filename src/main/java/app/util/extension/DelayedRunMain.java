/*
 * Runnable that logs the configured delay in seconds through Timber, then invokes the held action
 * and records how long the action took in Metrics.
 */
package app.util.extension;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class DelayedRunMain implements Runnable {
    public final Double $delaySeconds;
    public final Function0 $action;

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the delay value is logged; run itself does no waiting, so whoever schedules this
        // Runnable must apply the delay.
        Timber.d(LogFormatter.newBuilderWithString("Run in Main after ").append(this.$delaySeconds).append("s...").toString());
        this.$action.invoke();
        Metrics.record("com.soldalio.naren.util.extension.KotlinExtensionKt$runMain$1.run", System.currentTimeMillis() - currentTimeMillis);
    }

    public DelayedRunMain(Double delaySeconds, Function0 action) {
        long currentTimeMillis = System.currentTimeMillis();
        this.$delaySeconds = delaySeconds;
        this.$action = action;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.util.extension.KotlinExtensionKt$runMain$1.<init>");
    }
}
