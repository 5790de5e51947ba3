/*
 * Error callback for sending a message. It logs the network error and forwards it to the caller's
 * callback, doing nothing more when no callback was given.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageSendErrorHandler extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    public final Function1 $callback;

    public MessageSendErrorHandler(Function1 callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Unit invoke(NetworkError it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        timber.log.Timber.d("Error! -> %s", new Object[]{it});
        Function1 callback = this.$callback;
        // The callback is optional and receives the same NetworkError that was logged.
        if (callback != null) {
            callback.invoke(it);
        }

        return Unit.INSTANCE;
    }
}
