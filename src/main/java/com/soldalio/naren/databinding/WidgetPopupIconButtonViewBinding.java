package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.button.BigButton;

/**
 * Binds the icon-button popup; all four child views passed in are stored.
 */
public final class WidgetPopupIconButtonViewBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final BigButton actionButton;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView titleText;

    /**
     * The two TextViews are split by position: the first becomes titleText and the last becomes
     * subtitle, so swapping them swaps the displayed texts.
     */
    public WidgetPopupIconButtonViewBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, BigButton bigButton, TextView textView2) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.titleText = textView;
        this.icon = imageView;
        this.actionButton = bigButton;
        this.subtitle = textView2;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding.getRoot");
        return root;
    }

}
