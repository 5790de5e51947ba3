/*
 * Success callback for updateUserViewToServer that only logs the whole response. The returned user
 * view is not read or stored, so local user state stays as it was before the request. A single
 * INSTANCE built in the static block is shared by every call.
 */
package app.common;

import app.network.NetworkResponse;
import com.soldalio.naren.model.UserViewModel;
import com.soldalio.naren.network.NetworkDataResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserViewSuccessHandler extends Lambda<Unit>
        implements Function1<NetworkResponse<NetworkDataResponse<UserViewModel>>, Unit> {
    public static final UserViewSuccessHandler INSTANCE;

    static {
        long startTime = System.currentTimeMillis();
        INSTANCE = new UserViewSuccessHandler();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$updateUserViewToServer$1.<clinit>");
    }

    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<UserViewModel>> result) {
        long startTime = System.currentTimeMillis();
        long bodyStartTime = System.currentTimeMillis();
        Object[] args = {result};
        // The response object fills the one %s of the message, so its own string form decides what
        // is logged.
        app.util.text.LogFormatter.invokeAndReportAlt(timber.log.Timber.Forest, "updateUserViewToServer - Success! -> %s", args, bodyStartTime,
                "com.soldalio.naren.common.AuthManager$updateUserViewToServer$1.invoke");
        Unit unit = Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$updateUserViewToServer$1.invoke");
        return unit;
    }

    public UserViewSuccessHandler() {
        super(1);
        long startTime = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$updateUserViewToServer$1.<init>");
    }
}
