/*
 * Wraps a Kotlin one-argument function so it can be passed where RxJava expects a Consumer; each
 * accept call forwards its item to that function and records how long the call took.
 */
package app.network;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Adapts a Kotlin function to an Rx {@link Consumer}.
 */
public final class ConsumerFunctionAdapter implements Consumer {

    public final Function1 callback;

    public ConsumerFunctionAdapter(Function1 callback) {
        long startNanoseconds = System.currentTimeMillis();
        this.callback = callback;
        app.util.text.LogFormatter.reportElapsed(startNanoseconds,"com.soldalio.naren.network.Network$sam$io_reactivex_rxjava3_functions_Consumer$0.<init>");
    }

    @Override
    public final void accept(Object p) {
        long startMethod = System.currentTimeMillis();
        // The function's return value is dropped, but Kotlin's non-null check runs on it first, so
        // a function that returns null makes accept throw instead of completing.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(p), "invoke(...)");
        app.util.perf.Metrics.record("com.soldalio.naren.network.Network$sam$io_reactivex_rxjava3_functions_Consumer$0.accept", (System.currentTimeMillis() - startMethod));
    }
}
