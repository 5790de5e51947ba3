/*
 * Handles a successful order payment check by logging the response and passing it on unchanged to
 * the callback supplied at construction.
 */
package app.common;

import app.network.NetworkResponse;
import app.util.text.LogFormatter;
import com.soldalio.naren.network.NetworkSimpleDataResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.perf.Metrics;

public final class OrderPaymentSuccessHandler extends Lambda<Unit> implements Function1<NetworkResponse<NetworkSimpleDataResponse>, Unit> {
    /**
     * Unlike the error handler, this callback is not null-checked, so it must be set; a null
     * callback fails when a response arrives.
     */
    public final Function1 onSuccess;

    @Override
    public Unit invoke(NetworkResponse<NetworkSimpleDataResponse> response) {
        long startReport1 = System.currentTimeMillis();
        long startReport = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(response, "it");
        // The response is logged through a Timber format string first and then handed to the
        // callback, which receives the same object.
        timber.log.Timber.d("Success! -> %s", new java.lang.Object[]{response});this.onSuccess.invoke(response);
        Metrics.record("com.soldalio.naren.common.StoreManager$checkOrderPayment$1.invoke", System.currentTimeMillis() - startReport);
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.StoreManager$checkOrderPayment$1.invoke");
        return result;
    }

    public OrderPaymentSuccessHandler(Function1 onSuccess) {
        super(1);
        long startReport = System.currentTimeMillis();
        this.onSuccess = onSuccess;
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.StoreManager$checkOrderPayment$1.<init>");
    }
}
