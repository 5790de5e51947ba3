/*
 * Runs once a chance has been used: it logs the chance and asks UserManager to carry out that
 * chance's next action on the activity saved here.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.ChanceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The flash-message chance was used: the user goes on with the chance's next action. */
public final class ChanceUsedHandler extends Lambda<Unit> implements Function1<ChanceModel, Unit> {
    public final UserManager this$0;
    public final Activity activity;

    public ChanceUsedHandler(UserManager userManager, Activity activity) {
        super(1);
        this.this$0 = userManager;
        this.activity = activity;
    }

    @Override
    public Unit invoke(ChanceModel chance) {
        timber.log.Timber.d("chance used: %s", chance);
        // The follow-up is taken from the used chance itself, so what happens next depends on the
        // chance's next_action value.
        this$0.onChanceAction(activity, chance.getNext_action(), chance);
        return Unit.INSTANCE;
    }
}
