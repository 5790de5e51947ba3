/*
 * Receives the result of a TRTCCalling login. On success, it records the LoginRequest's user as
 * the TrtcManager's current login user. Unless keepAuthUser is set, it also writes that user
 * through the manager's auth user delegate. It then runs the request's optional completion
 * callback. On failure, it sends a trace event with the code and message and logs an error naming
 * the user id; the completion callback does not run on this path. Both paths time their work and
 * report it under fixed labels.
 */
package app.common;

import com.soldalio.naren.model.UserModel;

import java.util.Objects;

import app.util.log.Logger;
import app.util.perf.Metrics;
import app.util.trace.TraceEvent;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import app.extension.KeyboardUtils;
import app.util.text.LogFormatter;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Result of the audio call login: on success stores the logged in user (and the auth user unless told not to)
 * and runs the completion callback.
 */
public final class TrtcLoginCallback implements TRTCCalling.ActionCallBack {
    /**
     * Supplies the manager, the user, the keepAuthUser flag and the completion callback. These are
     * read only when a result arrives.
     */
    public final LoginRequest loginParams;
    /**
     * User id used only to label the failure log message.
     */
    public final String userId;

    public TrtcLoginCallback(LoginRequest $super, String str) {
        long r0 = System.currentTimeMillis();
        this.loginParams = $super;
        this.userId = str;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.TRTCManager$login$doLogin$1$1.<init>");
    }

    @Override
    public void onSuccess() {
        long r0 = System.currentTimeMillis();
        Logger.i("TRTCManager$login$doLogin$1$1", "⇢ onSuccess[]", "109");
        long r2 = System.currentTimeMillis();
        Timber.Forest.d("Audio call login success.", new Object[0]);
        TrtcManager trtcManager = this.loginParams.trtcManager;
        UserModel currentLoginUser = this.loginParams.user;
        long r4 = System.currentTimeMillis();
        // The current login user is set on every success, whatever keepAuthUser holds.
        trtcManager.setCurrentLoginUser(currentLoginUser);
        Metrics.record("com.soldalio.naren.common.TRTCManager.access$set_currentLoginUser$p", System.currentTimeMillis() - r4);
        // When keepAuthUser is true, the auth user is left unchanged and only the current login
        // user is updated.
        if (!this.loginParams.keepAuthUser) {
            trtcManager = this.loginParams.trtcManager;
            currentLoginUser = this.loginParams.user;
            long r02 = System.currentTimeMillis();
            Objects.requireNonNull(trtcManager);
            long r6 = System.currentTimeMillis();
            // The write goes through the delegate's setValue, with the manager as owner and the
            // second entry of TrtcManager.properties as the property, so any logic in that
            // delegate runs on each successful login.
            trtcManager.authUserDelegate.setValue(trtcManager, TrtcManager.properties[1], currentLoginUser);
            Metrics.record("com.soldalio.naren.common.TRTCManager.setAuthUser", System.currentTimeMillis() - r6);
            Metrics.record("com.soldalio.naren.common.TRTCManager.access$setAuthUser$p", System.currentTimeMillis() - r02);
        }
        KeyboardUtils.isDebug();
        Function0 onDone = this.loginParams.onDone;
        if (onDone != null) {
            // Runs after both user updates, so the callback sees the new values. A null callback
            // is skipped.
            onDone.invoke();
        }
        LogFormatter.logAndReportElapsed(r2, "TRTCManager$login$doLogin$1$1", "onSuccess", "void", r0, "com.soldalio.naren.common.TRTCManager$login$doLogin$1$1.onSuccess");
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        long r0 = System.currentTimeMillis();
        // The trace event carries the code and the message and is sent before the error is logged.
        TraceEvent event = LogFormatter.createEventWithInt("TRTCManager$login$doLogin$1$1", "onError", "code", errorCode);
        event.put("msg", errorInfo);
        event.send();
        long r2 = System.currentTimeMillis();
        // The error message combines this fixed prefix with the user id, the error code and
        // errorInfo.
        StringBuilder builder = LogFormatter.newBuilderWithString("Audio call login failed. -> UserId: ");
        LogFormatter.appendMixedParts(builder, this.userId, ", ", errorCode, ", ");
        Timber.Forest.e(builder.append(errorInfo).toString(), new Object[0]);
        KeyboardUtils.isDebug();
        LogFormatter.logAndReportTimings("TRTCManager$login$doLogin$1$1", "onError", System.currentTimeMillis() - r2, "void", r0, "com.soldalio.naren.common.TRTCManager$login$doLogin$1$1.onError");
    }
}
