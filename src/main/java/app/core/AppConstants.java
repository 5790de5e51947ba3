/*
 * Holds app-wide constants as a singleton whose INSTANCE is created once when the class loads.
 * appDomain returns a fixed host name, and urlAbout builds links under that host. Every method
 * also reports its elapsed time.
 */
package app.core;

import app.common.DeviceHelper;
import app.util.text.LogFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class AppConstants {
    public static final AppConstants INSTANCE;
    private static final String appDomain = "app.example";

    static {
        long __traceStart = System.currentTimeMillis();
        INSTANCE = new AppConstants();
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.AppConstants.<clinit>");
    }

    public AppConstants() {
        long __traceStart = System.currentTimeMillis();
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.AppConstants.<init>");
    }

    public final String appDomain() {
        LogFormatter.reportElapsed(System.currentTimeMillis(), "com.soldalio.naren.core.AppConstants.appDomain");
        return appDomain;
    }

    public final String urlAbout(String path) {
        long __traceStart = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(path, "path");
        String url = "https://" + appDomain() + "/about/" + path + "?channel=" + DeviceHelper.INSTANCE.getChannel();
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.AppConstants.urlAbout");
        return url;
    }
}
