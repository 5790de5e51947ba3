package app.common;

import com.soldalio.naren.ui.activity.call.CommonCallActivity;

import app.util.JsonAccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The server ended the call (is_end_now): 0.6 s after the hangup, hangs up once more if a call
 * screen is still open.
 */
public final class DelayedHangup extends Lambda<Unit> implements Function0<Unit> {
    public final JsonAccess meta;
    public final UpdateUserCallHandler handler;

    public DelayedHangup(JsonAccess meta, UpdateUserCallHandler handler) {
        super(0);
        this.meta = meta;
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        // Checked again when this runs: if the screen closed during the delay, nothing happens.
        CommonCallActivity callActivity = UserManager.getTrtcManagerOf(handler.this$0).getCallActivity();
        if (callActivity != null) {
            callActivity.doHangup();
        }
        return Unit.INSTANCE;
    }
}
