/*
 * Runnable that opens the video call screen from a given activity and sets a fade-in and fade-out
 * transition. It uses the user and caller stored on the CallUserAction plus the UserCallModel it
 * was given.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.UserCallModel;
import com.soldalio.naren.ui.activity.call.MainVideoCallActivity;

public final class VideoCallStartAction implements Runnable {
    public final Activity activity;
    public final CallUserAction callUserAction;
    public final UserCallModel callModel;
    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        // startFrom gets false as its last argument; overridePendingTransition must follow it so
        // Android applies the fades to the activity start just requested.
        MainVideoCallActivity.Companion.startFrom(activity, callUserAction.user, callUserAction.caller, callModel, false);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        app.util.perf.Metrics.record("com.soldalio.naren.common.TRTCManager$doCallUser$1$$special$$inlined$let$lambda$1.run",
                System.currentTimeMillis() - startTime);
    }
    public VideoCallStartAction(Activity activity, CallUserAction callUserAction, UserCallModel callModel) {
        long startTime = System.currentTimeMillis();
        this.activity = activity;
        this.callUserAction = callUserAction;
        this.callModel = callModel;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.TRTCManager$doCallUser$1$$special$$inlined$let$lambda$1.<init>");
    }
}
