/*
 * Shows short toast messages through the application instance. Every static entry point and the
 * instance field route to one companion object. Its show method sends a trace event with the text,
 * then builds and shows a LENGTH_SHORT toast. showError simply calls show.
 */
package app.common;

import app.util.text.LogFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.log.Logger;
import app.util.trace.TraceEvent;
import app.util.perf.Metrics;
import app.extension.KeyboardUtils;

public final class ToastManager {
    /**
     * Built once in the static block. The instance field further down is a second name for this
     * same object. It works because static initializers run in textual order; declaring that field
     * above the static block would leave it null.
     */
    public static final ToastManager.Companion Companion;

    static {
        long startReport = System.currentTimeMillis();
        Companion = new ToastManager.Companion((DefaultConstructorMarker)null);
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.ToastManager.<clinit>");
    }

    public static final class Companion {
        public final void show(CharSequence text) {
            long startReport1 = System.currentTimeMillis();
            TraceEvent _nr_trace = new TraceEvent("ToastManager$Companion", "show");
            // The trace event carries the raw text and is sent before the null check, so a null
            // text is still traced before the exception is thrown.
            _nr_trace.put("text", text);
            _nr_trace.send();
            long startReport = System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(text, "text");
            // The application instance is the context, so no activity is needed. As Android
            // requires, makeText must run on a thread that has a Looper.
            android.widget.Toast.makeText(com.soldalio.naren.core.CoreApplication.getInstance(), text, android.widget.Toast.LENGTH_SHORT).show();
            Logger.logExit("ToastManager$Companion", "show", System.currentTimeMillis() - startReport, "void");;Metrics.record("com.soldalio.naren.common.ToastManager$Companion.show", System.currentTimeMillis() - startReport1);
        }

        public final void showIfDebug(CharSequence text) {
            long startReport1 = System.currentTimeMillis();
            TraceEvent _nr_trace = new TraceEvent("ToastManager$Companion", "showIfDebug");
            _nr_trace.put("text", text);
            _nr_trace.send();
            long startReport = System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(text, "text");
            KeyboardUtils.isDebug();
            Logger.logExit("ToastManager$Companion", "showIfDebug", System.currentTimeMillis() - startReport, "void");;Metrics.record("com.soldalio.naren.common.ToastManager$Companion.showIfDebug", System.currentTimeMillis() - startReport1);
        }

        /** An error message: shown as a toast like any other. */
        public final void showError(CharSequence text) {
            show(text);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            long startReport = System.currentTimeMillis();
            long startReport1 = System.currentTimeMillis();LogFormatter.reportTwoElapsed(startReport1, "com.soldalio.naren.common.ToastManager$Companion.<init>", startReport, "com.soldalio.naren.common.ToastManager$Companion.<init>");
        }
    }

    /** The same companion under the name other callers use. */
    public static final ToastManager.Companion instance = Companion;

    /** The static forms Kotlin callers use (ToastManager.show(...)). */
    public static void show(CharSequence text) {
        Companion.show(text);
    }

    /**
     * showToast and showError below both route to Companion.show, so they produce the same toast
     * as show.
     */
    public static void showToast(CharSequence text) {
        Companion.show(text);
    }

    public static void showError(CharSequence text) {
        Companion.show(text);
    }

    public static void showIfDebug(CharSequence text) {
        Companion.showIfDebug(text);
    }
}
