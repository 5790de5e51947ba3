/*
 * Runs callbacks on one background looper that is started on first use. Each post wraps its
 * callback in a fresh Handler on that looper, so messages from all callers run one at a time in
 * order.
 */
package net.syrovel;

import android.os.Handler;
import android.os.HandlerThread;

/** The SDK's handler thread: callbacks posted here run one after another off the main thread. */
public final class Handlers {
    private static Handler handler;

    private Handlers() {
    }

    private static synchronized Handler handler(Handler.Callback callback) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("mob-handler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        // The shared handler only supplies the looper; the new Handler delivers this message to
        // this callback.
        return new Handler(handler.getLooper(), callback);
    }

    public static boolean post(int what, Handler.Callback callback) {
        return handler(callback).sendEmptyMessage(what);
    }

    public static boolean postDelayed(int what, long delayMillis, Handler.Callback callback) {
        return handler(callback).sendEmptyMessageDelayed(what, delayMillis);
    }
}
