package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;

/**
 * Binds a layout holding a single image button under a LinearLayout root.
 */
public final class WidgetImageBigButtonViewBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final ImageButton imageButton;
    public WidgetImageBigButtonViewBinding(LinearLayout linearLayout, ImageButton imageButton) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.imageButton = imageButton;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding.getRoot");
        return root;
    }
}
