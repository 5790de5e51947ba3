/*
 * Kotlin-style one-argument callback that receives a UserCallModel and opens a call screen on the
 * current activity. The CallType chooses video or voice. Each branch builds a UserInfo for the
 * caller into a local list, fetches the current activity through TrtcManager.getActivityProvider,
 * and posts a VideoCallStartAction or VoiceCallStartAction to that activity's UI thread. Those
 * runnables read user and caller back from this object, so its fields are the state shared with
 * the call start.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.UserCallModel;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.trtc.trtccalling.ui.audiocall.TRTCAudioCallActivity;
import com.soldalio.naren.trtc.trtccalling.ui.videocall.TRTCVideoCallActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class CallUserAction extends Lambda<Unit> implements Function1<UserCallModel, Unit> {
    public final TrtcManager trtcManager;
    public final CallType callType;
    public final UserModel user;
    public final UserModel caller;

    @Override
    public Unit invoke(UserCallModel it) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        // Only VIDEO takes this branch; every other CallType value, and a null callType, falls
        // through to the audio branch.
        if (callType == CallType.VIDEO) {
            // The local user's info is evaluated but not kept.
            app.util.text.LogFormatter.reportElapsed(System.currentTimeMillis(),
                    "com.soldalio.naren.trtc.trtccalling.ui.videocall.TRTCVideoCallActivity$UserInfo.<init>");
            String.valueOf(user.getUser_id());
            user.getAvatar_image_url();
            user.getName();

            ArrayList userInfoList = new ArrayList();
            TRTCVideoCallActivity.UserInfo userInfo = new TRTCVideoCallActivity.UserInfo();
            userInfo.userId = String.valueOf(caller.getUser_id());
            userInfo.avatarUrl = caller.getAvatar_image_url();
            userInfo.name = caller.getName();
            userInfoList.add(userInfo);

            // With no current activity nothing is started and the call model is dropped, but
            // invoke still returns Unit normally.
            Activity activity= TrtcManager.getActivityProvider(trtcManager).getCurrentActivity();
            if(activity!=null) {
                // The start is posted to the UI thread because it launches an activity; the
                // runnable gets this object so it can read user and caller.
                activity.runOnUiThread(new VideoCallStartAction(activity, this, it));
            }

        } else {
            // The local user's info is evaluated but not kept.
            app.util.text.LogFormatter.reportElapsed(System.currentTimeMillis(),
                    "com.soldalio.naren.trtc.trtccalling.ui.audiocall.TRTCAudioCallActivity$UserInfo.<init>");
            String.valueOf(user.getUser_id());
            user.getAvatar_image_url();
            user.getName();

            ArrayList userInfoList = new ArrayList();
            TRTCAudioCallActivity.UserInfo userInfo = new TRTCAudioCallActivity.UserInfo();
            userInfo.userId = String.valueOf(caller.getUser_id());
            userInfo.avatarUrl = caller.getAvatar_image_url();
            userInfo.name = caller.getName();
            userInfoList.add(userInfo);

            Activity activity=TrtcManager.getActivityProvider(trtcManager).getCurrentActivity();
            if(activity!=null) {
                activity.runOnUiThread(new VoiceCallStartAction(activity, this, it));
            }
        }

        // Two timers cover the same span: startTime2 is reported before the Unit result is taken
        // and startTime after it, both under the same label.
        app.util.text.LogFormatter.reportElapsed(startTime2,"com.soldalio.naren.common.TRTCManager$doCallUser$1.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.TRTCManager$doCallUser$1.invoke");
        return result;
    }

    public CallUserAction(TrtcManager trtcManager, CallType callType, UserModel user, UserModel caller) {
        // Arity 1 passed to Lambda matches the single UserCallModel parameter of invoke.
        super(1);
        long time = System.currentTimeMillis();
        this.trtcManager = trtcManager;
        this.callType = callType;
        this.user = user;
        this.caller = caller;
        app.util.text.LogFormatter.reportElapsed(time,"com.soldalio.naren.common.TRTCManager$doCallUser$1.<init>");
    }
}
