/*
 * Plays one raw audio resource at a time through ExoPlayer. playSound first stops and releases
 * everything in players, then creates a SoundPlayer, registers it under its random key and starts
 * it, looping or not. stopAll is the teardown path and removes each released player from the map.
 * Each SoundPlayer builds its key and its prepared ExoPlayer lazily, on first access. Entry, exit
 * and timing of each step go to Logger, LogFormatter and Metrics.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.soldalio.naren.R;
import com.soldalio.naren.core.CoreApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.util.text.LogFormatter;

public final class SoundManager {

    public final CoreApplication application;
    /**
     * Maps each live player's UUID key to the player. playSound clears it through stopAll before
     * adding the new player.
     */
    public final HashMap<String, SoundPlayer> players;

    public SoundManager(CoreApplication application) {
        long startTime = System.currentTimeMillis();
        // The application also serves as the Context each SoundPlayer builds its ExoPlayer with. A
        // null application is rejected here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        players = new HashMap<>();
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager.<init>");
    }

    /**
     * Handles one playback of one raw resource. Its ExoPlayer is released when stopped, so a
     * SoundPlayer is not reused; playSound creates a new one each time.
     */
    public static final class SoundPlayer {
        public final kotlin.Lazy key;
        public final kotlin.Lazy exoPlayer;

        public SoundPlayer(Context context, int resId) {
            long startTime = System.currentTimeMillis();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            KeyFactory keyFactory = KeyFactory.INSTANCE;
            // kotlin.lazy without a mode is synchronized. The UUID is generated once, on the first
            // getValue, and the same key is returned afterwards, so the map entry stays findable.
            this.key = kotlin.LazyKt.lazy(keyFactory);
            ExoPlayerFactory exoPlayerFactory = new ExoPlayerFactory(context, resId);
            // The player is created only when getExoPlayer is first called, not when the
            // SoundPlayer is constructed.
            this.exoPlayer = kotlin.LazyKt.lazy(exoPlayerFactory);
            LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$SoundPlayer.<init>");
        }

        public final SimpleExoPlayer getExoPlayer() {
            long startTime = System.currentTimeMillis();
            // The first call triggers ExoPlayerFactory; later calls return the same prepared
            // player.
            SimpleExoPlayer player = (SimpleExoPlayer) this.exoPlayer.getValue();
            LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$SoundPlayer.getExoPlayer");
            return player;
        }

        /**
         * A stateless supplier of a fresh random UUID string, shared by all SoundPlayers through
         * INSTANCE.
         */
        public static final class KeyFactory extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
            public static final SoundManager.SoundPlayer.KeyFactory INSTANCE;

            @Override
            public String invoke() {
                long startTime = System.currentTimeMillis();
                long invokeStartTime = System.currentTimeMillis();
                // A random version-4 UUID in its 36-character text form, so keys of different
                // players do not collide in practice.
                String value = UUID.randomUUID().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "UUID.randomUUID().toString()");
                LogFormatter.reportTwoElapsed(invokeStartTime, "com.soldalio.naren.common.SoundManager$SoundPlayer$key$2.invoke", startTime, "com.soldalio.naren.common.SoundManager$SoundPlayer$key$2.invoke");
                return value;
            }

            static {
                long startTime = System.currentTimeMillis();
                KeyFactory instance = new KeyFactory();
                INSTANCE = instance;
                LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$SoundPlayer$key$2.<clinit>");
            }

            public KeyFactory() {
                super(0);
                long startTime = System.currentTimeMillis();
                LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$SoundPlayer$key$2.<init>");
            }
        }

        public static final class ExoPlayerFactory extends kotlin.jvm.internal.Lambda<SimpleExoPlayer> implements kotlin.jvm.functions.Function0<SimpleExoPlayer> {
            public final Context context;
            public final int resId;

            @Override
            public SimpleExoPlayer invoke() {
                long startTime = System.currentTimeMillis();
                long invokeStartTime = System.currentTimeMillis();
                // Builds a player for the given context, points it at the raw resource through a
                // rawresource URI, and prepares it so that play() can start it without further
                // setup.
                SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
                Uri uri = RawResourceDataSource.buildRawResourceUri(resId);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "RawResourceDataSource.buildRawResourceUri(resId)");
                MediaItem mediaItem = MediaItem.fromUri(uri);

                player.setMediaItem(mediaItem);
                // prepare must come after setMediaItem; preparing with no media item set leaves
                // nothing to load.
                player.prepare();
                player.addListener(new ExoPlayerListener());

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(player, "SimpleExoPlayer.Builder(…         })\n            }");
                app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager$SoundPlayer$exoPlayer$2.invoke", System.currentTimeMillis() - invokeStartTime);
                app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager$SoundPlayer$exoPlayer$2.invoke", System.currentTimeMillis() - startTime);
                return player;
            }

            public ExoPlayerFactory(Context context, int resId) {
                super(0);
                long startTime = System.currentTimeMillis();
                this.context = context;
                this.resId = resId;
                LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.SoundManager$SoundPlayer$exoPlayer$2.<init>");
            }
        }
    }

    /**
     * Stops and releases any current sound, then starts resId on a new player. With isLooping true
     * the repeat mode is REPEAT_MODE_ONE, so the sound repeats until stopAll; with false it plays
     * once.
     */
    public final void playSound(int resId, boolean isLooping) {
        long startTime = System.currentTimeMillis();
        // Builds the entry log text. For example, resId 5 with isLooping true gives ⇢
        // playSound[resId="5", isLooping="true"].
        StringBuilder builder = LogFormatter.newBuilderThreeStrings("⇢ ", "playSound", "[");
        builder.append(String.format("%s=\"%s\"", "resId", Integer.valueOf(resId)));
        if (0 + 1 != 0) {
            builder.append(", ");
        }
        app.util.log.Logger.logEnter("SoundManager",
                builder.append(String.format("%s=\"%s\"", "isLooping", Boolean.valueOf(isLooping))).append("]").toString(),
                "109");
        long playSoundStartTime = System.currentTimeMillis();
        // This must run before the new player is added; otherwise the new player would be stopped
        // and released along with the old ones.
        this.stopAll();
        SoundPlayer player = new SoundPlayer(application, resId);
        Map<String, SoundPlayer> players = this.players;
        long keyStartTime = System.currentTimeMillis();
        // Reading the lazy key here fixes its value before insertion, and stopAll later iterates
        // that same UUID string.
        String key = (String) player.key.getValue();
        app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager$SoundPlayer.getKey", System.currentTimeMillis() - keyStartTime);
        players.put(key, player);
        long playStartTime = System.currentTimeMillis();
        StringBuilder playBuilder = LogFormatter.newBuilderThreeStrings("⇢ ", "play", "[");
        long playLogTime = LogFormatter.logFormatted("%s=\"%s\"", new Object[]{"isLooping", isLooping}, playBuilder, "]", "SoundManager$SoundPlayer", "109");
        // getExoPlayer creates and prepares the player on this first call, so the setup cost falls
        // here.
        player.getExoPlayer().setRepeatMode(isLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.getExoPlayer().play();
        app.util.log.Logger.logExit("SoundManager$SoundPlayer", "play", System.currentTimeMillis() - playLogTime, "void");
        app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager$SoundPlayer.play", System.currentTimeMillis() - playStartTime);
        app.util.log.Logger.logExit("SoundManager", "playSound", System.currentTimeMillis() - playSoundStartTime, "void");
        app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager.playSound", System.currentTimeMillis() - startTime);
    }

    /**
     * Starts the calling sound with looping on. It keeps playing until stopAll runs or another
     * playSound starts.
     */
    public final void playSoundCalling() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("SoundManager", LogFormatter.concatFourStrings("⇢ ", "playSoundCalling", "[", "]"), "109");
        long callStartTime = System.currentTimeMillis();
        playSound(R.raw.calling, true);
        LogFormatter.logAndReportElapsed(callStartTime, "SoundManager", "playSoundCalling", "void", startTime, "com.soldalio.naren.common.SoundManager.playSoundCalling");
    }

    /**
     * This also passes true, so the new-message sound loops as well until it is stopped.
     */
    public final void playSoundNewMessage() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("SoundManager", LogFormatter.concatFourStrings("⇢ ", "playSoundNewMessage", "[", "]"), "109");
        long callStartTime = System.currentTimeMillis();
        playSound(R.raw.new_message, true);
        LogFormatter.logAndReportElapsed(callStartTime, "SoundManager", "playSoundNewMessage", "void", startTime, "com.soldalio.naren.common.SoundManager.playSoundNewMessage");
    }

    /**
     * For each tracked player, stops playback, releases its resources and then removes it from the
     * map, logging and timing each stage. An empty map does nothing beyond the logging.
     */
    public final void stopAll() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("SoundManager", LogFormatter.concatFourStrings("⇢ ", "stopAll", "[", "]"), "109");
        long stopAllStartTime = System.currentTimeMillis();

        for (String key : this.players.keySet()) {
            SoundPlayer player = this.players.get(key);
            // playSound only stores non-null players, so this check passes for every stored entry.
            if (player != null) {
                long stopStartTime = System.currentTimeMillis();
                app.util.log.Logger.logEnter("SoundManager$SoundPlayer", "⇢ stop[]", "109");
                long stopCallStartTime = System.currentTimeMillis();
                player.getExoPlayer().stop();
                app.util.log.Logger.logExit("SoundManager$SoundPlayer", "stop", System.currentTimeMillis() - stopCallStartTime, "void");
                app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager$SoundPlayer.stop", System.currentTimeMillis() - stopStartTime);
                long releaseStartTime = System.currentTimeMillis();
                app.util.log.Logger.logEnter("SoundManager$SoundPlayer", "⇢ release[]", "109");
                long releaseCallStartTime = System.currentTimeMillis();
                // release comes after stop and frees the player permanently. getExoPlayer would
                // still return this released instance, so the entry is removed next.
                player.getExoPlayer().release();
                app.util.log.Logger.logExit("SoundManager$SoundPlayer", "release", System.currentTimeMillis() - releaseCallStartTime, "void");
                app.util.perf.Metrics.record("com.soldalio.naren.common.SoundManager$SoundPlayer.release", System.currentTimeMillis() - releaseStartTime);
                this.players.remove(key);
            }
        }

        LogFormatter.logAndReportElapsed(stopAllStartTime, "SoundManager", "stopAll", "void", startTime, "com.soldalio.naren.common.SoundManager.stopAll");
    }
}
