/*
 * RxJava Action that, when run, passes the Timber forest, a message containing its stored
 * callback, and a start time to LogFormatter. requestSimple attaches it with doOnDispose.
 */
package app.network;

import app.util.text.LogFormatter;
import kotlin.jvm.functions.Function1;

public final class DisposingLogger implements io.reactivex.rxjava3.functions.Action {
    /**
     * Holds the success callback that requestSimple passes in. Here it appears only as a log
     * argument.
     */
    public final Function1 onDispose;

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        LogFormatter.invokeAndReportAlt(timber.log.Timber.Forest, "->> [Disposing] requestSimple: %s",
                new Object[]{this.onDispose}, startTime,
                "com.soldalio.naren.network.Network$requestSimple$2.run");
    }

    public DisposingLogger(Function1 onDispose) {
        final long  ftn = System.currentTimeMillis();
        this.onDispose = onDispose;
        LogFormatter.reportElapsed(ftn, "com.soldalio.naren.network.Network$requestSimple$2.<init>");
    }
}
