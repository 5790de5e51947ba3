/*
 * Deferred step of the new-message alert. It reads title, message and user from the confirm action
 * it was built with and calls the holder's UserManager.handleButtonAction with them and the
 * activity captured when the step was scheduled.
 */
package app.common;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewMessageAlertShowAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity $activity;
    public final NewMessageAlertConfirmAction $alertAction;

    public NewMessageAlertShowAction(Activity activity, NewMessageAlertConfirmAction alertAction) {
        super(0);
        this.$activity = activity;
        this.$alertAction = alertAction;
    }

    @Override
    public Unit invoke() {
        NewMessageAlertConfirmAction alertAction = this.$alertAction;
        alertAction.holder.userManager.handleButtonAction(alertAction.title, alertAction.message, alertAction.user, this.$activity);
        return Unit.INSTANCE;
    }
}
