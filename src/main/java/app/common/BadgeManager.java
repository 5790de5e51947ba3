/*
 * Builds QBadgeView badges for target views through one shared, eagerly created BadgeManager.
 * createBadgeView binds the badge to the target, applies a fixed background color, shadow, text
 * size and text color, and picks one of two gravities. It then hides the badge and returns it. Its
 * elapsed time is recorded under a fixed label.
 */
package app.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;

import com.soldalio.naren.R;
import q.rorbin.badgeview.QBadgeView;

public final class BadgeManager {
    public static final BadgeManager INSTANCE;

    static {
        long startTime = System.currentTimeMillis();
        INSTANCE = new BadgeManager();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.BadgeManager.<clinit>");
    }

    public final QBadgeView createBadgeView(Context context, View targetView, boolean centered){
        long startTime = System.currentTimeMillis();

        QBadgeView badge = new QBadgeView(context);
        badge.bindTarget(targetView);
        TextPaint paint;
        PorterDuffXfermode xfermode;
        badge.setBadgeBackgroundColor(context.getColor(R.color.mainRed));
        badge.invalidate();
        badge.setExactMode(true);
        int number = badge.getBadgeNumber();
        if (number > 99) {
            badge.setBadgeNumber(number);
        }
        badge.setShowShadow(true);
        badge.invalidate();
        badge.setBadgeTextSize(10.0F, true);
        badge.invalidate();
        badge.setBadgeTextColor(context.getColor(R.color.textWhite));
        badge.invalidate();

        // centered=true picks Gravity.CENTER and false picks 8388661; both values are in the
        // accepted list below, so with these two inputs the exception cannot be thrown.
        int gravity;
        if (centered) {
            gravity = Gravity.CENTER;
        } else {
            gravity = 8388661;
        }
        // Any gravity outside the nine listed values aborts with IllegalStateException before
        // setBadgeGravity runs, so a new gravity choice must also be added here.
        if (gravity != 8388659 && gravity != 8388661 && gravity != 8388691 && gravity != 8388693 && gravity != 17
                && gravity != 49 && gravity != 81 && gravity != 8388627 && gravity != 8388629) {
            throw new IllegalStateException("only support Gravity.START | Gravity.TOP , Gravity.END | Gravity.TOP , Gravity.START | Gravity.BOTTOM , Gravity.END | Gravity.BOTTOM , Gravity.CENTER , Gravity.CENTER | Gravity.TOP , Gravity.CENTER | Gravity.BOTTOM ,Gravity.CENTER | Gravity.START , Gravity.CENTER | Gravity.END");
        }
        badge.setBadgeGravity(gravity);
        badge.invalidate();
        // hide(false) leaves the badge hidden when it is returned.
        badge.hide(false);
        // Only the milliseconds since method entry are recorded, under a fixed label, just before
        // the return.
        app.util.perf.Metrics.record("com.soldalio.naren.common.BadgeManager.badgeView", System.currentTimeMillis() - startTime);
        return badge;
    }

    public BadgeManager() {
        long startTime = System.currentTimeMillis();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.BadgeManager.<init>");
    }
}
