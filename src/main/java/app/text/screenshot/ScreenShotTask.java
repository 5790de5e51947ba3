/*
 * Captures a view's rendered drawing cache as a bitmap and shows it in an image view when run.
 * Both the source view and the target image view are fixed at construction, so each task copies
 * one view into one target.
 */
package app.text.screenshot;

import android.view.View;

import android.widget.ImageView;

import com.kongzue.dialogx.util.views.ActivityScreenShotImageView;

import java.util.Objects;

public class ScreenShotTask implements Runnable {
    public final ActivityScreenShotImageView imageView;
    public final View view;

    public ScreenShotTask(ActivityScreenShotImageView activityScreenShotImageView, View view) {
        this.imageView = activityScreenShotImageView;
        this.view = view;
    }

    public void run() {
        ImageView activityScreenShotImageView = this.imageView;
        View view = this.view;
        Objects.requireNonNull(activityScreenShotImageView);
        // The old cache is discarded first so the rebuilt bitmap reflects the view's current state
        // rather than a stale one.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        activityScreenShotImageView.setImageBitmap(view.getDrawingCache());
    }
}
