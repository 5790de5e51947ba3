package lib.sdk.push.callback.result;

import android.os.Bundle;

import net.push.log.PushLogger;

/** Reports the result of a tag operation (what 30xx, with the new value under "new"). */
public class TagResultNotifier {
    private static final TagResultNotifier instance = new TagResultNotifier();
    public volatile Bundle lastResult;

    public static TagResultNotifier get() {
        return instance;
    }

    public void notifyResult(int what, Bundle result) {
        // Stored before logging, so lastResult is set even if logging throws.
        lastResult = result;
        // result must not be null. A missing "new" logs as null.
        PushLogger.getInstance().info("tag result " + what + ": " + result.getString("new"));
    }
}
