package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.badge.DiamondAccountBadgeView;
import com.soldalio.naren.ui.widget.badge.GenderAccountBadgeView;
import app.util.text.LogFormatter;

/**
 * Binding for one account info row: avatar, name, badges and a stack of labels.
 */
public final class WidgetAccountInfoRowViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AvatarView accountAvatar;
    public final DiamondAccountBadgeView diamondBadge;
    public final GenderAccountBadgeView genderBadge;
    public final StackLabel labelStack;
    public final TextView accountName;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Both timing names are identical, so log consumers cannot tell the two entries apart by
        // name.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.getRoot"); }
    }
    
    /**
     * The avatar's surrounding card layout is accepted but not stored; only the inner AvatarView
     * is reachable through this binding.
     */
    public WidgetAccountInfoRowViewBinding(LinearLayout rootView, AvatarView accountAvatar, CardView accountAvatarLayout, DiamondAccountBadgeView diamondBadge, GenderAccountBadgeView genderBadge, StackLabel labelStack, TextView accountName) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.accountAvatar = accountAvatar;
            this.diamondBadge = diamondBadge;
            this.genderBadge = genderBadge;
            this.labelStack = labelStack;
            this.accountName = accountName;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.<init>"); }
    }
}
