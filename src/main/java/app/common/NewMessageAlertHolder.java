package app.common;

import kotlin.jvm.functions.Function1;

/**
 * The new-message alert answer handler of UserManager.doFetchNewMessageAlert; the popup's
 * callbacks (NewMessageAlertListener, NewMessageAlertConfirmAction) reach the manager through it. The field
 * is not named this$0: javac gives that name to the anonymous subclass's own outer reference.
 */
public abstract class NewMessageAlertHolder implements Function1 {
    /**
     * Public so the popup callbacks, which are separate classes, can reach the manager.
     */
    public final UserManager userManager;

    protected NewMessageAlertHolder(UserManager userManager) {
        this.userManager = userManager;
    }
}
