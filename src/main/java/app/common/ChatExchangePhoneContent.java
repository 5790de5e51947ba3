package app.common;

import kotlin.jvm.functions.Function0;

/** What the button of the phone-exchange popup runs after the popup is closed (PopupManager's popup lambda). */
public final class ChatExchangePhoneContent {
    /**
     * Held until the button is tapped; it is not called here.
     */
    public final Function0 callback;

    public ChatExchangePhoneContent(Function0 callback) {
        this.callback = callback;
    }
}
