/*
 * Error callback for updateUserViewToServer that formats the NetworkError into a log line and
 * returns, without retrying or changing any state. A single INSTANCE, created when the class
 * loads, serves every request.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserViewErrorHandler extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    public static final UserViewErrorHandler INSTANCE;

    static {
        long startTime = System.currentTimeMillis();
        INSTANCE = new UserViewErrorHandler();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$updateUserViewToServer$2.<clinit>");
    }

    @Override
    public Unit invoke(NetworkError error) {
        long startTime = System.currentTimeMillis();
        long bodyStartTime = System.currentTimeMillis();
        Object[] args = {error};
        // The error is the only format argument, filling the single %s in the message.
        app.util.text.LogFormatter.invokeAndReportAlt(timber.log.Timber.Forest, "updateUserViewToServer - Error! -> %s", args, bodyStartTime,
                "com.soldalio.naren.common.AuthManager$updateUserViewToServer$2.invoke");
        Unit unit = Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$updateUserViewToServer$2.invoke");
        return unit;
    }

    public UserViewErrorHandler() {
        super(1);
        long startTime = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$updateUserViewToServer$2.<init>");
    }
}
