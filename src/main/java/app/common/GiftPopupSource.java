package app.common;

import kotlin.jvm.functions.Function0;

/** What the button of the gift popup runs after the popup is closed (PopupManager's popup lambda). */
public final class GiftPopupSource {
    /**
     * Held until the button is tapped; it is not called here.
     */
    public final Function0 callback;

    public GiftPopupSource(Function0 callback) {
        this.callback = callback;
    }
}
