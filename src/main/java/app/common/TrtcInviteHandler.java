/*
 * A one-argument function that, given the call model of an incoming call invitation, opens the
 * matching call screen. It reads the inviter from the TrtcInviteCallback it was built with and the
 * invited user from its own field. It picks the video branch for CallType.VIDEO and the audio
 * branch otherwise, then asks TrtcManager for the current activity. That activity runs a
 * VideoCallInviteTask or AudioCallInviteTask on its UI thread with both users and the call model.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.UserCallModel;
import com.soldalio.naren.model.UserModel;

import app.util.text.LogFormatter;
import app.util.perf.Metrics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrtcInviteHandler extends Lambda<Unit> implements Function1<UserCallModel, Unit> {
    public final TrtcInviteCallback inviteSource;
    public final UserModel user;
    public final CallType callType;

    public TrtcInviteHandler(TrtcInviteCallback inviteSource, UserModel user, CallType callType) {
        // Arity 1 matches the single UserCallModel parameter of invoke.
        super(1);
        long currentTimeMillis = System.currentTimeMillis();
        this.inviteSource = inviteSource;
        this.user = user;
        this.callType = callType;
        LogFormatter.reportElapsed(currentTimeMillis,
                "com.soldalio.naren.common.TRTCManager$mTRTCCallingDelegate$1$onInvited$1$1.<init>");
    }

    public final Unit invoke(UserCallModel userCallModel) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        // The inviter is read from the callback each time invoke runs, not stored at construction.
        final UserModel inviter = this.inviteSource.capturedUser;
        final UserModel user = this.user;
        // Every other value, including a null callType, takes the audio branch.
        if (callType == CallType.VIDEO) {
            // user info of both sides for the video call screen
            long currentTimeMillis2 = System.currentTimeMillis();
            Metrics.record("com.soldalio.naren.trtc.trtccalling.ui.videocall.TRTCVideoCallActivity$UserInfo.<init>",
                    System.currentTimeMillis() - currentTimeMillis2);
            String.valueOf(inviter.getUser_id());
            inviter.getAvatar_image_url();
            inviter.getName();
            long currentTimeMillis3 = System.currentTimeMillis();
            Metrics.record("com.soldalio.naren.trtc.trtccalling.ui.videocall.TRTCVideoCallActivity$UserInfo.<init>",
                    System.currentTimeMillis() - currentTimeMillis3);
            String.valueOf(user.getUser_id());
            user.getAvatar_image_url();
            user.getName();
            // Without a current activity no task is created, so the invitation opens no screen.
            final Activity mCurrentActivity = TrtcManager.getInstance(inviteSource.outer.owner).getActivity();
            if (mCurrentActivity != null) {
                Runnable runnable = new VideoCallInviteTask(mCurrentActivity, user, inviter, userCallModel);
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise.
                mCurrentActivity.runOnUiThread(runnable);
            }
        } else {
            // user info of both sides for the audio call screen
            long currentTimeMillis2 = System.currentTimeMillis();
            Metrics.record("com.soldalio.naren.trtc.trtccalling.ui.audiocall.TRTCAudioCallActivity$UserInfo.<init>",
                    System.currentTimeMillis() - currentTimeMillis2);
            String.valueOf(inviter.getUser_id());
            inviter.getAvatar_image_url();
            inviter.getName();
            long currentTimeMillis3 = System.currentTimeMillis();
            Metrics.record("com.soldalio.naren.trtc.trtccalling.ui.audiocall.TRTCAudioCallActivity$UserInfo.<init>",
                    System.currentTimeMillis() - currentTimeMillis3);
            String.valueOf(user.getUser_id());
            user.getAvatar_image_url();
            user.getName();
            final Activity mCurrentActivity2 = TrtcManager.getInstance(inviteSource.outer.owner).getActivity();
            if (mCurrentActivity2 != null) {
                Runnable runnable = new AudioCallInviteTask(mCurrentActivity2, user, inviter, userCallModel);
                mCurrentActivity2.runOnUiThread(runnable);
            }
        }
        // Both reports use the same label: this one measures from the body's start, the next from
        // entry.
        LogFormatter.reportElapsed(currentTimeMillis1,
                "com.soldalio.naren.common.TRTCManager$mTRTCCallingDelegate$1$onInvited$1$1.invoke");
        // Function1 needs a return value, so the singleton Unit is returned.
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(currentTimeMillis,
                "com.soldalio.naren.common.TRTCManager$mTRTCCallingDelegate$1$onInvited$1$1.invoke");
        return unit;
    }
}
