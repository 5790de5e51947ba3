package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the dialog, if any, and then runs the popup's optional onDismiss, in that order.
 */
public final class ChatAbandonAction extends Lambda implements Function0<Unit> {
    public final ChatAbandonPopup $this_showChatAbandon;
    public final d.s.a.d.a $dialog;

    public ChatAbandonAction(ChatAbandonPopup popup, d.s.a.d.a dialog) {
        super(0);
        this.$this_showChatAbandon = popup;
        this.$dialog = dialog;
    }

    @Override
    public Unit invoke() {
        d.s.a.d.a dialog = this.$dialog;
        if (dialog != null) {
            dialog.r();
        }

        Function0 onDismiss = this.$this_showChatAbandon.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }

        return Unit.INSTANCE;
    }
}
