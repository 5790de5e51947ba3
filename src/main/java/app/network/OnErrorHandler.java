/*
 * Handles a failed network request by logging the throwable through Timber, wrapping it as a
 * NetworkError and passing it to an optional callback. The constructor fixes a Network reporter,
 * the callback and two flags, and invoke reads them on each failure. A LifecycleEndedException
 * becomes NetworkError.Unimportant with no HUD work. Any other throwable becomes a GenericError,
 * which either goes to the reporter's error HUD or leads to dismissing the loading HUD before
 * reaching the callback.
 */
package app.network;

import com.soldalio.naren.network.NetworkError;

import app.common.LoadingHud;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import autodispose2.lifecycle.LifecycleEndedException;
import timber.log.Timber;

/**
 * Error handler
 */
public final class OnErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    /**
     * Used only to show the error HUD, and only when reportError is true.
     */
    public final Network reporter;
    /**
     * May be null, in which case a failure is only logged and the HUD handled.
     */
    public final Function1 onError;
    public final boolean reportError;
    public final boolean dismissLoading;

    @Override
    public Unit invoke(Throwable obj) {
        long currentTimeMillis = System.currentTimeMillis();
        Throwable th = (Throwable) obj;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Throws on a null error before any logging, so the callback never receives null.
        Intrinsics.checkNotNullParameter(th, "error");
        Timber.Tree tree = Timber.Forest;
        tree.e("->> requestSimple-error: ", new Object[0]);
        tree.e(th);
        // A lifecycle-ended error skips the error HUD and goes straight to the callback
        // as an unimportant failure.
        if (th instanceof LifecycleEndedException) {
            tree.e("LifecycleEndedException found, directly return failure");
            Function1 callback = this.onError;
            if (callback != null) {
                callback.invoke(new NetworkError.Unimportant(th, null));
            }
        } else {
            // The same GenericError instance is shown in the HUD and handed to the callback.
            NetworkError.GenericError genericError = new NetworkError.GenericError(th);
            // Showing the HUD takes precedence; otherwise a loading HUD that was shown is dismissed,
            // as in getOnNextHandler.
            if (this.reportError) {
                this.reporter.showErrorHud(genericError);
            } else if (this.dismissLoading) {
                LoadingHud.instance.dismiss();
            }
            Function1 callback = this.onError;
            if (callback != null) {
                callback.invoke(genericError);
            }
        }
        // Both reports use the same label, one timed from before the cast and one from after it.
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis2, "com.soldalio.naren.network.Network$getOnErrorHandler$1.invoke");
        Unit unit = Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.network.Network$getOnErrorHandler$1.invoke");
        return unit;
    }

    public OnErrorHandler(Network network, Function1 callback, boolean reportError, boolean dismissLoading) {
        // Arity 1 matches the single Throwable parameter of Function1.
        super(1);
        long currentTimeMillis = System.currentTimeMillis();
        this.reporter = network;
        this.onError = callback;
        this.reportError = reportError;
        this.dismissLoading = dismissLoading;
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.network.Network$getOnErrorHandler$1.<init>");
    }
}
