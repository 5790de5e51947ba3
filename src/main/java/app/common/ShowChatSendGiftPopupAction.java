package app.common;

import kotlin.jvm.functions.Function1;

/** What the send-gift popup runs with the chosen gift's action after the popup is closed. */
public final class ShowChatSendGiftPopupAction {
    /**
     * Gets the chosen gift's action string; it returns Unit for Kotlin callers.
     */
    public final Function1<? super String, kotlin.Unit> onAction;

    public ShowChatSendGiftPopupAction(Function1<? super String, kotlin.Unit> onAction) {
        this.onAction = onAction;
    }
}
