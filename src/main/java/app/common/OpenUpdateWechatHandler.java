/*
 * A stateless one-argument callback that launches UpdateWechatActivity from the activity passed
 * in. The static block builds the one shared instance.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.activity.profile.UpdateWechatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.perf.Metrics;

/**
 * Implements the one-argument function type, with the activity as its argument and Unit as its
 * result, so it fits wherever such a handler is expected.
 */
public final class OpenUpdateWechatHandler extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final OpenUpdateWechatHandler INSTANCE;

    @Override
    public Unit invoke(Activity activity) {
        long startReport1 = System.currentTimeMillis();
        long startReport = System.currentTimeMillis();
        // The parameter is checked first, so a null activity raises an exception and nothing is
        // launched.
        Intrinsics.checkNotNullParameter(activity, "it");
        // The explicit intent carries no extras or flags, and the new screen opens in the caller's
        // task above the current activity.
        activity.startActivity(new Intent(activity, UpdateWechatActivity.class));
        Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1$2.invoke", System.currentTimeMillis() - startReport);
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1$2.invoke");
        return result;
    }

    public OpenUpdateWechatHandler() {
        super(1);
        long startReport = System.currentTimeMillis();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1$2.<init>");
    }

    static {
        long startReport = System.currentTimeMillis();
        INSTANCE = new OpenUpdateWechatHandler();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1$2.<clinit>");
    }
}
