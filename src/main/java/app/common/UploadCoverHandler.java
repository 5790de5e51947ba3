/*
 * Starts the cover upload screen from the activity it is invoked with; the shared INSTANCE serves
 * as a Kotlin one-argument function returning Unit.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;

import com.soldalio.naren.ui.activity.profile.CoverUploadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A chance's button action: opens the screen to update a cover (like OpenNicknameHandler). */
public final class UploadCoverHandler extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final UploadCoverHandler INSTANCE = new UploadCoverHandler();

    public UploadCoverHandler() {
        // Arity 1 for Lambda, matching Function1's single activity argument.
        super(1);
    }

    @Override
    public Unit invoke(Activity activity) {
        activity.startActivity(new Intent(activity, CoverUploadActivity.class));
        return Unit.INSTANCE;
    }
}
