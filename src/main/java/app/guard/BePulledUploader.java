package app.guard;

/**
 * Reports that this app was pulled up by MobGuard for another app's work. The report goes to
 * MobTech's server, which can't be had here, so it is written to the guard log.
 */
public class BePulledUploader extends Thread {
    public final String duid;
    public final String appKey;
    public final String pkg;
    public final String guardId;
    public final String workId;

    public BePulledUploader(String duid, String appKey, String pkg, String guardId, String workId) {
        // The thread name makes this work show up as mob-guard-pulled in thread dumps.
        super("mob-guard-pulled");
        this.duid = duid;
        this.appKey = appKey;
        this.pkg = pkg;
        this.guardId = guardId;
        this.workId = workId;
    }

    @Override
    public void run() {
        // Fields are joined as given, so a null field prints as "null" instead of throwing.
        GuardLog.getLogger().info("[MobGuard] pulled by " + pkg + " (appkey " + appKey + ", duid " + duid
                + ", guard " + guardId + ", work " + workId + ")");
    }
}
