/*
 * Handles a failed order payment check by logging the network error and forwarding it to an
 * optional callback. When the callback is null, the error is only logged.
 */
package app.common;

import app.util.text.LogFormatter;
import com.soldalio.naren.network.NetworkError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderPaymentErrorHandler extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    /**
     * This is a raw function type, so the error is passed on without a type check at this point.
     */
    public final Function1 onError;

    @Override
    public Unit invoke(NetworkError error) {
        long startReport1 = System.currentTimeMillis();
        long startReport = System.currentTimeMillis();
        // A null error throws here, before anything is logged or forwarded.
        Intrinsics.checkNotNullParameter(error, "it");
        timber.log.Timber.d("Error! -> %s", new java.lang.Object[]{error});
        Function1 onError = this.onError;
        if (onError != null) {
            onError.invoke(error);
        }

        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.StoreManager$checkOrderPayment$2.invoke");
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.StoreManager$checkOrderPayment$2.invoke");
        return result;
    }

    public OrderPaymentErrorHandler(Function1 onError) {
        super(1);
        long startReport = System.currentTimeMillis();
        this.onError = onError;
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.StoreManager$checkOrderPayment$2.<init>");
    }
}
