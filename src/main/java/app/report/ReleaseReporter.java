package app.report;

import android.util.Log;

import timber.log.Timber;

/**
 * Makes sure an error logged through Timber is reported in a release build too, where no debug tree is
 * planted: it plants a tree that passes warnings and errors on to the system log.
 */
public final class ReleaseReporter {
    private ReleaseReporter() {
    }

    public static synchronized void prepare() {
        // Plants only when no tree exists, so a debug tree isn't doubled; only WARN and above
        // reach logcat, tagged "naren" when untagged.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.Tree() {
                @Override
                protected void log(int priority, String tag, String message, Throwable t) {
                    if (priority >= Log.WARN) {
                        Log.println(priority, tag == null ? "naren" : tag, message);
                    }
                }
            });
        }
    }
}
