package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.group.SelectableGroupView;
import app.util.text.LogFormatter;

/**
 * Binding for the industry choice step: back and next buttons around one selectable group.
 */
public final class ActivityIndustryBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageButton backButton;
    public final ImageBigButton nextButton;
    public final SelectableGroupView industryGroup;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Timing wraps only the field read, so the reported time reflects log overhead more than
        // real work.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityIndustryBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityIndustryBinding.getRoot"); }
    }
    
    /**
     * The title and description text views are received but discarded; just the navigation buttons
     * and the group are stored.
     */
    public ActivityIndustryBinding(ScrollView rootView, ImageButton backButton, ImageBigButton nextButton, SelectableGroupView industryGroup, TextView title, TextView description) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.backButton = backButton;
            this.nextButton = nextButton;
            this.industryGroup = industryGroup;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityIndustryBinding.<init>"); }
    }
}
