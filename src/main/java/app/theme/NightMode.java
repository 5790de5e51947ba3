/*
 * Keeps the app's theme state in public static fields shared by every caller and hooks theming
 * into the activity lifecycle: initialize themes the given screen at once when it is an Activity,
 * then registers callbacks built on a new tracker with the Application.
 */
package app.theme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.theme.lifecycle.ThemeLifecycleCallbacks;
import app.theme.core.ThemeApplier;
import app.theme.core.ThemeDelegate;
import app.theme.core.ThemeTracker;
import app.theme.defaults.DefaultThemeDelegate;
import app.theme.config.ThemeConfig;

/**
 * Theme Manager
 */

public class NightMode {
    public static ThemeConfig lightTheme;
    public static ThemeConfig darkTheme;
    public static ThemeConfig autoTheme;
    public static ThemeConfig activeTheme;

    public static ThemeDelegate delegate = new DefaultThemeDelegate();

    public static Mode mode = Mode.LIGHT;

    public static int nightMode = -1;

    public static boolean applyEnabled = true;

    public enum Mode {
        LIGHT, DARK, AUTO
    }

    public static void initialize(Context context) {
        // A non-Activity context skips the immediate apply and only registers the callbacks.
        if (context instanceof Activity) {
            ThemeApplier.apply((Activity) context);
        }
        ThemeTracker tracker = new ThemeTracker();
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(
                        new ThemeLifecycleCallbacks(tracker));
    }

}
