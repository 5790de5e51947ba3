package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;

/**
 * Binding for the small button widget; the root and the inner button layout are both LinearLayout.
 */
public final class WidgetSmallButtonViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout buttonLayout;
    public final TextView buttonText;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The nested report passes the inner start first and the outer start second.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.getRoot"); }
    }
    
    /**
     * rootView and buttonLayout share a type; swapping them compiles but binds clicks or styling
     * to the wrong view.
     */
    public WidgetSmallButtonViewBinding(LinearLayout rootView, LinearLayout buttonLayout, TextView buttonText) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.buttonLayout = buttonLayout;
            this.buttonText = buttonText;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.<init>"); }
    }
}
