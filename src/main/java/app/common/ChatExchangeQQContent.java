package app.common;

import kotlin.jvm.functions.Function0;

/** What the button of the QQ-exchange popup runs after the popup is closed (PopupManager's popup lambda). */
public final class ChatExchangeQQContent {
    /**
     * Held until the button is tapped; it is not called here.
     */
    public final Function0 callback;

    public ChatExchangeQQContent(Function0 callback) {
        this.callback = callback;
    }
}
