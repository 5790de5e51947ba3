/*
 * Deferred action that logs one screen_view event. logScreenEventStart creates it with the screen
 * key, the manager and the caller's event data, then hands it to runAfter so the event is sent
 * after a short delay. It keeps no state beyond those three constructor values, and each invoke
 * logs one event through the manager.
 */
package app.common;

import com.soldalio.naren.model.AppEventCategory;
import com.soldalio.naren.model.AppEventType;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenViewLogTask extends Lambda<Unit> implements Function0<Unit> {
    public final String fragmentName;
    public final AuthManager2 manager;
    public final Map eventData;

    @Override
    public Unit invoke() {
        long startTime = System.currentTimeMillis();
        long bodyStartTime = System.currentTimeMillis();
        // Mask 32 replaces only the duration, with -1; category view, type app, the screen key and
        // eventData are passed as given.
        AuthManager2.logEvent$default(manager, "screen_view", eventData, AppEventCategory.view, AppEventType.app, fragmentName, 0, 32);
        app.util.text.LogFormatter.reportElapsed(bodyStartTime,
                "com.soldalio.naren.common.AuthManager$logScreenEventStart$$inlined$let$lambda$1.invoke");
        Unit result = Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.common.AuthManager$logScreenEventStart$$inlined$let$lambda$1.invoke");
        return result;
    }

    public ScreenViewLogTask(String fragmentName, AuthManager2 manager, Map eventData) {
        super(0);
        long startTime = System.currentTimeMillis();
        this.fragmentName = fragmentName;
        this.manager = manager;
        this.eventData = eventData;
        app.util.text.LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.common.AuthManager$logScreenEventStart$$inlined$let$lambda$1.<init>");
    }
}
