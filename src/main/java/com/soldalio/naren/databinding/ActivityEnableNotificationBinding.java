package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.BigButton;
import com.soldalio.naren.ui.widget.button.ImageBigButton;
import app.util.text.LogFormatter;

/**
 * Binding for the enable-notification screen; this one uses the androidx CardView rather than the
 * app's own widget.
 */
public final class ActivityEnableNotificationBinding implements ViewBinding {
    public final ScrollView rootView;
    public final BigButton enableButton;
    public final ImageBigButton laterButton;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Elapsed time is measured in wall-clock milliseconds, so a clock change during the call
        // can skew the value.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.getRoot"); }
    }
    
    /**
     * The permission card, title, message and hint are taken and dropped; only the two buttons and
     * the root are kept.
     */
    public ActivityEnableNotificationBinding(ScrollView rootView, BigButton enableButton, ImageBigButton laterButton, CardView permissionCard, TextView title, TextView message, TextView hint) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.enableButton = enableButton;
            this.laterButton = laterButton;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityEnableNotificationBinding.<init>"); }
    }
}
