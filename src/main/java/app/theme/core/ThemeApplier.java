package app.theme.core;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.theme.NightMode;

/** Puts NightMode's mode on an activity: light and dark force it, auto uses NightMode.nightMode. */
public final class ThemeApplier {
    public static void apply(Activity activity) {
        // Does nothing for non-AppCompat activities or while applyEnabled is false.
        if (!NightMode.applyEnabled || !(activity instanceof AppCompatActivity)) {
            return;
        }
        // Any mode but LIGHT or DARK passes nightMode on unchanged.
        int mode = NightMode.mode == NightMode.Mode.LIGHT ? AppCompatDelegate.MODE_NIGHT_NO
                : NightMode.mode == NightMode.Mode.DARK ? AppCompatDelegate.MODE_NIGHT_YES : NightMode.nightMode;
        ((AppCompatActivity) activity).getDelegate().setLocalNightMode(mode);
    }
}
