package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.cover.CoverUploadCardView;
import app.util.text.LogFormatter;

/**
 * Binding for the cover upload screen; the title and description are passed in but left out of the
 * fields.
 */
public final class ActivityCoverUploadBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageButton backButton;
    public final ImageBigButton uploadButton;
    public final CoverUploadCardView coverUploadCard;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The outer start is read first, so the outer elapsed value is never below the inner one.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.getRoot"); }
    }
    
    /**
     * Only the root, the back button, the upload button and the upload card are kept from these
     * six arguments.
     */
    public ActivityCoverUploadBinding(ScrollView rootView, ImageButton backButton, ImageBigButton uploadButton, CoverUploadCardView coverUploadCard, TextView title, TextView description) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.backButton = backButton;
            this.uploadButton = uploadButton;
            this.coverUploadCard = coverUploadCard;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.<init>"); }
    }
}
