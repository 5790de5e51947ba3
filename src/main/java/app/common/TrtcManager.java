package app.common;

import android.app.Activity;

import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.UserCallModel;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.ui.activity.call.CommonCallActivity;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;

import java.util.List;
import java.util.Map;

import app.network.Network;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Voice and video calls (original name TRTCManager): logs the signed-in user in to the calling SDK
 * (TRTCCalling: IM login + TRTC), starts outgoing calls (reported to the server as "starting", then
 * the SDK invite and the call screen, CallUserAction) and opens the call screen for incoming invites
 * (TrtcInviteCallback / TrtcInviteHandler).
 */
public final class TrtcManager {
    /** Index 0: currentLoginUser, index 1: authUser (the delegate ignores the metadata). */
    public static final KProperty[] properties = new KProperty[2];
    /** The calling SDK's application id; the stand-in accepts any. */
    public static final int SDK_APP_ID = 0;

    public final Network network;
    public final CoreApplication application;
    public final TRTCCalling trtcCalling;
    /**
     * While true, loginUser refuses any user other than the one logged in. It is cleared when
     * updateUser gets a non-null user.
     */
    public boolean preventLoginOtherUser;
    private UserModel authUser;
    /**
     * The user of a short-term login, used in place of authUser while authUser is null.
     */
    private UserModel intendedUser;
    private UserModel currentLoginUser;
    private CommonCallActivity callActivity;
    /**
     * True from the start of an outgoing call or an incoming invite until the SDK reports the call
     * over or setup fails; callActivity covers the open call screen.
     */
    private boolean isCalling;

    /**
     * Reads and writes the authUser field directly; setAuthUser goes through it.
     */
    public final ReadWriteProperty<Object, UserModel> authUserDelegate = new ReadWriteProperty<Object, UserModel>() {
        @Override
        public UserModel getValue(Object thisRef, KProperty<?> property) {
            return authUser;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, UserModel value) {
            authUser = value;
        }
    };

    public TrtcManager(Network network, CoreApplication application) {
        this.network = network;
        this.application = application;
        this.trtcCalling = TRTCCalling.sharedInstance(application);
    }

    /** Re-logs in when the app becomes active and listens for the SDK's call events. */
    public final void setup() {
        trtcCalling.addDelegate(new CallingDelegate(this));
        application.getAppManager().getAppDidBecomeActiveSignal()
                .doOnDispose(DisposeLogTask.INSTANCE)
                .subscribe(app -> new AppActiveHandler(this).invoke(app));
    }

    public final TRTCCalling getTrtcCalling() {
        return trtcCalling;
    }

    public final UserModel getAuthUser() {
        return authUser;
    }

    public final void setAuthUser(UserModel user) {
        authUserDelegate.setValue(this, properties[1], user);
    }

    public final UserModel getAuthUserIncludeIntended() {
        // authUser comes first; the short-term intendedUser is used only while authUser is null.
        return authUser != null ? authUser : intendedUser;
    }

    public final UserModel getCurrentLoginUser() {
        return currentLoginUser;
    }

    public final void setCurrentLoginUser(UserModel user) {
        currentLoginUser = user;
    }

    public final CommonCallActivity getCallActivity() {
        return callActivity;
    }

    /** The call screen registers itself while it is open (null when it closes). */
    public final void setCallActivity(CommonCallActivity activity) {
        callActivity = activity;
        // Closing the call screen also ends the setup state, so isActive turns false.
        if (activity == null) isCalling = false;
    }

    /** A call is being set up, ringing or going on. */
    public final boolean isActive() {
        // True while a call is being set up or while the call screen is open.
        return isCalling || callActivity != null;
    }

    public final boolean isInCall() {
        return isActive();
    }

    public final void setCalling(boolean calling) {
        isCalling = calling;
    }

    public static CoreApplication getActivityProvider(TrtcManager trtcManager) {
        return trtcManager.application;
    }

    /** The application of the manager that owns an SDK callback (its current activity). */
    public static CoreApplication getInstance(Object owner) {
        // owner must be a TrtcManager; anything else throws ClassCastException.
        return ((TrtcManager) owner).application;
    }

    /**
     * Logs user in to the calling SDK unless that user is logged in already (isForce logs in again);
     * keepAuthUser leaves the auth user as it is (a short-term login of another user).
     */
    public final void loginUser(UserModel user, boolean isForce, boolean keepAuthUser, Function0<Unit> onDone) {
        // A null user or an id of 0 or below is ignored, and onDone is not called.
        if (user == null || user.getUser_id() <= 0) return;
        // While another user is held, a different user is refused silently and onDone is not
        // called.
        if (preventLoginOtherUser && currentLoginUser != null
                && user.getUser_id() != currentLoginUser.getUser_id()) {
            return;
        }
        // The same user is already logged in, so only onDone runs and the SDK is not called.
        if (!isForce && currentLoginUser != null && user.getUser_id() == currentLoginUser.getUser_id()) {
            if (onDone != null) onDone.invoke();
            return;
        }
        // The SDK knows users by their decimal id, e.g. 42 becomes "42".
        String userId = String.valueOf(user.getUser_id());
        LoginRequest request = new LoginRequest(this, user, keepAuthUser, onDone);
        // loginUser does not set currentLoginUser itself; until it changes, a repeated call for
        // this user logs in again.
        trtcCalling.login(SDK_APP_ID, userId, "", new TrtcLoginCallback(request, userId));
    }

    public static void loginUser(TrtcManager trtcManager, UserModel user, boolean isForce, boolean keepAuthUser,
            Function0 onDone, int mask) {
        // The mask bits follow the Kotlin default-argument form: 2 resets isForce, 4 resets
        // keepAuthUser and 8 resets onDone. For example, mask 14 = 2 + 4 + 8 uses all three
        // defaults.
        if ((mask & 2) != 0) isForce = false;
        if ((mask & 4) != 0) keepAuthUser = false;
        if ((mask & 8) != 0) onDone = null;
        trtcManager.loginUser(user, isForce, keepAuthUser, onDone);
    }

    /** Logs in a user who is not (yet) the auth user; with isPreventOthers no other user may log in after. */
    public final void loginShortTermUserSmartly(UserModel user, boolean isPreventOthers, Function0<Unit> onDone) {
        // Recorded before the login, so getAuthUserIncludeIntended returns this user while
        // authUser is null.
        intendedUser = user;
        // A Ref, so LoginShortTermUserAction reads the flag when the login finishes.
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = isPreventOthers;
        // isForce is false and keepAuthUser is true: the auth user stays, and a user who is
        // already logged in only gets onDone.
        loginUser(user, false, true, new LoginShortTermUserAction(this, flag, onDone));
    }

    /** The signed-in user changed: keep it and log it in to the calling SDK. */
    public final void updateUser(UserModel user, boolean isForce, boolean keepAuthUser, Function0<Unit> onDone) {
        // Stored even when null, so signing out clears the auth user; only a non-null user logs
        // in.
        setAuthUser(user);
        if (user != null) {
            // A new signed-in user lifts the short-term lock so that it can log in.
            preventLoginOtherUser = false;
            loginUser(user, isForce, keepAuthUser, onDone);
        }
    }

    public static void updateUser$default(TrtcManager trtcManager, UserModel user, boolean isForce, boolean keepAuthUser,
            Function0 onDone, int mask) {
        if ((mask & 2) != 0) isForce = false;
        if ((mask & 4) != 0) keepAuthUser = false;
        if ((mask & 8) != 0) onDone = null;
        trtcManager.updateUser(user, isForce, keepAuthUser, onDone);
    }

    /** Makes sure user is logged in so that the call the server announced can reach this device. */
    public final void callUser(UserModel user, boolean isForce, boolean keepAuthUser, Function0<Unit> onDone) {
        // This only logs the user in; the call itself is placed by startCall.
        loginUser(user, isForce, keepAuthUser, onDone);
    }

    public static void callUser$default(TrtcManager trtcManager, UserModel user, boolean isForce, boolean keepAuthUser,
            Function0 onDone, int mask) {
        if ((mask & 2) != 0) isForce = false;
        if ((mask & 4) != 0) keepAuthUser = false;
        if ((mask & 8) != 0) onDone = null;
        trtcManager.callUser(user, isForce, keepAuthUser, onDone);
    }

    public final void startCall(CallType callType, UserModel user) {
        startCall(callType, user, null, false);
    }

    /**
     * Calls user: the server creates the call ("starting"), then the SDK invites the callee and the
     * call screen opens (CallUserAction). sponsor defaults to the signed-in user; isFromChat is true
     * when the call starts in a chat.
     */
    public final void startCall(CallType callType, UserModel user, UserModel sponsor, boolean isFromChat) {
        // Falls back to the auth user, then to the short-term intended user.
        UserModel me = sponsor != null ? sponsor : getAuthUserIncludeIntended();
        // If either user is missing or has an id of 0 or below, nothing happens and isCalling
        // stays as it is.
        if (me == null || user == null || me.getUser_id() <= 0 || user.getUser_id() <= 0) return;
        doCallUser(callType, user, me);
    }

    public static void startCall$default(TrtcManager trtcManager, CallType callType, UserModel user, UserModel sponsor,
            boolean isFromChat, int mask) {
        // Mask 4 sets sponsor to null, i.e. the signed-in user, and mask 8 sets isFromChat to
        // false.
        if ((mask & 4) != 0) sponsor = null;
        if ((mask & 8) != 0) isFromChat = false;
        trtcManager.startCall(callType, user, sponsor, isFromChat);
    }

    private void doCallUser(final CallType callType, final UserModel user, final UserModel me) {
        // Set before the server call so isActive is true during setup; the failure handler resets
        // it.
        isCalling = true;
        final CallUserAction onCreated = new CallUserAction(this, callType, me, user);
        Function1<UserCallModel, Unit> success = callModel -> {
            // The SDK invite goes out only after the server created the call; then CallUserAction
            // gets the server's call model. Any type but VIDEO is placed as an audio call.
            trtcCalling.call(String.valueOf(user.getUser_id()),
                    callType == CallType.VIDEO ? TRTCCalling.TYPE_VIDEO_CALL : TRTCCalling.TYPE_AUDIO_CALL);
            return onCreated.invoke(callModel);
        };
        Function1<Object, Unit> failure = error -> {
            isCalling = false;
            return Unit.INSTANCE;
        };
        UserManager.updateUserCallToServer$default(application.userManager, null, me.getUser_id(), user.getUser_id(),
                callType, "starting", null, false, success, failure, 0);
    }

    /** An invite arrived from sponsorId: fetch the sponsor, report the invite, open the call screen. */
    final void onInvited(String sponsorId, int type) {
        // The callee is the signed-in or short-term user. With neither, the invite is rejected at
        // once.
        final UserModel me = getAuthUserIncludeIntended();
        if (me == null || me.getUser_id() <= 0) {
            trtcCalling.reject();
            return;
        }
        // Marked busy before the sponsor lookup, so isActive is true while it runs.
        isCalling = true;
        // Any type but video is treated as a voice call.
        CallType callType = type == TRTCCalling.TYPE_VIDEO_CALL ? CallType.VIDEO : CallType.VOICE;
        int sponsorUserId;
        try {
            // The sponsor id must be a decimal user id; anything else, e.g. "abc", rejects the
            // call.
            sponsorUserId = Integer.parseInt(sponsorId);
        } catch (NumberFormatException e) {
            trtcCalling.reject();
            isCalling = false;
            return;
        }
        TrtcInviteCallback callback = new TrtcInviteCallback(new InviteSource(this), me, callType);
        // A failed lookup rejects the invite and frees the manager; on success the callback
        // reports the invite.
        application.userManager.queryUserInfo(sponsorUserId, "call", me.getUser_id(), callback, error -> {
            isCalling = false;
            trtcCalling.reject();
            return Unit.INSTANCE;
        });
    }

    /** Holds the manager for the invite callbacks (the SDK delegate's owner). */
    public static final class InviteSource {
        public final TrtcManager owner;

        public InviteSource(TrtcManager owner) {
            this.owner = owner;
        }
    }

    /** The SDK's events: invites open the call screen; the end of a call frees the manager. */
    static final class CallingDelegate implements TRTCCallingDelegate {
        private final TrtcManager owner;

        CallingDelegate(TrtcManager owner) {
            this.owner = owner;
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            owner.onInvited(sponsor, callType);
        }

        @Override
        public void onCallEnd() {
            // Every way a call ends clears isCalling; the call screen clears callActivity when it
            // unregisters.
            owner.isCalling = false;
        }

        @Override
        public void onCallingCancel() {
            owner.isCalling = false;
        }

        @Override
        public void onCallingTimeout() {
            owner.isCalling = false;
        }

        @Override
        public void onReject(String userId) {
            owner.isCalling = false;
        }

        @Override
        public void onNoResp(String userId) {
            owner.isCalling = false;
        }

        @Override
        public void onLineBusy(String userId) {
            owner.isCalling = false;
        }

        /**
         * SDK errors and the media events below leave the manager's state unchanged.
         */
        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onUserEnter(String userId) {
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }
    }
}
