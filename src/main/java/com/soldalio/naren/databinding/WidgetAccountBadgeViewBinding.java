package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;

/**
 * Binding for the account badge: a frame root with an icon on each side of the badge text.
 */
public final class WidgetAccountBadgeViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView badgeIconLeft;
    public final ImageView badgeIconRight;
    public final TextView badgeText;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Logged under getRoot for both timings; both starts come from currentTimeMillis, so
        // sub-millisecond calls report zero.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.getRoot"); }
    }
    
    /**
     * The left and right icons share a type; passing them in swapped order still compiles.
     */
    public WidgetAccountBadgeViewBinding(FrameLayout rootView, ImageView badgeIconLeft, ImageView badgeIconRight, TextView badgeText) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.badgeIconLeft = badgeIconLeft;
            this.badgeIconRight = badgeIconRight;
            this.badgeText = badgeText;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.<init>"); }
    }
}
