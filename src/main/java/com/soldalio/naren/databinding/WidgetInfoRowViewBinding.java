package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.button.SmallButton;

/**
 * Binds the info row widget; the eleven view fields are all final and set once here.
 */
public final class WidgetInfoRowViewBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final FrameLayout frame;
    public final SmallButton smallButton;
    public final TextView hint;
    public final AppCompatEditText inputField;
    public final CardView card;
    public final AppCompatEditText secondInput;
    public final LinearLayout container;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Two CardView arguments arrive; the field card takes card1, the third argument, and the
     * second argument, card, is discarded even though it shares the field's name.
     */
    public WidgetInfoRowViewBinding(LinearLayout rootView, FrameLayout frame, CardView card, SmallButton smallButton, TextView hint, AppCompatEditText inputField, CardView card1, AppCompatEditText secondInput, LinearLayout container, ImageView leadingIcon, ImageView trailingIcon, TextView titleText, TextView subtitleText) {
        long startTime = System.currentTimeMillis();
        this.rootView = rootView;
        this.frame = frame;
        this.smallButton = smallButton;
        this.hint = hint;
        this.inputField = inputField;
        // Uses card1, the later parameter; this.card is not assigned from the earlier parameter
        // named card.
        this.card = card1;
        this.secondInput = secondInput;
        this.container = container;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.WidgetInfoRowViewBinding.getRoot");
        return root;
    }

}
