package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;

/**
 * Binding with only a root; there are no child views to hold.
 */
public final class WidgetGroupSelectableGroupViewBinding implements j.d0.a {
    public final LinearLayout rootView;

    public WidgetGroupSelectableGroupViewBinding(LinearLayout linearLayout) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = getRoot();
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding.getRoot");
        return layout;
    }

    /**
     * Typed accessor returning LinearLayout; b returns the same object as a plain View.
     */
    public LinearLayout getRoot() {
        long startTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding.getRoot");
        return root;
    }
}
