/*
 * A shared one-argument callback that opens the nickname screen from whatever activity it is
 * given. It keeps no state, so the single instance built in the static block can serve every
 * caller.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.activity.profile.NicknameActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.perf.Metrics;

public final class OpenNicknameHandler extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final OpenNicknameHandler INSTANCE;

    @Override
    public Unit invoke(Activity activity) {
        long startReport1 = System.currentTimeMillis();
        long startReport = System.currentTimeMillis();
        // A null activity throws here rather than failing later, when the screen is started.
        Intrinsics.checkNotNullParameter(activity, "it");
        // The intent targets NicknameActivity explicitly and sets no flags, so the screen opens on
        // top of the given activity in its task.
        activity.startActivity(new Intent(activity, NicknameActivity.class));
        Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1$1.invoke", System.currentTimeMillis() - startReport);
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1$1.invoke");
        return result;
    }

    public OpenNicknameHandler() {
        super(1);
        long startReport = System.currentTimeMillis();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1$1.<init>");
    }

    static {
        long startReport = System.currentTimeMillis();
        INSTANCE = new OpenNicknameHandler();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1$1.<clinit>");
    }
}
