/*
 * A no-argument callback that runs after a short term user login in TrtcManager. If the shared
 * boolean reference is true when it runs, it sets the manager's preventLoginOtherUser field to
 * true. It then runs the optional completion callback. This code only ever sets that field to
 * true; it never sets it back to false.
 */
package app.common;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Runs after the short term user login: blocks logins of other users when the flag is set, then runs the callback.
 */
public final class LoginShortTermUserAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Shared mutable boolean. It is read at invoke time, so a value the creator writes after
     * construction still counts.
     */
    public final Ref.BooleanRef $flag;
    public final Function0 $onDone;
    public final TrtcManager this$0;

    public LoginShortTermUserAction(TrtcManager $receiver, Ref.BooleanRef $super, Function0 function0) {
        super(0);
        long r0 = System.currentTimeMillis();
        this.this$0 = $receiver;
        this.$flag = $super;
        this.$onDone = function0;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.TRTCManager$loginShortTermUserSmartly$1.<init>");
    }

    @Override
    public Unit invoke() {
        long r0 = System.currentTimeMillis();
        long r2 = System.currentTimeMillis();
        // A false flag leaves preventLoginOtherUser as it was; only the completion callback runs.
        if (this.$flag.element) {
            TrtcManager trtcManager = this.this$0;
            long r4 = System.currentTimeMillis();
            trtcManager.preventLoginOtherUser = true;
            LogFormatter.reportElapsed(r4, "com.soldalio.naren.common.TRTCManager.access$setPreventLoginOtherUser$p");
        }
        // Runs after the field is set, so the completion callback already sees the updated value.
        Function0 onDone = this.$onDone;
        if (onDone != null) {
            onDone.invoke();
        }
        LogFormatter.reportElapsed(r2, "com.soldalio.naren.common.TRTCManager$loginShortTermUserSmartly$1.invoke");
        Unit obj = Unit.INSTANCE;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.TRTCManager$loginShortTermUserSmartly$1.invoke");
        return obj;
    }
}
