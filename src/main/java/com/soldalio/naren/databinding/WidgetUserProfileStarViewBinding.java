package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;

/**
 * Binding for a LinearLayout holding one ImageButton used as the star toggle.
 */
public final class UserProfileStarViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageButton starButton;

    public UserProfileStarViewBinding(LinearLayout rootView,
            ImageButton starButton) {
        // Start time for the constructor elapsed-time report.
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.starButton = starButton;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Second timestamp, reported alongside the first under the same label.
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.getRoot");
        return linearLayout;
    }
}
