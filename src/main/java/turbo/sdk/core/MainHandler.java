/*
 * Provides one shared handler bound to the main looper, created at class load, for delayed posts.
 */
package turbo.sdk.core;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
