// Stand-in for Tencent's TRTCCalling scene (TUICalling: 1-to-1 calls over LiteAVSDK_TRTC, with the IM
// SDK login and signalling underneath), which no registry serves and which can't run on the JVM
// (native media). It keeps the signalling only: users log in under their id; a call reaches the
// callee's TRTCCalling in this process through its delegates as the SDK would (onInvited; after
// accept both sides get onUserEnter; hangup gives the other side onCallEnd, reject onReject, a callee
// who is not logged in here onNoResp). No audio or video is captured or sent.
package com.tencent.liteav.trtccalling.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCalling {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;

    public interface ActionCallBack {
        void onSuccess();

        void onError(int code, String msg);
    }

    /** The users logged in on this process, by user id (each device has its own TRTCCalling). */
    private static final Map<String, TRTCCalling> LOGGED_IN = new HashMap<>();
    private static TRTCCalling shared;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TRTCCallingDelegate> delegates = new ArrayList<>();
    private String userId;
    /** The other side of the current call, or null. */
    private TRTCCalling peer;
    private boolean isInCall;
    private boolean isRinging;

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (shared == null) {
            shared = new TRTCCalling();
        }
        return shared;
    }

    public void addDelegate(TRTCCallingDelegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(TRTCCallingDelegate delegate) {
        delegates.remove(delegate);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * sdkAppId and userSig are ignored here. The SDK logs in to IM with them and fails on a bad
     * signature.
     */
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onError(-1, "invalid userId");
            return;
        }
        synchronized (LOGGED_IN) {
            if (this.userId != null) LOGGED_IN.remove(this.userId);
            this.userId = userId;
            LOGGED_IN.put(userId, this);
        }
        if (callback != null) callback.onSuccess();
    }

    public void logout(ActionCallBack callback) {
        synchronized (LOGGED_IN) {
            if (userId != null) LOGGED_IN.remove(userId);
            userId = null;
        }
        if (callback != null) callback.onSuccess();
    }

    /** Invites userId; the callee's delegates get onInvited, or ours onNoResp when nobody answers. */
    public void call(final String userId, final int type) {
        final TRTCCalling callee;
        synchronized (LOGGED_IN) {
            callee = LOGGED_IN.get(userId);
        }
        final String sponsor = this.userId;
        if (callee == null || callee == this || sponsor == null) {
            post(this, d -> d.onNoResp(userId));
            return;
        }
        if (callee.peer != null) {
            post(this, d -> d.onLineBusy(userId));
            return;
        }
        peer = callee;
        isRinging = true;
        callee.peer = this;
        callee.isRinging = true;
        post(callee, d -> d.onInvited(sponsor, Collections.singletonList(userId), false, type));
    }

    public void accept() {
        final TRTCCalling caller = peer;
        if (caller == null || !isRinging) return;
        isRinging = false;
        caller.isRinging = false;
        isInCall = true;
        caller.isInCall = true;
        final String me = userId;
        final String other = caller.userId;
        post(this, d -> d.onUserEnter(other));
        post(caller, d -> d.onUserEnter(me));
    }

    public void reject() {
        final TRTCCalling caller = peer;
        if (caller == null) return;
        final String me = userId;
        reset(caller);
        post(caller, d -> d.onReject(me));
    }

    /** Ends the call or cancels the invitation; the other side is told as the SDK tells it. */
    public void hangup() {
        final TRTCCalling other = peer;
        if (other == null) return;
        final boolean wasInCall = isInCall;
        final String me = userId;
        reset(other);
        if (wasInCall) {
            post(other, d -> d.onUserLeave(me));
            post(other, TRTCCallingDelegate::onCallEnd);
        } else {
            post(other, TRTCCallingDelegate::onCallingCancel);
        }
    }

    private void reset(TRTCCalling other) {
        other.peer = null;
        other.isInCall = false;
        other.isRinging = false;
        peer = null;
        isInCall = false;
        isRinging = false;
    }

    /**
     * Empty in this stub. The SDK opens the camera here and renders its preview into view.
     */
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
    }

    public void closeCamera() {
    }

    public void switchCamera(boolean isFrontCamera) {
    }

    /**
     * Empty in this stub. The SDK renders the remote user's video into view.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    /**
     * Empty in this stub, as is setHandsFree. The SDK mutes the microphone or switches to the
     * speaker.
     */
    public void setMicMute(boolean isMute) {
    }

    public void setHandsFree(boolean isHandsFree) {
    }

    private interface Event {
        void send(TRTCCallingDelegate delegate);
    }

    private void post(final TRTCCalling target, final Event event) {
        handler.post(() -> {
            for (TRTCCallingDelegate delegate : new ArrayList<>(target.delegates)) {
                event.send(delegate);
            }
        });
    }
}
