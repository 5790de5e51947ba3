/*
 * Hands a ReconnectTask to the shared executor, so reconnecting runs off the thread that delivers
 * the handler message.
 */
package push.tcp;

import android.os.Handler;
import android.os.Message;

import sdk.core.push.exec.ThreadPools;

public class ReconnectCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        ThreadPools.executor.execute(new ReconnectTask());
        return false;
    }
}
