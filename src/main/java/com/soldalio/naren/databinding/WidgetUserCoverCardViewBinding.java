package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;
import app.util.text.LogFormatter;

/**
 * Binding for a user cover card with the image, an overlay and three separate image marks.
 */
public final class WidgetUserCoverCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout coverLayout;
    public final ImageView coverBadge;
    public final SimpleDraweeView coverImage;
    public final ImageView coverIcon;
    public final RelativeLayout coverOverlay;
    public final ImageView coverMark;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The reported name keeps the com.soldalio.naren package, not this file's app package, so
        // logs search by that prefix.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.getRoot"); }
    }
    
    /**
     * The outer card is dropped; coverBadge, coverIcon and coverMark are all ImageView, so their
     * argument order decides which view each field holds.
     */
    public WidgetUserCoverCardViewBinding(LinearLayout rootView, CardView coverLayoutCard, ConstraintLayout coverLayout, ImageView coverBadge, SimpleDraweeView coverImage, ImageView coverIcon, RelativeLayout coverOverlay, ImageView coverMark) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.coverLayout = coverLayout;
            this.coverBadge = coverBadge;
            this.coverImage = coverImage;
            this.coverIcon = coverIcon;
            this.coverOverlay = coverOverlay;
            this.coverMark = coverMark;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.<init>"); }
    }
}
