/*
 * Thread factory that gives each pool thread the prefix plus a running number.
 */
package net.obverel.state.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the pool's threads "prefix-N". */
public class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet makes the first thread prefix-1 and keeps numbers distinct under
        // concurrent calls.
        return new Thread(r, prefix + "-" + count.incrementAndGet());
    }
}
