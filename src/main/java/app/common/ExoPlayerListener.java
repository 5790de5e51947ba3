/*
 * Player.Listener that traces playback-state changes and player errors and times each callback,
 * then hands each event to the interface's default implementation. Its log labels name a
 * SoundManager sound player.
 */
package app.common;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import app.util.text.LogFormatter;
import app.util.perf.Metrics;
import app.util.trace.TraceEvent;
import app.util.log.Logger;

public final class ExoPlayerListener implements Player.Listener {
    public ExoPlayerListener() {
        long currentTimeMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.common.SoundManager$SoundPlayer$exoPlayer$2$1$1.<init>");
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        long currentTimeMillis = System.currentTimeMillis();
        // The entry log holds the method name with its argument in brackets, such as
        // isPlaying="true".
        Logger.logEnter("SoundManager$SoundPlayer$exoPlayer$2$1$1",
                LogFormatter.newBuilderThreeStrings("\u21e2 ", "onIsPlayingChanged", "[")
                        .append(String.format("%s=\"%s\"", "isPlaying", Boolean.valueOf(isPlaying))).append("]").toString(), "109");
        long currentTimeMillis1 = System.currentTimeMillis();
        // Delegating to the interface default keeps the listener's stock handling; the elapsed
        // time reported next covers only this call.
        Player.Listener.super.onIsPlayingChanged(isPlaying);
        LogFormatter.logAndReportElapsed(currentTimeMillis1, "SoundManager$SoundPlayer$exoPlayer$2$1$1", "onIsPlayingChanged", "void",
                currentTimeMillis,
                "com.soldalio.naren.common.SoundManager$SoundPlayer$exoPlayer$2$1$1.onIsPlayingChanged");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        long currentTimeMillis = System.currentTimeMillis();
        TraceEvent event = new TraceEvent("SoundManager$SoundPlayer$exoPlayer$2$1$1", "onPlayerError");
        // The error object is put into the trace before the default handling runs.
        event.put("error", error);
        event.send();
        long currentTimeMillis1 = System.currentTimeMillis();
        Player.Listener.super.onPlayerError(error);
        Logger.logExit("SoundManager$SoundPlayer$exoPlayer$2$1$1", "onPlayerError",
                System.currentTimeMillis() - currentTimeMillis1, "void");
        Metrics.record("com.soldalio.naren.common.SoundManager$SoundPlayer$exoPlayer$2$1$1.onPlayerError",
                System.currentTimeMillis() - currentTimeMillis);
    }
}
