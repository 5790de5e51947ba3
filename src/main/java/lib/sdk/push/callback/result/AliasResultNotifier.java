package lib.sdk.push.callback.result;

import android.os.Bundle;

import net.push.log.PushLogger;

/** Reports the result of a alias operation (what 30xx, with the new value under "new"). */
public class AliasResultNotifier {
    private static final AliasResultNotifier instance = new AliasResultNotifier();
    public volatile Bundle lastResult;

    public static AliasResultNotifier get() {
        return instance;
    }

    public void notifyResult(int what, Bundle result) {
        // Stored before logging, so lastResult is set even if logging throws.
        lastResult = result;
        // result must not be null. A missing "new" logs as null.
        PushLogger.getInstance().info("alias result " + what + ": " + result.getString("new"));
    }
}
