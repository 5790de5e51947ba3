package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.badge.InteractionBadgeView;
import com.soldalio.naren.ui.widget.badge.IntimacyBadgeView;

import app.util.text.LogFormatter;

/**
 * Binding for a tip card showing intimacy and interaction badges.
 */
public final class ChatGuideTipCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final IntimacyBadgeView intimacyBadge;

    public final InteractionBadgeView interactionBadge;

    /**
     * cardView and tipText are accepted but never kept; only the root and the two badges are
     * stored.
     */
    public ChatGuideTipCardViewBinding(LinearLayout rootView,
            CardView cardView,
            TextView tipText,
            InteractionBadgeView interactionBadge,
            IntimacyBadgeView intimacyBadge) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.interactionBadge = interactionBadge;
        this.intimacyBadge = intimacyBadge;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Paired timestamps reported under one label.
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.getRoot");
        return linearLayout;
    }
}
