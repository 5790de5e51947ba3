/*
 * Bundles the four values of one login: the TrtcManager, the user, the keepAuthUser flag and a
 * zero-argument completion callback. All four are final and set once by the constructor. The class
 * does no work of its own; its readers decide what the flag and callback do.
 */
package app.common;

import com.soldalio.naren.model.UserModel;

import kotlin.jvm.functions.Function0;

/** One login of TrtcManager.loginUser, read by TrtcLoginCallback when the SDK answers. */
public final class LoginRequest {
    public final TrtcManager trtcManager;
    public final UserModel user;
    /** True for a short-term login that must leave the auth user alone. */
    public final boolean keepAuthUser;
    public final Function0 onDone;

    public LoginRequest(TrtcManager trtcManager, UserModel user, boolean keepAuthUser, Function0 onDone) {
        this.trtcManager = trtcManager;
        this.user = user;
        this.keepAuthUser = keepAuthUser;
        this.onDone = onDone;
    }
}
