package app.common;

import android.app.Activity;

import com.soldalio.naren.model.UserCallModel;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.ui.activity.call.MainVoiceCallActivity;

/** Opens the audio call screen for an incoming call (the inviter is the sponsor); runs on the UI thread. */
public final class AudioCallInviteTask implements Runnable {
    public final Activity activity;
    public final UserModel user;
    public final UserModel inviter;
    public final UserCallModel callModel;

    public AudioCallInviteTask(Activity activity, UserModel user, UserModel inviter, UserCallModel callModel) {
        this.activity = activity;
        this.user = user;
        this.inviter = inviter;
        this.callModel = callModel;
    }

    @Override
    public void run() {
        // The argument order matters: the inviter, as the call's sponsor, comes before the user.
        MainVoiceCallActivity.Companion.startFrom(activity, inviter, user, callModel, true);
        // This must follow the start call so that it replaces the new screen's transition with a
        // fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
