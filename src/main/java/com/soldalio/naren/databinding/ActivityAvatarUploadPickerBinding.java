package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.account.AvatarUploadCardView;
import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.button.SmallButton;

/**
 * Binding for the avatar upload picker screen; it holds direct references to the views so callers
 * skip repeated lookups by id.
 */
public final class ActivityAvatarUploadPickerBinding implements ViewBinding {
    public final ScrollView rootView;
    public final AvatarUploadCardView avatarUploadCard;
    public final ImageButton backButton;
    public final ImageBigButton uploadButton;
    public final SmallButton cancelButton;
    public final RecyclerView pictureList;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        // Both timestamps are read back to back, so the outer and inner elapsed values differ by
        // at most the gap between these two reads.
        long _log_db_t2 = System.currentTimeMillis();
        // The finally block reports even when the return is the only work, so each getRoot call
        // logs one timing entry.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.getRoot"); }
    }
    
    /**
     * The buttons layout, title and hint are accepted but not stored, so no field exposes them
     * afterwards.
     */
    public ActivityAvatarUploadPickerBinding(ScrollView rootView, AvatarUploadCardView avatarUploadCard, ImageButton backButton, ImageBigButton uploadButton, CardView buttonsLayout, SmallButton cancelButton, RecyclerView pictureList, TextView title, TextView hint) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.avatarUploadCard = avatarUploadCard;
            this.backButton = backButton;
            this.uploadButton = uploadButton;
            this.cancelButton = cancelButton;
            this.pictureList = pictureList;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.<init>"); }
    }
}
