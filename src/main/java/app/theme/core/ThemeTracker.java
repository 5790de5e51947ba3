package app.theme.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities that were themed and are still alive. */
public final class ThemeTracker {
    /**
     * Holds strong references; an activity stays listed until remove is called with it.
     */
    public final List<Activity> activities = new ArrayList<>();

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
