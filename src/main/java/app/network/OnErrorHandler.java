package app.network;

import com.soldalio.naren.network.NetworkError;

import app.common.AuthManager;

import e.Unit;
import e.x.b.Function1;
import e.x.c.Intrinsics;
import e.x.c.Lambda;

import k.k.LifecycleEndedException;

/**
 * Error handler
 */
public final class OnErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final Network reporter;
    public final Function1 onError;
    public final boolean reportError;
    public final boolean logoutOnError;

    @Override // e.x.b.Function1
    public Object invoke(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        Throwable th = (Throwable) obj;
        long currentTimeMillis2 = System.currentTimeMillis();
        Intrinsics.e(th, "error");
        x.a.a.b tree = x.a.a.d;
        tree.e("->> requestSimple-error: ", new Object[0]);
        tree.c(th);
        // A lifecycle-ended error skips the error HUD and logout and goes straight to the callback
        // as an unimportant failure.
        if (th instanceof LifecycleEndedException) {
            tree.e("LifecycleEndedException found, directly return failure");
            Function1 callback = this.onError;
            if (callback != null) {
                callback.invoke(new NetworkError.Unimportant(th, null, 2));
            }
        } else {
            NetworkError.GenericError genericError = new NetworkError.GenericError(th);
            // Showing the HUD takes precedence: when reportError is true, logout never runs even
            // if logoutOnError is set.
            if (this.reportError) {
                this.reporter.showErrorHud(genericError);
            } else if (this.logoutOnError) {
                AuthManager.instance.logout();
            }
            // The callback is optional; a null onError means the error is only logged and handled
            // above.
            Function1 callback = this.onError;
            if (callback != null) {
                callback.invoke(genericError);
            }
        }
        // Two timers are recorded under the same name, the inner one excluding the cast and
        // logging setup.
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis2, "com.soldalio.naren.network.Network$getOnErrorHandler$1.invoke");
        Unit unit = Unit.a;
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.network.Network$getOnErrorHandler$1.invoke");
        return unit;
    }

    public OnErrorHandler(Network network, Function1 callback, boolean reportError, boolean logoutOnError) {
        super(1);
        long currentTimeMillis = System.currentTimeMillis();
        this.reporter = network;
        this.onError = callback;
        this.reportError = reportError;
        this.logoutOnError = logoutOnError;
        app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.network.Network$getOnErrorHandler$1.<init>");
    }
}
