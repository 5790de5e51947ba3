/*
 * Error handler for the update-last-read request. It only logs the network error at debug level
 * and reports its own elapsed time, so a failure has no other effect. It keeps no state, and one
 * shared instance is created when the class loads.
 */
package app.common;

import app.util.text.LogFormatter;
import com.soldalio.naren.network.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class UpdateLastReadErrorCallback extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    public static final UpdateLastReadErrorCallback instance;

    @Override
    public Unit invoke(NetworkError it) {
        long startMillis = System.currentTimeMillis();
        long startMillis2 = System.currentTimeMillis();
        Object[] args = {it};
        LogFormatter.invokeAndReportAlt(timber.log.Timber.Forest, "Error! -> %s", args, startMillis2,
                "com.soldalio.naren.common.AppManager$updateLastRead$2.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$updateLastRead$2.invoke");
        return unit;
    }

    public UpdateLastReadErrorCallback() {
        super(1);
        long startMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$updateLastRead$2.<init>");
    }

    static {
        long startMillis = System.currentTimeMillis();
        // Built once and reused by every updateLastRead call, which is possible because the
        // handler holds no fields.
        instance = new UpdateLastReadErrorCallback();
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$updateLastRead$2.<clinit>");
    }
}
