package app.common;

import com.soldalio.naren.model.UserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The inviter's profile arrived for an incoming call: keeps it (capturedUser), reports the invite to
 * the server ("invited") and lets TrtcInviteHandler open the call screen with the call model.
 */
public final class TrtcInviteCallback implements Function1<UserModel, Unit> {
    public final TrtcManager.InviteSource outer;
    public final UserModel me;
    public final CallType callType;
    public UserModel capturedUser;

    public TrtcInviteCallback(TrtcManager.InviteSource outer, UserModel me, CallType callType) {
        this.outer = outer;
        this.me = me;
        this.callType = callType;
    }

    @Override
    public Unit invoke(UserModel inviter) {
        // Kept so TrtcInviteHandler, which holds this callback, can read the inviter.
        capturedUser = inviter;
        TrtcManager owner = outer.owner;
        // Reports the invite as "invited", with me's id first and the inviter's second. Mask 0
        // passes every argument as given, and TrtcInviteHandler runs once the server accepted the
        // report.
        UserManager.updateUserCallToServer$default(owner.application.userManager, null, me.getUser_id(),
                inviter.getUser_id(), callType, "invited", null, true, new TrtcInviteHandler(this, me, callType),
                null, 0);
        return Unit.INSTANCE;
    }
}
