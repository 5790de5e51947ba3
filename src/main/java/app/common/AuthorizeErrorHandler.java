package app.common;

import app.util.text.LogFormatter;
import com.soldalio.naren.network.NetworkError;
import e.Unit;
import e.x.b.Function1;
import e.x.c.Intrinsics;
import e.x.c.Lambda;
import x.a.Timber;

/**
 * Stateless error callback used by authorizeUse. Its only effect is logging the error, and the
 * single shared instance is reused.
 */
public final class AuthorizeErrorHandler extends Lambda implements Function1<NetworkError, Unit> {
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
        // Throws if the error is null. Apart from that, the error is only logged and nothing is
        // shown to the user.
        Intrinsics.e(networkError, "it");
        Object[] objArr = {networkError};
        LogFormatter.invokeAndReportAlt(Timber.d, "Error! -> %s", objArr, startTime2, "com.soldalio.naren.common.ChanceManager$authorizeUse$2.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.ChanceManager$authorizeUse$2.invoke");
        return unit;
    }
}
