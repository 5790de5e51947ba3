package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.badge.DiamondAccountBadgeView;
import com.soldalio.naren.ui.widget.button.BigButton;
import app.util.text.LogFormatter;

/**
 * Binding for the unlock popup, including the diamond badge and the price text beside the unlock
 * button.
 */
public final class WidgetPopupUnlockViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView unlockTitle;
    public final DiamondAccountBadgeView diamondBadge;
    public final ImageView unlockIcon;
    public final TextView unlockDescription;
    public final BigButton unlockButton;
    public final TextView unlockPrice;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The finally block guarantees the elapsed report even if reading rootView were to throw.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.getRoot"); }
    }
    
    /**
     * The title, description and price are all TextView; their order here decides which field gets
     * which view.
     */
    public WidgetPopupUnlockViewBinding(LinearLayout rootView, TextView unlockTitle, DiamondAccountBadgeView diamondBadge, ImageView unlockIcon, TextView unlockDescription, BigButton unlockButton, TextView unlockPrice) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.unlockTitle = unlockTitle;
            this.diamondBadge = diamondBadge;
            this.unlockIcon = unlockIcon;
            this.unlockDescription = unlockDescription;
            this.unlockButton = unlockButton;
            this.unlockPrice = unlockPrice;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.<init>"); }
    }
}
