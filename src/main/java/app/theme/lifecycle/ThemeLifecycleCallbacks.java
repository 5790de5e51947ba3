/*
 * Registered as activity lifecycle callbacks, it applies NightMode's mode to each new activity
 * through ThemeApplier and keeps the activity in the shared ThemeTracker list from creation until
 * destruction; the other lifecycle events do nothing.
 */
package app.theme.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.theme.core.ThemeApplier;
import app.theme.core.ThemeTracker;

/** Themes each activity as it is created and tracks it until it is destroyed. */
public final class ThemeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ThemeTracker tracker;

    public ThemeLifecycleCallbacks(ThemeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ThemeApplier.apply(activity);
        // The activity is tracked even when ThemeApplier returned early, for example for an
        // activity that is not an AppCompatActivity.
        tracker.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing it here stops the tracker from holding destroyed activities.
        tracker.remove(activity);
    }

    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
