/*
 * A click listener for a dialog's cancel button. It forwards the click to an optional Kotlin
 * callback, which receives the dialog itself.
 */
package app.common;

import android.view.View;

import app.util.text.LogFormatter;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener<D extends BaseDialog> implements OnDialogButtonClickListener {
    /**
     * May be null; a click then runs no callback.
     */
    public final Function1 $action;

    public CancelClickListener(Function1 function1) {
        long startTime = System.currentTimeMillis();
        this.$action = function1;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AlertManager$Companion$showAlertChoices$2.<init>");
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View view) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        Function1 function1 = this.$action;
        if (function1 != null) {
            // This check runs only when a callback exists, so a null dialog with no action is
            // accepted without error.
            Intrinsics.checkNotNullExpressionValue(baseDialog, "baseDialog");
            function1.invoke(baseDialog);
        }
        LogFormatter.reportTwoElapsed(startTime2, "com.soldalio.naren.common.AlertManager$Companion$showAlertChoices$2.onClick", startTime, "com.soldalio.naren.common.AlertManager$Companion$showAlertChoices$2.onClick");
        // Returns false in every case, whether or not the callback ran.
        return false;
    }
}
