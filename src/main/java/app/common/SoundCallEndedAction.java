package app.common;

import app.util.text.LogFormatter;

/**
 * Stops every sound managed by this SoundManager when invoked.
 */
public final class SoundCallEndedAction extends e.x.c.l_2 implements e.x.b.a<e.r_2> {
    public final SoundManager soundManager;

    @Override
    public e.r_2 invoke() {
        long startTime = System.currentTimeMillis();
        long invokeStartTime = System.currentTimeMillis();
        // This releases the players instead of just pausing them, so a later sound always starts
        // from a fresh player.
        this.soundManager.stopAll();
        app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager$playSoundCallEnded$1.invoke", System.currentTimeMillis() - invokeStartTime);
        e.r_2 unit = e.r_2.a;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$playSoundCallEnded$1.invoke");
        return unit;
    }

    public SoundCallEndedAction(SoundManager soundManager) {
        super(0);
        long startTime = System.currentTimeMillis();
        this.soundManager = soundManager;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$playSoundCallEnded$1.<init>");
    }
}
