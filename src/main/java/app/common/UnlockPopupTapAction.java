/*
 * No-argument callback for a tap on an unlock popup. It dismisses the CustomDialog and then passes
 * that same dialog to the onUnlock function of the UnlockPopupAction it was built with.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnlockPopupTapAction extends Lambda<Unit> implements Function0<Unit> {
    public final UnlockPopupAction unlockConfig;
    public final com.kongzue.dialogx.dialogs.CustomDialog $popup;

    @Override
    public Unit invoke() {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        com.kongzue.dialogx.dialogs.CustomDialog basePopup = $popup;
        if (basePopup != null) {
            basePopup.dismiss();
        }
        // onUnlock receives the dialog after it has been dismissed, and the value passed may be
        // null because only the dismiss call is guarded; a null onUnlock skips the call.
        Function1 function1=unlockConfig.onUnlock;
        if(function1!=null){
            function1.invoke($popup);
        }
        app.util.text.LogFormatter.reportElapsed(startTime2,"com.soldalio.naren.common.PopupManager$showUnlock$1$1.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.PopupManager$showUnlock$1$1.invoke");
        return result;
    }

    public UnlockPopupTapAction(UnlockPopupAction receiver, com.kongzue.dialogx.dialogs.CustomDialog popup) {
        super(0);
        long startTime = System.currentTimeMillis();
        this.unlockConfig = receiver;
        this.$popup = popup;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.PopupManager$showUnlock$1$1.<init>");
    }

}
