/*
 * Starts the avatar upload picker screen from whatever activity it is invoked with; the shared
 * INSTANCE serves as a Kotlin one-argument function that returns Unit.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;

import com.soldalio.naren.ui.activity.profile.AvatarUploadPickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A chance's button action: opens the screen to update the avatar (like OpenNicknameHandler). */
public final class UploadAvatarHandler extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final UploadAvatarHandler INSTANCE = new UploadAvatarHandler();

    public UploadAvatarHandler() {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
    }

    @Override
    public Unit invoke(Activity activity) {
        activity.startActivity(new Intent(activity, AvatarUploadPickerActivity.class));
        return Unit.INSTANCE;
    }
}
