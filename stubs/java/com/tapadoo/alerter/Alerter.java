// Stand-in for Tapadoo's Alerter (com.tapadoo.alerter.Alerter; com.tapadoo.android:alerter), which the
// registry does not serve. Same public calls: create(activity) removes an alert still shown, show()
// adds the new one on top of the activity's decor view (no animation; it stays until the next one
// or hide()).
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public class Alerter {
    private final Activity activity;
    private final Alert alert;

    private Alerter(Activity activity) {
        this.activity = activity;
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        hide(activity);
        return new Alerter(activity);
    }

    /** Removes the alerts shown on the activity's window. */
    public static void hide(Activity activity) {
        ViewGroup decor = decor(activity);
        if (decor == null) return;
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof Alert) decor.removeViewAt(i);
        }
    }

    private static ViewGroup decor(Activity activity) {
        return activity.getWindow() == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }

    public Alerter setTitle(CharSequence title) {
        alert.setTitle(title);
        return this;
    }

    public Alerter setText(CharSequence text) {
        alert.setText(text);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        alert.setAlertBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        alert.setAlertBackgroundColor(color);
        return this;
    }

    public Alert show() {
        ViewGroup decor = decor(activity);
        if (decor != null) {
            decor.addView(alert, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return alert;
    }
}
