package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;
import app.util.text.LogFormatter;

/**
 * Binding for one avatar selection cell: an image inside a constraint layout wrapped by a card.
 */
public final class WidgetAvatarSelectionViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SimpleDraweeView selectionAvatar;
    public final CardView selectionCard;
    public final ConstraintLayout selectionLayout;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Returns the outer LinearLayout, not the card or the constraint layout inside it.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.getRoot"); }
    }
    
    /**
     * The constructor's timing covers only these field writes, so it measures assignment cost
     * alone, not inflation.
     */
    public WidgetAvatarSelectionViewBinding(LinearLayout rootView, SimpleDraweeView selectionAvatar, CardView selectionCard, ConstraintLayout selectionLayout) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.selectionAvatar = selectionAvatar;
            this.selectionCard = selectionCard;
            this.selectionLayout = selectionLayout;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.<init>"); }
    }
}
