/*
 * Holds one eagerly created AutoUpdateManager in INSTANCE; the class has no state or behavior
 * apart from reporting how long its static setup and its constructor took.
 */
package app.common;

public final class AutoUpdateManager {
    public static final AutoUpdateManager INSTANCE;

    static {
        long startTime = System.currentTimeMillis();
        INSTANCE = new AutoUpdateManager();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AutoUpdateManager.<clinit>");
    }

    public AutoUpdateManager() {
        long startTime = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AutoUpdateManager.<init>");
    }
}
