/*
 * RxJava Action that, when run, passes the Timber forest, a message containing its stored
 * callback, and a start time to LogFormatter. Network's provider-bound request path attaches it
 * with doOnDispose, so it runs when that subscription is disposed.
 */
package app.network;

import app.util.text.LogFormatter;
import kotlin.jvm.functions.Function1;

public final class OnDisposeLogger implements io.reactivex.rxjava3.functions.Action {
    public final Function1 onDispose;

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        LogFormatter.invokeAndReportAlt(timber.log.Timber.Forest, "->> [OnDispose] requestSimple: %s",
                new Object[]{this.onDispose}, startTime,
                "com.soldalio.naren.network.Network$requestSimple$1.run");
    }

    public OnDisposeLogger(Function1 onDispose) {
        final long  ftn = System.currentTimeMillis();
        this.onDispose = onDispose;
        LogFormatter.reportElapsed(ftn, "com.soldalio.naren.network.Network$requestSimple$1.<init>");
    }
}
