package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;

/**
 * Binding for a LinearLayout that wraps a single Button.
 */
public final class BigButtonViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button button;

    public BigButtonViewBinding(LinearLayout rootView,
            Button button) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.button = button;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Second timestamp taken immediately after the first; both go to reportTwoElapsed.
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.getRoot");
        return linearLayout;
    }
}
