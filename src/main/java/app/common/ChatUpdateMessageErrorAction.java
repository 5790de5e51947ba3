/*
 * Error callback for a message update request. It logs the NetworkError through Timber at debug
 * level and then forwards the same error to an optional caller-supplied handler. When that handler
 * is null, nothing else happens.
 */
package app.common;

import com.soldalio.naren.network.NetworkError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatUpdateMessageErrorAction extends Lambda<Unit> implements Function1<NetworkError, Unit> {
    public final Function1 $onError;

    @Override
    public Unit invoke(NetworkError it) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        Object[] formatArgs = new Object[]{it};
        timber.log.Timber.d("Error! -> %s", formatArgs);
        // The log comes before forwarding, so the error is recorded even when no handler was
        // given.
        if (this.$onError != null) {
            this.$onError.invoke(it);
        }
        app.util.text.LogFormatter.reportElapsed(startTime2,"com.soldalio.naren.common.ChatManager$updateMessageAction$2.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.ChatManager$updateMessageAction$2.invoke");
        return result;
    }

    public ChatUpdateMessageErrorAction(Function1 onError) {
        super(1);
        long startTime = System.currentTimeMillis();
        this.$onError = onError;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.ChatManager$updateMessageAction$2.<init>");
    }

}
