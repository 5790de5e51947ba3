/*
 * Error callback that only logs the network error and passes the failure no further. It holds no
 * state, so the single INSTANCE can be shared wherever this callback is needed.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProductInfoErrorLogger extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    public static final StoreProductInfoErrorLogger INSTANCE = new StoreProductInfoErrorLogger();

    public StoreProductInfoErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(NetworkError it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        timber.log.Timber.d("Error! -> %s", new Object[]{it});
        return Unit.INSTANCE;
    }
}
