/*
 * A shared three-argument callback that takes an action string, an activity handler and a chance.
 * It checks that the action and the chance are not null and then only writes a log entry through
 * Timber; it does not call the handler. The static initializer creates the single instance and
 * exposes it as INSTANCE, so callers can pass that object instead of allocating a new one.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.ChanceModel;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Action handler for a found chance while updating the user call; only logs.
 */
public final class ChanceActionHandler extends Lambda<Unit> implements Function3<String, Function1<? super Activity, ? extends Unit>, ChanceModel, Unit> {
    /**
     * Created once when the class is initialized. The class holds no per-call state, so one
     * instance can be shared.
     */
    public static final ChanceActionHandler INSTANCE;

    public ChanceActionHandler() {
        super(3);
        long r0 = System.currentTimeMillis();
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1$1$1$1$isFoundChance$2.<init>");
    }

    @Override
    public Unit invoke(String action, Function1<? super Activity, ? extends Unit> handler, ChanceModel chance) {
        long r0 = System.currentTimeMillis();
        long r2 = System.currentTimeMillis();
        // Throws when action or chance is null. The handler argument is not checked, so a null
        // handler is accepted.
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(chance, "chance");
        // Logs the fixed message with no format arguments and reports the time since r2 in the
        // same call.
        LogFormatter.invokeAndReport(Timber.Forest, "actionHandler", new Object[0], r2, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1$1$1$1$isFoundChance$2.invoke");
        Unit obj4 = Unit.INSTANCE;
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1$1$1$1$isFoundChance$2.invoke");
        return obj4;
    }

    static {
        long r0 = System.currentTimeMillis();
        INSTANCE = new ChanceActionHandler();
        LogFormatter.reportElapsed(r0, "com.soldalio.naren.common.UserManager$updateUserCallToServer$1$1$1$1$isFoundChance$2.<clinit>");
    }
}
