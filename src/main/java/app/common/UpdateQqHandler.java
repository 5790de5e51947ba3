package app.common;

import android.app.Activity;
import android.content.Intent;

import com.soldalio.naren.ui.activity.profile.UpdateQQActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A chance's button action: opens the screen to update the QQ number (like OpenNicknameHandler). */
public final class UpdateQqHandler extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final UpdateQqHandler INSTANCE = new UpdateQqHandler();

    public UpdateQqHandler() {
        // super(1) is the lambda's arity: invoke takes one Activity.
        super(1);
    }

    @Override
    public Unit invoke(Activity activity) {
        // The activity must be non-null. No extras are sent, so the screen gets no chance data
        // from here.
        activity.startActivity(new Intent(activity, UpdateQQActivity.class));
        return Unit.INSTANCE;
    }
}
