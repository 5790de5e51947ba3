/*
 * Confirm callback of the new-message alert. It logs the confirmation and looks up the
 * application's top activity through the holder's UserManager. If one exists, it passes a
 * NewMessageAlertShowAction to KeyboardUtils.runMain with 0.4. That action later hands this
 * object's title, message and user, together with the activity, to handleButtonAction.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.UserModel;

import app.network.NetworkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewMessageAlertConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final String title;
    public final String message;
    public final UserModel user;
    public final NewMessageAlertHolder holder;

    public NewMessageAlertConfirmAction(String title, String message, UserModel user, NewMessageAlertHolder holder, NetworkResponse resp) {
        super(0);
        this.title = title;
        this.message = message;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        timber.log.Timber.v("confirmed");
        Activity topActivity = UserManager.getApplication(this.holder.userManager).getTopActivity();
        // With no top activity nothing is scheduled, and the confirmation ends after the log line.
        if (topActivity != null) {
            app.extension.KeyboardUtils.runMain(0.4d, (Function0) new NewMessageAlertShowAction(topActivity, this));
        }
        return Unit.INSTANCE;
    }
}
