/*
 * A no-argument callback that closes a CustomDialog and then runs the callback held by a
 * FlashPopupSource. The dialog is dismissed before that callback runs. If either one is null, only
 * that step is skipped.
 */
package app.common;

import com.kongzue.dialogx.dialogs.CustomDialog;
import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismisses the unlock flash message popup, if any, and then runs the caller's callback.
 */
public final class UnlockFlashMessageDismiss extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The source's callback field is read when invoke runs, so whatever callback it holds at that
     * moment is the one called.
     */
    public final FlashPopupSource $manager;
    /**
     * Dialog to close. A null dialog skips the dismissal, but the callback still runs.
     */
    public final CustomDialog $popup;

    public UnlockFlashMessageDismiss(FlashPopupSource $super, CustomDialog $receiver) {
        super(0);
        long r0 = System.currentTimeMillis();
        this.$manager = $super;
        this.$popup = $receiver;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.PopupManager$showUnlockFlashMessage$1$1.<init>");
    }

    @Override
    public Unit invoke() {
        long r0 = System.currentTimeMillis();
        long r2 = System.currentTimeMillis();
        CustomDialog basePopup = this.$popup;
        if (basePopup != null) {
            basePopup.dismiss();
        }
        // The callback is optional; when it is null, invoke only dismisses the dialog.
        Function0 function0 = this.$manager.callback;
        if (function0 != null) {
            function0.invoke();
        }
        LogFormatter.reportElapsed(r2, "com.soldalio.naren.common.PopupManager$showUnlockFlashMessage$1$1.invoke");
        Unit obj = Unit.INSTANCE;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.PopupManager$showUnlockFlashMessage$1$1.invoke");
        return obj;
    }
}
