/*
 * Kotlin no-argument function that, when invoked, passes its stored key to
 * NetworkDisposer.instance.dispose and returns Unit. Network.requestSimple uses it as the
 * completion callback of a request subscription.
 */
package app.network;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposeKeyRemover extends Lambda<Unit> implements Function0<Unit> {
    public final String key;

    @Override
    public Unit invoke() {
        final long  ftn = System.currentTimeMillis();
        long startTimeIinvoke =  System.currentTimeMillis();
        // The key is the one under which requestSimple registered this subscription's disposable,
        // so completion releases that same entry.
        NetworkDisposer.instance.dispose(this.key);
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network$requestSimple$4.invoke",  System.currentTimeMillis() - startTimeIinvoke);
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(ftn,
                "com.soldalio.naren.network.Network$requestSimple$4.invoke");
        return result;
    }

    public DisposeKeyRemover(String key) {
        super(0);
        final long  ftn = System.currentTimeMillis();
        this.key = key;
        LogFormatter.reportElapsed(ftn,
                "com.soldalio.naren.network.Network$requestSimple$4.<init>");
    }
}
