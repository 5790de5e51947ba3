/*
 * Tracks which activity is in front by writing to the CoreApplication's current-activity slot as
 * lifecycle events arrive. Start and resume set the slot to the activity. Stop and destroy clear
 * it only if it still holds that same activity, so a late stop of an older screen leaves a newer
 * one in place. Every callback first records a TraceEvent with its arguments, then checks its
 * non-null parameters, then reports elapsed time. The created, paused and save-state callbacks do
 * nothing more.
 */
package app.core;
import app.util.trace.TraceEvent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.soldalio.naren.core.CoreApplication;

import app.util.text.LogFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * The application's getCurrentActivity/setCurrentActivity pair is the only state this class
 * shares. Each callback below reads or writes it as the framework reports events.
 */
public final class CoreActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Owner of the current-activity slot. It is set once in the constructor and never replaced.
     */
    public final CoreApplication application;

    public CoreActivityLifecycleCallbacks(CoreApplication application) {
        long __traceStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.CoreActivityLifecycleCallbacks.<init>");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long __traceStart = System.currentTimeMillis();
        // The trace entry is built before the null check, so a null activity is still logged
        // before checkNotNullParameter throws.
        TraceEvent parameters = LogFormatter.traceParameters("CoreActivityLifecycleCallbacks", "onActivityCreated",
                "activity", activity);
        // savedInstanceState is null on a fresh launch and goes into the trace as is. Only
        // activity is null-checked here.
        parameters.b("savedInstanceState", savedInstanceState);
        parameters.d();
        long innerStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(activity, "activity");
        LogFormatter.reportResultElapsed(innerStart, "CoreActivityLifecycleCallbacks", "onActivityCreated", "void",
                __traceStart, "com.soldalio.naren.core.CoreActivityLifecycleCallbacks.onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long __traceStart = System.currentTimeMillis();
        TraceEvent parameters = new TraceEvent("CoreActivityLifecycleCallbacks", "onActivityDestroyed");
        parameters.b("activity", activity);
        parameters.d();
        long innerStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clears the slot only while it still points at this activity. If another activity was
        // started or resumed in between, its reference is kept.
        if (Intrinsics.areEqual(application.getCurrentActivity(), activity)) {
            application.setCurrentActivity(null);
        }
        LogFormatter.reportResultElapsed(innerStart, "CoreActivityLifecycleCallbacks", "onActivityDestroyed", "void",
                __traceStart, "com.soldalio.naren.core.CoreActivityLifecycleCallbacks.onActivityDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long __traceStart = System.currentTimeMillis();
        TraceEvent parameters = new TraceEvent("CoreActivityLifecycleCallbacks", "onActivityPaused");
        parameters.b("activity", activity);
        parameters.d();
        long innerStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Pausing leaves the slot alone, so the paused activity stays current until it stops or
        // another activity starts or resumes.
        app.util.log.Logger.logExit("CoreActivityLifecycleCallbacks", "onActivityPaused", System.currentTimeMillis() - innerStart,
                "void");
        app.util.perf.Metrics.record("com.soldalio.naren.core.CoreActivityLifecycleCallbacks.onActivityPaused",
                System.currentTimeMillis() - __traceStart);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long __traceStart = System.currentTimeMillis();
        TraceEvent parameters = new TraceEvent("CoreActivityLifecycleCallbacks", "onActivityResumed");
        parameters.b("activity", activity);
        parameters.d();
        long innerStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Resume sets the same activity that start already set. This also takes the slot back if
        // another screen claimed it between this activity's start and resume.
        application.setCurrentActivity(activity);
        app.util.log.Logger.logExit("CoreActivityLifecycleCallbacks", "onActivityResumed", System.currentTimeMillis() - innerStart,
                "void");
        app.util.perf.Metrics.record("com.soldalio.naren.core.CoreActivityLifecycleCallbacks.onActivityResumed",
                System.currentTimeMillis() - __traceStart);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long __traceStart = System.currentTimeMillis();
        TraceEvent parameters = LogFormatter.traceParameters("CoreActivityLifecycleCallbacks",
                "onActivitySaveInstanceState", "activity", activity);
        parameters.b("outState", outState);
        parameters.d();
        long innerStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // outState is null-checked, unlike savedInstanceState in onActivityCreated.
        Intrinsics.checkNotNullParameter(outState, "outState");
        LogFormatter.reportResultElapsed(innerStart, "CoreActivityLifecycleCallbacks", "onActivitySaveInstanceState",
                "void", __traceStart,
                "com.soldalio.naren.core.CoreActivityLifecycleCallbacks.onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long __traceStart = System.currentTimeMillis();
        TraceEvent parameters = new TraceEvent("CoreActivityLifecycleCallbacks", "onActivityStarted");
        parameters.b("activity", activity);
        parameters.d();
        long innerStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // An activity becomes current as soon as it starts, before it resumes. Example: A starts,
        // so the slot holds A; B starts, so the slot holds B; A stops, and the slot stays B
        // because it no longer equals A.
        application.setCurrentActivity(activity);
        app.util.log.Logger.logExit("CoreActivityLifecycleCallbacks", "onActivityStarted", System.currentTimeMillis() - innerStart,
                "void");
        app.util.perf.Metrics.record("com.soldalio.naren.core.CoreActivityLifecycleCallbacks.onActivityStarted",
                System.currentTimeMillis() - __traceStart);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long __traceStart = System.currentTimeMillis();
        TraceEvent parameters = new TraceEvent("CoreActivityLifecycleCallbacks", "onActivityStopped");
        parameters.b("activity", activity);
        parameters.d();
        long innerStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Uses the same identity check as onActivityDestroyed. areEqual compares with equals,
        // which for activities is reference equality unless a subclass overrides it.
        if (Intrinsics.areEqual(application.getCurrentActivity(), activity)) {
            application.setCurrentActivity(null);
        }
        LogFormatter.reportResultElapsed(innerStart, "CoreActivityLifecycleCallbacks", "onActivityStopped", "void",
                __traceStart, "com.soldalio.naren.core.CoreActivityLifecycleCallbacks.onActivityStopped");
    }
}
