package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.button.BigButton;
import app.util.text.LogFormatter;

/**
 * Binding for the new-message popup: avatar, icon, text and one action button under a vertical
 * root.
 */
public final class WidgetPopupNewMessageViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AvatarView messageAvatar;
    public final RelativeLayout messageLayout;
    public final ImageView messageIcon;
    public final BigButton actionButton;
    public final TextView messageText;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The finally block runs after the return value is computed, so timing covers only the
        // field read.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.getRoot"); }
    }
    
    /**
     * Every argument is stored; this constructor keeps all the views it receives.
     */
    public WidgetPopupNewMessageViewBinding(LinearLayout rootView, AvatarView messageAvatar, RelativeLayout messageLayout, ImageView messageIcon, BigButton actionButton, TextView messageText) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.messageAvatar = messageAvatar;
            this.messageLayout = messageLayout;
            this.messageIcon = messageIcon;
            this.actionButton = actionButton;
            this.messageText = messageText;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.<init>"); }
    }
}
