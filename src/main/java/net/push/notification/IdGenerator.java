package net.push.notification;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out request codes, one per PendingIntent, so that intents don't replace each other. */
public class IdGenerator {
    public static IdGenerator instance;
    /**
     * Starts at the epoch seconds mod 100000, so ids differ across restarts. For example
     * 1700000123 s gives 123, and the first id is 124.
     */
    public final AtomicInteger counter = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000));

    public int nextId() {
        return counter.incrementAndGet();
    }
}
