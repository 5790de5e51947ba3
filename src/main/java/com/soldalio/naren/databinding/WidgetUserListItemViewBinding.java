package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;

import app.util.text.LogFormatter;

/**
 * Binding whose root is a CardView, so getRoot returns that card rather than a plain layout.
 */
public final class UserListItemViewBinding implements ViewBinding {
    public final CardView rootView;

    public final AvatarView avatar;

    public final TextView nameText;

    public final StackLabel tagLabels;

    public final TextView subtitleText;

    /**
     * Only five of the seven parameters are stored; avatarBadgeText and cardView are accepted but
     * dropped, so they stay unreachable through this binding.
     */
    public UserListItemViewBinding(CardView rootView,
            TextView avatarBadgeText,
            AvatarView avatar,
            CardView cardView,
            TextView nameText,
            StackLabel tagLabels,
            TextView subtitleText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.tagLabels = tagLabels;
        this.subtitleText = subtitleText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Two start times are recorded back to back and reported together with an identical label.
        long l2 = System.currentTimeMillis();
        CardView cardView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetUserListItemViewBinding.getRoot");
        return cardView;
    }
}
