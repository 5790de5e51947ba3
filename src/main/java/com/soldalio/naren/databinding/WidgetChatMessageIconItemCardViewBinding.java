package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.button.SmallButton;

import app.util.text.LogFormatter;

/**
 * Binding for a chat message card with an icon, name, time and a small button.
 */
public final class ChatMessageIconItemCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SmallButton button;

    public final ImageView iconImage;

    public final TextView nameText;

    public final TextView timeText;

    /**
     * cardView is accepted but not stored; parameter order differs from field order.
     */
    public ChatMessageIconItemCardViewBinding(LinearLayout rootView,
            CardView cardView,
            SmallButton button,
            TextView nameText,
            ImageView iconImage,
            TextView timeText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.button = button;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Paired timestamps reported under one label.
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.getRoot");
        return linearLayout;
    }
}
