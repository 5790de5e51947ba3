package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.badge.GenderAccountBadgeView;
import com.soldalio.naren.ui.widget.badge.NarenIndexBadgeView;
import com.soldalio.naren.ui.widget.button.SmallButton;
import com.soldalio.naren.ui.widget.user.UserProfileStarView;

import app.util.text.LogFormatter;

/**
 * Binding for a profile card: avatar, follow button, two badges, tag labels, text and a star view
 * under a LinearLayout root.
 */
public final class UserProfileCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AvatarView avatar;

    public final SmallButton followButton;

    public final GenderAccountBadgeView genderBadge;

    public final NarenIndexBadgeView indexBadge;

    public final StackLabel tagLabels;

    public final TextView text;

    public final UserProfileStarView starView;

    /**
     * The cardView parameter is accepted but never stored; every other view is kept in a public
     * final field.
     */
    public UserProfileCardViewBinding(LinearLayout rootView,
            AvatarView avatar,
            CardView cardView,
            SmallButton followButton,
            GenderAccountBadgeView genderBadge,
            NarenIndexBadgeView indexBadge,
            StackLabel tagLabels,
            TextView text,
            UserProfileStarView starView) {
        // Start time for the constructor elapsed-time report.
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.avatar = avatar;
        this.followButton = followButton;
        this.genderBadge = genderBadge;
        this.indexBadge = indexBadge;
        this.tagLabels = tagLabels;
        this.text = text;
        this.starView = starView;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Both timestamps are reported under the same getRoot label.
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding.getRoot");
        return linearLayout;
    }
}
