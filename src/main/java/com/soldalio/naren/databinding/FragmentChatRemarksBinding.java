package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.BigButton;

/**
 * Holds views of the chat remarks layout; the TitleBar passed in is not kept, so callers needing
 * it must look it up from the root.
 */
public final class FragmentChatRemarksBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final BigButton confirmButton;

    public final InfoRowView remarksRow;

    /**
     * Argument order differs from field order: the row comes before the button, and the title bar
     * is accepted only to match the call site.
     */
    public FragmentChatRemarksBinding(LinearLayout linearLayout, InfoRowView infoRowView, BigButton bigButton, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.remarksRow = infoRowView;
        this.confirmButton = bigButton;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.<init>");
    }

    @Override
    public View b() {
        // Two start stamps are taken back to back and both go to logMethodTimes under the same
        // name, so one call logs two near-identical timings.
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentChatRemarksBinding.getRoot");
        return root;
    }
}
