package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;

/**
 * Binds the bottom popup: the root, an inner content layout, and a title bar that, unlike in the
 * fragment bindings, is kept.
 */
public final class WidgetPopupBottomPopupViewBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final LinearLayout content;
    public final TitleBar titleBar;

    public WidgetPopupBottomPopupViewBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.content = linearLayout2;
        this.titleBar = titleBar;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.getRoot");
        return root;
    }
}
