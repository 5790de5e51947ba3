/*
 * Zero-argument callback that closes the chat-abandon popup: it dismisses the dialog it was built
 * with, then runs the popup's onDismiss hook, so the dialog is already closing when the hook runs.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatAbandonAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatAbandonPopupAction $this_showChatAbandon;
    public final com.kongzue.dialogx.dialogs.CustomDialog $dialog;

    public ChatAbandonAction(ChatAbandonPopupAction popup, com.kongzue.dialogx.dialogs.CustomDialog dialog) {
        super(0);
        this.$this_showChatAbandon = popup;
        this.$dialog = dialog;
    }

    @Override
    public Unit invoke() {
        com.kongzue.dialogx.dialogs.CustomDialog dialog = this.$dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // A null dialog is skipped, but onDismiss is still read and run if set.
        Function0 onDismiss = this.$this_showChatAbandon.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }

        return Unit.INSTANCE;
    }
}
