/*
 * Stateless callback that shows a toast telling the user the app is already the latest version;
 * since it holds no state, the single INSTANCE can be shared.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpToDateAction extends Lambda<Unit> implements Function0<Unit> {
    public static final UpToDateAction INSTANCE = new UpToDateAction();

    public UpToDateAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        ToastManager.Companion.show("当前已是最新版本");
        return Unit.INSTANCE;
    }
}
