package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;

import app.util.text.LogFormatter;

/**
 * Binding for one chat list row whose root is a CardView.
 */
public final class ChatListItemViewBinding implements ViewBinding {
    public final CardView rootView;

    public final AvatarView avatar;

    public final TextView messageText;

    public final TextView nameText;

    public final TextView timeText;

    /**
     * messageText comes second although declared after avatar; cardView is accepted but not
     * stored.
     */
    public ChatListItemViewBinding(CardView rootView,
            TextView messageText,
            AvatarView avatar,
            CardView cardView,
            TextView nameText,
            TextView timeText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.avatar = avatar;
        this.messageText = messageText;
        this.nameText = nameText;
        this.timeText = timeText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Paired timestamps reported under one label.
        long l2 = System.currentTimeMillis();
        CardView cardView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.getRoot");
        return cardView;
    }
}
