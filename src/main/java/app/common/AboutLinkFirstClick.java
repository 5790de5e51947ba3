/*
 * A no-argument callback that opens the AboutManager's first link in the activity the application
 * reports as current. When run, it reads the manager's application, asks it for the current
 * activity and, if one is returned, calls openFirstLink with it. Each step is timed, and the
 * elapsed milliseconds are reported under fixed labels.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.core.CoreApplication;

import app.util.perf.Metrics;
import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of the first clickable span in the about text: opens the first link in the current activity.
 */
public final class AboutLinkFirstClick extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Manager this callback acts on. It is set once in the constructor and read each time the
     * callback runs.
     */
    public final AboutManager aboutManager;

    public AboutLinkFirstClick(AboutManager $receiver) {
        super(0);
        long r0 = System.currentTimeMillis();
        this.aboutManager = $receiver;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.AboutManager$getClickableSpan$1.<init>");
    }

    @Override
    public Unit invoke() {
        long r0 = System.currentTimeMillis();
        long r2 = System.currentTimeMillis();
        AboutManager aboutManager = this.aboutManager;
        long r4 = System.currentTimeMillis();
        CoreApplication application = aboutManager.application;
        Metrics.record("com.soldalio.naren.common.AboutManager.access$getApplication$p",
                System.currentTimeMillis() - r4);
        Activity activity = application.getCurrentActivity();
        // When getCurrentActivity returns null, the link is not opened, and the callback still
        // returns Unit normally.
        if (activity != null) {
            this.aboutManager.openFirstLink(activity);
        }
        // r2 and r0 are taken back to back, so both reports cover nearly the same span; r4 covers
        // only the application read.
        LogFormatter.reportElapsed(r2, "com.soldalio.naren.common.AboutManager$getClickableSpan$1.invoke");
        Unit obj = Unit.INSTANCE;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.AboutManager$getClickableSpan$1.invoke");
        return obj;
    }
}
