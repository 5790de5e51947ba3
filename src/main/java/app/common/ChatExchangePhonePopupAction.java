/*
 * No-argument callback that closes a CustomDialog and then runs the callback held by a
 * ChatExchangePhoneContent. The dialog is dismissed first, so the follow-up action runs only after
 * the popup is closed. A null popup or a null callback is skipped without error.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatExchangePhonePopupAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatExchangePhoneContent action;
    public final com.kongzue.dialogx.dialogs.CustomDialog $popup;

    @Override
    public Unit invoke() {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        com.kongzue.dialogx.dialogs.CustomDialog basePopup = $popup;
        if (basePopup != null) {
            basePopup.dismiss();
        }
        // callback is read when invoke runs, not at construction, so a later change on the content
        // object is picked up.
        Function0 function0=action.callback;
        if(function0!=null){
            function0.invoke();
        }
        app.util.text.LogFormatter.reportElapsed(startTime2,"com.soldalio.naren.common.PopupManager$showChatExchangePhonePopup$1$1.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.PopupManager$showChatExchangePhonePopup$1$1.invoke");
        return result;
    }

    public ChatExchangePhonePopupAction(ChatExchangePhoneContent receiver, com.kongzue.dialogx.dialogs.CustomDialog popup) {
        super(0);
        long startTime = System.currentTimeMillis();
        this.action = receiver;
        this.$popup = popup;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.PopupManager$showChatExchangePhonePopup$1$1.<init>");
    }

}
