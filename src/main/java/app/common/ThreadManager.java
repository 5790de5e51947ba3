/*
 * Thread helper reached through the static Companion. runOnMain checks that the activity and
 * runnable are non-null, wraps the runnable in RunOnMainRunnable and posts it with
 * Activity.runOnUiThread, timing only the posting step. Android runs such a task at once when
 * called on the UI thread and queues it otherwise.
 */
package app.common;

import android.app.Activity;

import java.util.ArrayList;

import app.util.text.LogFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadManager {
    /**
     * Built once in the static block, and the only entry point for runOnMain.
     */
    public static final ThreadCompanion Companion;

    static {
        long l = System.currentTimeMillis();
        ThreadCompanion threadCompanion = new ThreadCompanion(null);
        Companion = threadCompanion;
        new ArrayList<>();
        app.util.perf.Metrics.record("com.soldalio.naren.common.ThreadManager.<clinit>", System.currentTimeMillis() - l);
    }

    public static final class ThreadCompanion {
        public final void runOnMain(Activity activity, Runnable runnable) {
            long l = System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(runnable, "runnable");
            // Called from the UI thread, the task runs before this returns and its time is
            // included in the metric below. From any other thread it is only queued.
            activity.runOnUiThread(new RunOnMainRunnable(runnable));
            app.util.perf.Metrics.record("com.soldalio.naren.common.ThreadManager$Companion.runOnMain", System.currentTimeMillis() - l);
        }

        /**
         * The marker parameter is never read. The static block passes null.
         */
        public ThreadCompanion(DefaultConstructorMarker marker) {
            long l = System.currentTimeMillis();
            long l2 = System.currentTimeMillis();
            LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.common.ThreadManager$Companion.<init>", l, "com.soldalio.naren.common.ThreadManager$Companion.<init>");
        }
    }
}
