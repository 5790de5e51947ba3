package sdk.core.push.exec;

import net.calnovan.log.PushUtils;

import java.util.concurrent.ThreadPoolExecutor;

/** The long connection's worker pool (reconnects, ping checks, closed sessions, pushes). */
public final class ThreadPools {
    /**
     * One pool shared by every long-connection task, built when the class loads.
     */
    public static final ThreadPoolExecutor executor = PushUtils.newThreadPool(4, "mcl-pool");

    private ThreadPools() {
    }
}
