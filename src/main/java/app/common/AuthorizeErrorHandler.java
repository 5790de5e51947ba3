/*
 * Logs a network error through Timber and does nothing else. It is a stateless one-argument Kotlin
 * function that is exposed as a single shared instance.
 */
package app.common;

import app.util.text.LogFormatter;
import com.soldalio.naren.network.NetworkError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class AuthorizeErrorHandler extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    /**
     * Created once in the static block. The handler holds no state, so every caller can share it.
     */
    public static final AuthorizeErrorHandler INSTANCE;

    public AuthorizeErrorHandler() {
        super(1);
        long startTime = System.currentTimeMillis();
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.ChanceManager$authorizeUse$2.<init>");
    }

    static {
        long startTime = System.currentTimeMillis();
        INSTANCE = new AuthorizeErrorHandler();
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.ChanceManager$authorizeUse$2.<clinit>");
    }

    @Override
    public Unit invoke(NetworkError networkError) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        // A null error throws here, before anything is logged.
        Intrinsics.checkNotNullParameter(networkError, "it");
        Object[] objArr = {networkError};
        // Passes the error as the single format argument of the pattern and reports the elapsed
        // time under the same timing key.
        LogFormatter.invokeAndReportAlt(Timber.Forest, "Error! -> %s", objArr, startTime2, "com.soldalio.naren.common.ChanceManager$authorizeUse$2.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.ChanceManager$authorizeUse$2.invoke");
        return unit;
    }
}
