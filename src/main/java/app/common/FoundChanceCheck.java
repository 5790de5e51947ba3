/*
 * A shared one-argument callback that takes a ChanceModel, checks that it is not null and then
 * only writes a log entry through Timber. The static initializer creates the single instance and
 * exposes it as INSTANCE.
 */
package app.common;

import com.soldalio.naren.model.ChanceModel;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Handler for a found chance while updating the user call; only logs.
 */
public final class FoundChanceCheck extends Lambda<Unit> implements Function1<ChanceModel, Unit> {
    /**
     * Created once when the class is initialized. The class holds no per-call state, so the one
     * instance is shared by every caller.
     */
    public static final FoundChanceCheck INSTANCE;

    public FoundChanceCheck() {
        super(1);
        long r0 = System.currentTimeMillis();
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1$1$1$1$isFoundChance$1.<init>");
    }

    @Override
    public Unit invoke(ChanceModel p1) {
        long r0 = System.currentTimeMillis();
        long r2 = System.currentTimeMillis();
        // Throws when the chance is null, before anything is logged.
        Intrinsics.checkNotNullParameter(p1, "it");
        // Logs the fixed message with no format arguments and reports the time since r2 in the
        // same call.
        LogFormatter.invokeAndReport(Timber.Forest, "hasChanceHandler", new Object[0], r2, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1$1$1$1$isFoundChance$1.invoke");
        Unit obj2 = Unit.INSTANCE;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1$1$1$1$isFoundChance$1.invoke");
        return obj2;
    }

    static {
        long r0 = System.currentTimeMillis();
        INSTANCE = new FoundChanceCheck();
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1$1$1$1$isFoundChance$1.<clinit>");
    }
}
