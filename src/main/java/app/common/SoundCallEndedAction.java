/*
 * A Kotlin Function0 that calls stopAll on the given SoundManager, stopping and releasing every
 * player it tracks. The call's duration is recorded in Metrics and through LogFormatter.
 */
package app.common;

import app.util.text.LogFormatter;

public final class SoundCallEndedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * The manager whose stopAll runs on each invocation. It is held for the callback's whole
     * lifetime.
     */
    public final SoundManager soundManager;

    @Override
    public kotlin.Unit invoke() {
        long startTime = System.currentTimeMillis();
        long invokeStartTime = System.currentTimeMillis();
        this.soundManager.stopAll();
        app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager$playSoundCallEnded$1.invoke", System.currentTimeMillis() - invokeStartTime);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$playSoundCallEnded$1.invoke");
        return unit;
    }

    public SoundCallEndedAction(SoundManager soundManager) {
        // The 0 passed to Lambda is the arity of this no-argument function.
        super(0);
        long startTime = System.currentTimeMillis();
        this.soundManager = soundManager;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$playSoundCallEnded$1.<init>");
    }
}
