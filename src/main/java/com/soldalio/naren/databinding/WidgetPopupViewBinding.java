package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.CardView;
import app.util.text.LogFormatter;

/**
 * Binding for the generic popup shell; content is hosted in popupContent inside the card.
 */
public final class WidgetPopupViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardView popupCard;
    public final ImageButton closeButton;
    public final LinearLayout popupContent;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Each call produces a log report, so calling getRoot in a tight loop adds one entry per
        // call.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetPopupViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetPopupViewBinding.getRoot"); }
    }
    
    /**
     * All four views are stored; rootView and popupContent share a type, so their order matters.
     */
    public WidgetPopupViewBinding(LinearLayout rootView, CardView popupCard, ImageButton closeButton, LinearLayout popupContent) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.popupCard = popupCard;
            this.closeButton = closeButton;
            this.popupContent = popupContent;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetPopupViewBinding.<init>"); }
    }
}
