/*
 * A lifecycle callback for a MessageDialog. On dismissal it hands the dialog to an optional
 * callback, and on show it centres the message text. showAlertChoices attaches one of these to
 * each dialog it builds.
 */
package app.common;

import android.view.Gravity;
import android.widget.TextView;

import app.util.text.LogFormatter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import kotlin.jvm.functions.Function1;

public final class DismissListener extends DialogLifecycleCallback {
    /**
     * Optional; when it is null, dismissal triggers nothing.
     */
    public final Function1 $action;

    public DismissListener(Function1 function1) {
        super();
        long startTime = System.currentTimeMillis();
        this.$action = function1;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AlertManager$Companion$showAlertChoices$4.<init>");
    }

    // called when the dialog is dismissed
    @Override
    public void onDismiss(BaseDialog baseDialog) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        Function1 function1 = this.$action;
        if (function1 != null) {
            // Unlike the button listeners, this passes the dialog on without a null check.
            function1.invoke(baseDialog);
        }
        LogFormatter.reportTwoElapsed(startTime2, "com.soldalio.naren.common.AlertManager$Companion$showAlertChoices$4.onDismiss", startTime, "com.soldalio.naren.common.AlertManager$Companion$showAlertChoices$4.onDismiss");
    }

    // called when the dialog is shown; centres the message text
    @Override
    public void onShow(BaseDialog baseDialog) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        // The cast throws ClassCastException if this callback is attached to any other BaseDialog
        // type. A null dialog passes through the cast and is skipped below.
        MessageDialog dialog = (MessageDialog) baseDialog;
        if (dialog != null) {
            // Each link of the chain to the message TextView may be null, and a null at any step
            // leaves the text gravity unchanged.
            MessageDialog.DialogImpl viewHolder = dialog.getDialogImpl();
            if (viewHolder != null) {
                TextView textView = viewHolder.txtDialogTip;
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER);
                }
            }
        }
        LogFormatter.reportTwoElapsed(startTime2, "com.soldalio.naren.common.AlertManager$Companion$showAlertChoices$4.onShow", startTime, "com.soldalio.naren.common.AlertManager$Companion$showAlertChoices$4.onShow");
    }
}
