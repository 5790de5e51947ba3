/*
 * Builds and shows DialogX message dialogs with up to three buttons and optional callbacks. Every
 * entry point ends in showAlertChoices, which creates the MessageDialog, wraps each callback in
 * its own click listener, attaches a DismissListener and shows it. The other methods only fill in
 * fixed labels or nulls first. The $default helpers read a bit mask that says which arguments the
 * caller left out, in the way Kotlin default parameters compile. Each method also opens a
 * TraceEvent with its arguments and records elapsed times through LogFormatter, Logger and
 * Metrics, which does not change the returned dialog.
 */
package app.common;

import android.view.View;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.soldalio.naren.R;
import app.util.log.Logger;
import app.util.trace.TraceEvent;
import app.util.perf.Metrics;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlertManager {
    /**
     * The single shared holder of the dialog helpers; the static methods at the bottom of the
     * class all route through it.
     */
    public static final Companion Companion;

    static {
        long startTime = System.currentTimeMillis();
        // Companion keeps no state and its constructor ignores the marker, so null is enough here.
        Companion = new Companion(null);
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AlertManager.<clinit>");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            long startTime = System.currentTimeMillis();
            long startTime2 = System.currentTimeMillis();
            LogFormatter.reportTwoElapsed(startTime2, "com.soldalio.naren.common.AlertManager$Companion.<init>", startTime, "com.soldalio.naren.common.AlertManager$Companion.<init>");
        }

        /**
         * Mask bits: 2 clears the message, 4 the confirm action, 8 the cancel action and 16 the
         * dismiss action. The title is always taken as given. With mask 26 (2+8+16), only the
         * title and the confirm action survive.
         */
        public static MessageDialog showConfirm$default(Companion companion, String str, CharSequence charSequence, Function1 function1, Function1 function12, Function1 function13, int i) {
            long startTime = System.currentTimeMillis();
            CharSequence message = (i & 2) != 0 ? null : charSequence;
            Function1 confirmAction = (i & 4) != 0 ? null : function1;
            Function1 cancelAction = (i & 8) != 0 ? null : function12;
            Function1 dismissedAction = (i & 16) != 0 ? null : function13;
            long startTime2 = System.currentTimeMillis();
            TraceEvent createEventWithString = LogFormatter.createEventWithString("AlertManager$Companion", "showConfirm", "title", str);
            createEventWithString.put("message", message);
            createEventWithString.put("confirmAction", confirmAction);
            // The value returned by recordTwoParams serves as the start time for the result log
            // below.
            long startTime3 = LogFormatter.recordTwoParams(createEventWithString, "cancelAction", cancelAction, "dismissedAction", dismissedAction);
            // The button labels are fixed here, so callers of showConfirm cannot change them. No
            // middle button is passed, so the buttons are laid out horizontally.
            MessageDialog dialog = companion.showTwoChoices(str, message, "确认", confirmAction, "取消", cancelAction, dismissedAction);
            Logger.logResult("AlertManager$Companion", "showConfirm", System.currentTimeMillis() - startTime3, dialog);
            Metrics.record("com.soldalio.naren.common.AlertManager$Companion.showConfirm", System.currentTimeMillis() - startTime2);
            Metrics.record("com.soldalio.naren.common.AlertManager$Companion.showConfirm$default", System.currentTimeMillis() - startTime);
            return dialog;
        }

        /**
         * Bit 2 clears the message, bit 4 replaces the ok label with the built-in default and bit
         * 8 clears the ok action. The title is passed through, and the dismiss action is null on
         * every call through this path.
         */
        public static MessageDialog showSingleChoiceSimple$default(Companion companion, String str, CharSequence charSequence, String str2, Function1 function1, Function1 function12, int i) {
            long startTime = System.currentTimeMillis();
            CharSequence message = (i & 2) != 0 ? null : charSequence;
            String okText = (i & 4) != 0 ? "好" : str2;
            Function1 okAction = (i & 8) != 0 ? null : function1;
            long startTime2 = System.currentTimeMillis();
            TraceEvent createEventWithString = LogFormatter.createEventWithString("AlertManager$Companion", "showSingleChoiceSimple", "title", str);
            createEventWithString.put("message", message);
            createEventWithString.put("okText", okText);
            createEventWithString.put("okAction", okAction);
            createEventWithString.put("dismissedAction", null);
            createEventWithString.send();
            long startTime3 = System.currentTimeMillis();
            // Throws NullPointerException if a null ok label arrives without bit 4 set.
            Intrinsics.checkNotNullParameter(okText, "okText");
            long startTime4 = System.currentTimeMillis();
            TraceEvent createEventWithString2 = LogFormatter.createEventWithString("AlertManager$Companion", "showSingleChoice", "title", str);
            createEventWithString2.put("message", message);
            createEventWithString2.put("okText", okText);
            createEventWithString2.put("okAction", okAction);
            createEventWithString2.put("dismissedAction", null);
            createEventWithString2.send();
            long startTime5 = System.currentTimeMillis();
            Intrinsics.checkNotNullParameter(okText, "okText");
            // Mask 72 is 64+8, and showAlertChoicesDefaults$default reads neither bit. The
            // message, ok label and ok action therefore pass through as given, while the cancel
            // label, cancel action and dismiss action stay the nulls passed here.
            MessageDialog dialog = showAlertChoicesDefaults$default(companion, str, message, okText, null, null, okAction, null, null, null, 72);
            Logger.logResult("AlertManager$Companion", "showSingleChoice", System.currentTimeMillis() - startTime5, dialog);
            Metrics.record("com.soldalio.naren.common.AlertManager$Companion.showSingleChoice", System.currentTimeMillis() - startTime4);
            Logger.logResult("AlertManager$Companion", "showSingleChoiceSimple", System.currentTimeMillis() - startTime3, dialog);
            Metrics.record("com.soldalio.naren.common.AlertManager$Companion.showSingleChoiceSimple", System.currentTimeMillis() - startTime2);
            Metrics.record("com.soldalio.naren.common.AlertManager$Companion.showSingleChoiceSimple$default", System.currentTimeMillis() - startTime);
            return dialog;
        }

        /**
         * The two-button form. It passes null for the middle label and action, so showAlertChoices
         * always lays these buttons out horizontally. The ok and cancel labels and actions map
         * straight through.
         */
        public final MessageDialog showTwoChoices(String str, CharSequence charSequence, String str2, Function1<? super MessageDialog, Unit> function1, String str3, Function1<? super MessageDialog, Unit> function12, Function1<? super MessageDialog, Unit> function13) {
            long startTime = System.currentTimeMillis();
            TraceEvent createEventWithString = LogFormatter.createEventWithString("AlertManager$Companion", "showTwoChoices", "title", str);
            createEventWithString.put("message", charSequence);
            createEventWithString.put("okText", str2);
            createEventWithString.put("okAction", function1);
            createEventWithString.put("cancelText", str3);
            long startTime2 = LogFormatter.recordTwoParams(createEventWithString, "cancelAction", function12, "dismissedAction", function13);
            MessageDialog showAlertChoices = showAlertChoices(str, charSequence, str2, null, str3, function1, null, function12, function13);
            Logger.logResult("AlertManager$Companion", "showTwoChoices", System.currentTimeMillis() - startTime2, showAlertChoices);
            Metrics.record("com.soldalio.naren.common.AlertManager$Companion.showTwoChoices", System.currentTimeMillis() - startTime);
            return showAlertChoices;
        }

        /**
         * Bits 2, 4, 32, 128 and 256 null the message, ok label, ok action, cancel action and
         * dismiss action. Bit 16 swaps in the default cancel label. The middle label and middle
         * action are null whatever the caller passes, and bits 8 and 64 are never read.
         */
        public static MessageDialog showAlertChoicesDefaults$default(Companion companion, String str, CharSequence charSequence, String str2, String str3, String str4, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
            long startTime = System.currentTimeMillis();
            MessageDialog showAlertChoices = companion.showAlertChoices(str, (i & 2) != 0 ? null : charSequence, (i & 4) != 0 ? null : str2, null, (i & 16) != 0 ? "取消" : str4, (i & 32) != 0 ? null : function1, null, (i & 128) != 0 ? null : function13, (i & 256) != 0 ? null : function14);
            LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AlertManager$Companion.showAlertChoices$default");
            return showAlertChoices;
        }

        /**
         * Parameters run title, message, then the ok, middle and cancel labels, then the ok,
         * middle, cancel and dismiss actions. A null action means that button or the dismissal
         * runs no callback, because each listener checks for null. The dialog is shown before it
         * is returned, so the caller gets a dialog that is already on screen.
         */
        public final MessageDialog showAlertChoices(String str, CharSequence charSequence, String str2, String str3, String str4, Function1<? super MessageDialog, Unit> function1, Function1<? super MessageDialog, Unit> function12, Function1<? super MessageDialog, Unit> function13, Function1<? super MessageDialog, Unit> function14) {
            long startTime = System.currentTimeMillis();
            TraceEvent createEventWithString = LogFormatter.createEventWithString("AlertManager$Companion", "showAlertChoices", "title", str);
            createEventWithString.put("message", charSequence);
            createEventWithString.put("okText", str2);
            createEventWithString.put("otherText", str3);
            createEventWithString.put("cancelText", str4);
            createEventWithString.put("okAction", function1);
            createEventWithString.put("otherAction", function12);
            long startTime2 = LogFormatter.recordTwoParams(createEventWithString, "cancelAction", function13, "dismissedAction", function14);
            // The constructor takes the labels in the order ok, cancel, middle, which differs from
            // this method's parameter order of ok, middle, cancel. Passing them in parameter order
            // would mislabel the buttons.
            MessageDialog dialog = new MessageDialog(str, charSequence, str2, str4, str3);
            // The style's layout, the buttons and their listeners (OkClickListener for ok,
            // CancelClickListener for cancel, OtherClickListener for the middle button).
            dialog.setOkButton(new OkClickListener<>(function1));
            dialog.setCancelButton(new CancelClickListener<>(function13));
            dialog.setOtherButton(new OtherClickListener<>(function12));
            // Vertical buttons when a middle button text exists, horizontal otherwise.
            dialog.setButtonOrientation(str3 != null ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            Intrinsics.checkNotNullExpressionValue(dialog, "dialog\n                .\u2026 LinearLayout.HORIZONTAL)");
            DismissListener dismissListener = new DismissListener(function14);
            // The listener is attached before show, so onShow centres the message.
            dialog.setDialogLifecycleCallback(dismissListener);
            dialog.show();
            Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
            Logger.logExit("AlertManager$Companion", "showAlertChoices", System.currentTimeMillis() - startTime2, dialog);
            Metrics.record("com.soldalio.naren.common.AlertManager$Companion.showAlertChoices", System.currentTimeMillis() - startTime);
            return dialog;
        }
    }

    /** The static forms Kotlin callers use (AlertManager.showConfirm(...)): confirm / cancel alerts. */
    public static MessageDialog showConfirm(String title, CharSequence message, Function1<? super MessageDialog, Unit> onConfirm) {
        // Mask 24 (8+16) keeps the message and the confirm action, and nulls the cancel and
        // dismiss actions.
        return Companion.showConfirm$default(Companion, title, message, onConfirm, null, null, 24);
    }

    public static MessageDialog showConfirm(String title, Function1<? super MessageDialog, Unit> onConfirm) {
        // Mask 26 also sets bit 2, so the message is dropped and the dialog shows only the title.
        return Companion.showConfirm$default(Companion, title, null, onConfirm, null, null, 26);
    }

    public static MessageDialog alertConfirm(String title, Function1<? super MessageDialog, Unit> onConfirm) {
        // Forwards unchanged to the two-argument showConfirm.
        return showConfirm(title, onConfirm);
    }

    public static MessageDialog show(String title, Function1<? super MessageDialog, Unit> onConfirm) {
        // Also forwards to showConfirm, so show and alertConfirm produce identical dialogs.
        return showConfirm(title, onConfirm);
    }

    public static MessageDialog showTwoChoices(String title, CharSequence message, String okText,
            Function1<? super MessageDialog, Unit> okAction, String cancelText,
            Function1<? super MessageDialog, Unit> cancelAction, Function1<? super MessageDialog, Unit> dismissedAction) {
        // Forwards directly with no defaults applied, so every label and callback comes from the
        // caller.
        return Companion.showTwoChoices(title, message, okText, okAction, cancelText, cancelAction, dismissedAction);
    }
}
