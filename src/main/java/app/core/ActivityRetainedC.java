/*
 * Declares the activity-retained Hilt component, which lives across configuration changes. It
 * exposes entry points for building activity components and for the retained lifecycle, and its
 * constructor only records elapsed time.
 */
package app.core;

import app.util.text.LogFormatter;

public abstract class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public ActivityRetainedC() {
    long __traceStart = System.currentTimeMillis();
    LogFormatter.reportElapsed(__traceStart,
        "com.soldalio.naren.core.CoreApplication_HiltComponents$ActivityRetainedC.<init>");
  }
}
