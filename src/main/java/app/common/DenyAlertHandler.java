/*
 * A Kotlin one-argument callback that takes a MessageDialog. It responds by having the held
 * AboutManager show its terms alert, and it times that call.
 */
package app.common;

import app.util.text.LogFormatter;
import app.util.perf.Metrics;
import com.kongzue.dialogx.dialogs.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DenyAlertHandler extends Lambda<Unit> implements Function1<MessageDialog, Unit> {
    /**
     * The AboutManager whose showTermsAlert runs on each invocation. It is set once, in the
     * constructor.
     */
    public final AboutManager this$0;

    @Override
    public Unit invoke(MessageDialog dialog) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        // The dialog is only null-checked here; it is not closed or used in any other way.
        Intrinsics.checkNotNullParameter(dialog, "it");
        AboutManager aboutManager = this.this$0;
        long termsStartTime = System.currentTimeMillis();
        // Null is passed as the single argument, and the time is recorded under the $default name.
        aboutManager.showTermsAlert(null);
        Metrics.record("com.soldalio.naren.common.AboutManager.showTermsAlert$default", System.currentTimeMillis() - termsStartTime);
        Metrics.record("com.soldalio.naren.common.AboutManager$showDenyAlert$2.invoke", System.currentTimeMillis() - startTime2);
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AboutManager$showDenyAlert$2.invoke");
        return unit;
    }

    public DenyAlertHandler(AboutManager aboutManager) {
        super(1);
        long startTime = System.currentTimeMillis();
        this.this$0 = aboutManager;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AboutManager$showDenyAlert$2.<init>");
    }
}
