package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;
import app.util.text.LogFormatter;

/**
 * Binding for the avatar upload card: preview image, tap area and upload icon.
 */
public final class WidgetAvatarUploadCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SimpleDraweeView uploadAvatar;
    public final ConstraintLayout uploadCard;
    public final ImageView uploadIcon;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Reports both elapsed values in one call rather than two separate reports.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.getRoot"); }
    }
    
    /**
     * uploadCardLayout is the app CardView and uploadCard is the inner ConstraintLayout; only the
     * latter is stored.
     */
    public WidgetAvatarUploadCardViewBinding(LinearLayout rootView, SimpleDraweeView uploadAvatar, CardView uploadCardLayout, ConstraintLayout uploadCard, ImageView uploadIcon) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.uploadAvatar = uploadAvatar;
            this.uploadCard = uploadCard;
            this.uploadIcon = uploadIcon;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.<init>"); }
    }
}
