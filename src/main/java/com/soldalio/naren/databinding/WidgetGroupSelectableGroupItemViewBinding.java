package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.CardView;

/**
 * Binds the selectable group item layout; only one of the two CardView arguments is stored.
 */
public final class WidgetGroupSelectableGroupItemViewBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final CardView card;
    public final RelativeLayout container;
    public final TextView label;

    /**
     * The second CardView, cardView, is dropped; card keeps the first, so swapping the two
     * arguments at a call site changes which view is bound.
     */
    public WidgetGroupSelectableGroupItemViewBinding(LinearLayout rootView, CardView card, CardView cardView, RelativeLayout container, TextView label) {
        long startTime = System.currentTimeMillis();
        this.rootView = rootView;
        this.card = card;
        this.container = container;
        this.label = label;
        LogFormatter.logMethodTime(startTime,
                "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = getRoot();
        LogFormatter.logMethodTime(startTime,
                "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.getRoot");
        return layout;
    }

    public LinearLayout getRoot() {
        long startTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTime(startTime,
                "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.getRoot");
        return root;
    }

}
