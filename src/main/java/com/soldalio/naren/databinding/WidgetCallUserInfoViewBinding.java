package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.AvatarView;

import app.util.text.LogFormatter;

/**
 * Binding for the caller info block: avatar, name and description under a LinearLayout.
 */
public final class CallUserInfoViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AvatarView avatar;

    public final TextView descriptionText;

    public final TextView nameText;

    /**
     * nameText comes second here although it is declared last; positional callers must match this
     * order.
     */
    public CallUserInfoViewBinding(LinearLayout rootView,
            TextView nameText,
            AvatarView avatar,
            TextView descriptionText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.avatar = avatar;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Paired timestamps reported together under one label.
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding.getRoot");
        return linearLayout;
    }
}
