package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.util.text.LogFormatter;

/**
 * Holds direct references to the views of one avatar layout; the root is the outer
 * ConstraintLayout.
 */
public final class AvatarViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SimpleDraweeView avatarImage;

    public final ImageView badgeImage;

    public final FrameLayout frameLayout;

    public final SimpleDraweeView backgroundImage;

    public final RelativeLayout relativeLayout;

    /**
     * Constructor parameter order differs from field declaration order, so callers must pass views
     * in this exact sequence.
     */
    public AvatarViewBinding(ConstraintLayout rootView,
            FrameLayout frameLayout,
            RelativeLayout relativeLayout,
            SimpleDraweeView avatarImage,
            SimpleDraweeView backgroundImage,
            ImageView badgeImage) {
        // Start time for the elapsed-time report made once all fields are assigned.
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.badgeImage = badgeImage;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // A second timestamp taken right after the first; both are handed to reportTwoElapsed
        // under the same label.
        long l2 = System.currentTimeMillis();
        ConstraintLayout constraintLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetAvatarViewBinding.getRoot");
        return constraintLayout;
    }
}
