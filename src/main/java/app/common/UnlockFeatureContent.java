package app.common;

import kotlin.jvm.functions.Function0;

/** What the button of the unlock-chat-feature popup runs after the popup is closed (PopupManager's popup lambda). */
public final class UnlockFeatureContent {
    /**
     * A raw Function0 stored unchecked, so it may be null.
     */
    public final Function0 callback;

    public UnlockFeatureContent(Function0 callback) {
        this.callback = callback;
    }
}
