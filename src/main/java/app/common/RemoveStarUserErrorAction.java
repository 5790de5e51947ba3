/*
 * Error callback for removing a star from a user, shared as one eagerly created INSTANCE. It holds
 * no state and only logs the NetworkError. Both the logging and the inner timing report are handed
 * to a single LogFormatter.invokeAndReportAlt call.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveStarUserErrorAction extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    public static final RemoveStarUserErrorAction INSTANCE;

    @Override
    public Unit invoke(NetworkError it) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        Object[] formatArgs = {it};
        // This call receives the Timber forest, the format, the error as its only argument, the
        // inner start time and the label, so no separate reportElapsed for startTime2 appears
        // here.
        app.util.text.LogFormatter.invokeAndReportAlt(timber.log.Timber.Forest, "Error! -> %s", formatArgs, startTime2, "com.soldalio.naren.common.UserManager$doRemoveStarUser$2.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.UserManager$doRemoveStarUser$2.invoke");
        return result;
    }

    public RemoveStarUserErrorAction() {
        super(1);
        long time = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(time,"com.soldalio.naren.common.UserManager$doRemoveStarUser$2.<init>");
    }

    static {
        long time = System.currentTimeMillis();
        INSTANCE = new RemoveStarUserErrorAction();
        app.util.text.LogFormatter.reportElapsed(time,"com.soldalio.naren.common.UserManager$doRemoveStarUser$2.<clinit>");
    }
}
