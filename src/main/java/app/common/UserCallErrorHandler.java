/*
 * Handles the error of a network call: it logs the NetworkError at debug level and forwards it to
 * an optional callback the caller supplies.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import app.util.log.Logger;
import app.util.text.LogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserCallErrorHandler extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    /**
     * May be null, in which case errors are only logged.
     */
    public final Function1 onError;

    public UserCallErrorHandler(Function1 onError) {
        super(1);
        long currentTimeMillis = System.currentTimeMillis();
        this.onError = onError;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.common.UserManager$updateUserCallToServer$2.<init>");
    }

    public final Unit invoke(NetworkError error) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        Object[] args = {error};
        // The error is passed as a format argument, so its string form fills the %s.
        Logger.debug("Error! -> %s", args);
        Function1 function1 = this.onError;
        if (function1 != null) {
            function1.invoke(error);
        }
        LogFormatter.reportElapsed(currentTimeMillis1, "com.soldalio.naren.common.UserManager$updateUserCallToServer$2.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.common.UserManager$updateUserCallToServer$2.invoke");
        return unit;
    }
}
