package app.common;

import app.util.text.LogFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.log.Logger;
import app.util.trace.TraceEvent;
import app.util.perf.Metrics;
import lib.ui.widget.util.KeyboardUtils;

/**
 * Static entry point for toasts through a single companion instance created when the class loads.
 */
public final class ToastManager {
    public static final ToastManager.Companion Companion;

    static {
        long startReport = System.currentTimeMillis();
        Companion = new ToastManager.Companion((DefaultConstructorMarker)null);
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.ToastManager.<clinit>");
    }

    public static final class Companion {
        /**
         * Every call sends a trace event holding the text before the null check runs, so the text
         * is traced even if the check then throws.
         */
        public final void show(CharSequence text) {
            long startReport1 = System.currentTimeMillis();
            TraceEvent _nr_trace = new TraceEvent("ToastManager$Companion", "show");
            _nr_trace.put("text", text);
            _nr_trace.send();
            long startReport = System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(text, "text");
            Logger.toast(text);
            Logger.logExit("ToastManager$Companion", "show", System.currentTimeMillis() - startReport, "void");;Metrics.record("com.soldalio.naren.common.ToastManager$Companion.show", System.currentTimeMillis() - startReport1);
        }

        /**
         * Only the environment check runs here. No toast is shown, even though the text is traced
         * and null-checked.
         */
        public final void showIfDebug(CharSequence text) {
            long startReport1 = System.currentTimeMillis();
            TraceEvent _nr_trace = new TraceEvent("ToastManager$Companion", "showIfDebug");
            _nr_trace.put("text", text);
            _nr_trace.send();
            long startReport = System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(text, "text");
            KeyboardUtils.checkEnvironment();
            Logger.logExit("ToastManager$Companion", "showIfDebug", System.currentTimeMillis() - startReport, "void");;Metrics.record("com.soldalio.naren.common.ToastManager$Companion.showIfDebug", System.currentTimeMillis() - startReport1);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            long startReport = System.currentTimeMillis();
            long startReport1 = System.currentTimeMillis();LogFormatter.reportTwoElapsed(startReport1, "com.soldalio.naren.common.ToastManager$Companion.<init>", startReport, "com.soldalio.naren.common.ToastManager$Companion.<init>");
        }
    }
}
