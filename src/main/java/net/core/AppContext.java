package net.core;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The push SDK's process-wide state: the application context, the app key the push server stamps
 * on each message ("ak"), and the region and HTTPS switches used to build the SDK's URLs. The
 * context is given by {@link push.tcp.TcpClient#start}; the app key is the setting push_app_key.
 */
public final class AppContext {
    public enum Region { cn, jp, us }

    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static String appKey = "";
    public static boolean overseas;
    public static boolean forceHttps;
    public static Region region = Region.cn;

    private AppContext() {
    }

    public static synchronized void init() {
        // Loads the key only while it is empty, so a key already set is kept. Does nothing without
        // a context.
        if (context != null && appKey.isEmpty()) {
            int id = context.getResources().getIdentifier("push_app_key", "string", context.getPackageName());
            // 0 means no push_app_key resource, and appKey stays "".
            if (id != 0) {
                appKey = context.getString(id);
            }
        }
    }

    public static synchronized void setContext(Context ctx) {
        // Keeps the application context rather than an activity, falling back to ctx when there is
        // none.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        init();
    }

    public static Region getRegion() {
        return region;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Same as getContext; null until setContext runs.
     */
    public static Context get() {
        return context;
    }
}
