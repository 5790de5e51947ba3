/*
 * No-argument callback that dismisses a CustomDialog and then runs the onDismiss callback of the
 * owning NewMessagePopupAction. Either the popup or onDismiss may be null; each is skipped on its
 * own without stopping the other step.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewMessagePopupDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final NewMessagePopupAction this$0;
    public final com.kongzue.dialogx.dialogs.CustomDialog $popup;

    @Override
    public Unit invoke() {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        com.kongzue.dialogx.dialogs.CustomDialog basePopup = $popup;
        if (basePopup != null) {
            basePopup.dismiss();
        }
        NewMessagePopupAction newMessagePopupAction=this.this$0;
        // onDismiss is looked up on the owner when invoke runs, so it reflects the owner's current
        // value rather than the value at construction.
        Function0 function0=newMessagePopupAction.onDismiss;
        if(function0!=null){
            function0.invoke();
        }
        app.util.text.LogFormatter.reportElapsed(startTime2,"com.soldalio.naren.common.PopupManager$showNewMessagePopup$1$1.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.PopupManager$showNewMessagePopup$1$1.invoke");
        return result;
    }
    public NewMessagePopupDismissAction(NewMessagePopupAction receiver, com.kongzue.dialogx.dialogs.CustomDialog popup) {
        super(0);
        long startTime = System.currentTimeMillis();
        this.this$0 = receiver;
        this.$popup = popup;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.PopupManager$showNewMessagePopup$1$1.<init>");
    }

}
