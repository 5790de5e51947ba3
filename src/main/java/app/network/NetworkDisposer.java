/*
 * Holds RxJava disposables of network calls in one static map keyed by string, so any caller can
 * cancel a call by its key through the single shared instance.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps disposables of network calls by key and disposes them on request.
 */
public final class NetworkDisposer {

    public static final NetworkDisposer instance;

    /**
     * Static, so every NetworkDisposer object, not only instance, reads and changes the same map.
     */
    public static final HashMap<String, Disposable> disposableMap;

    static {
        long s = System.currentTimeMillis();
        instance = new NetworkDisposer();
        disposableMap = new HashMap<>();
        app.util.text.LogFormatter.reportElapsed(s, "com.soldalio.naren.network.NetworkDisposer.<clinit>");
    }

    public NetworkDisposer() {
        long s = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(s, "com.soldalio.naren.network.NetworkDisposer.<init>");
    }

    public final void dispose(String key) {
        long s = System.currentTimeMillis();
        long tmpOp = app.util.text.LogFormatter.recordFourStrings("NetworkDisposer","dispose","key", key);
        Intrinsics.checkNotNullParameter(key, "key");

        // A key that was never stored, or was already disposed, yields null here, and the call
        // then does nothing besides logging.
        Disposable disposable = disposableMap.get(key);

        if (disposable != null) {
            Intrinsics.checkNotNullExpressionValue(disposable, "disposableMap.get(key) ?: return");

            disposable.dispose();
            // Removing the entry after disposing means a second dispose with the same key does
            // nothing, and the finished disposable is no longer held by the map.
            disposableMap.remove(key);
        }

        app.util.text.LogFormatter.logAndReportElapsed(tmpOp,"NetworkDisposer","dispose","void", s,"com.soldalio.naren.network.NetworkDisposer.dispose");
    }

}
