package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.BigButton;

/**
 * Binds the feedback layout; the title bar argument is not kept.
 */
public final class FragmentFeedbackBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final InfoRowView accountRow;
    public final InfoRowView contactRow;
    public final BigButton submitButton;

    /**
     * The two InfoRowView arguments are split by the button and title bar: the first becomes
     * accountRow, the last becomes contactRow.
     */
    public FragmentFeedbackBinding(LinearLayout linearLayout, InfoRowView infoRowView, BigButton bigButton, TitleBar titleBar, InfoRowView infoRowView2) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.accountRow = infoRowView;
        this.submitButton = bigButton;
        this.contactRow = infoRowView2;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentFeedbackBinding.getRoot");
        return root;
    }
}
