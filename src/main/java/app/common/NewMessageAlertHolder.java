package app.common;

import kotlin.jvm.functions.Function1;

/**
 * The new-message alert answer handler of UserManager.doFetchNewMessageAlert; the popup's
 * callbacks (NewMessageAlertListener, NewMessageAlertConfirmAction) reach the manager through it.
 */
public abstract class NewMessageAlertHolder implements Function1 {
    public final UserManager this$0;

    protected NewMessageAlertHolder(UserManager userManager) {
        this.this$0 = userManager;
    }
}
