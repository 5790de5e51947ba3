package app.push.handler;

import net.push.log.PushLogger;

/**
 * Counts the pushes handled on this device (MobPush reports these to MobTech's statistics host,
 * which can't be had here, so they are logged).
 */
public class StatsReporter {
    private static final StatsReporter instance = new StatsReporter();
    public int reported;

    public static StatsReporter getInstance() {
        return instance;
    }

    /**
     * Synchronized so concurrent pushes don't lose counts; offset is only written to the log.
     */
    public synchronized void report(String messageId, int offset, boolean notification) {
        reported++;
        PushLogger.getInstance().info("received " + (notification ? "notification " : "custom message ") + messageId + " offset " + offset);
    }
}
