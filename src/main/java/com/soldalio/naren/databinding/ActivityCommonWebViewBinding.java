package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import app.util.text.LogFormatter;

/**
 * Binding for the shared web view screen; only the root and the content layout are kept.
 */
public final class ActivityCommonWebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout contentLayout;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.getRoot"); }
    }
    
    /**
     * The title bar is received but not kept, so any title update needs another way to reach that
     * view.
     */
    public ActivityCommonWebViewBinding(ConstraintLayout rootView, TitleBar title, LinearLayout contentLayout) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.contentLayout = contentLayout;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.<init>"); }
    }
}
