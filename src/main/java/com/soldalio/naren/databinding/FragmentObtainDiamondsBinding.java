package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;

/**
 * Binds the obtain-diamonds layout with two info rows; the title bar between them in the argument
 * list is not kept.
 */
public final class FragmentObtainDiamondsBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final InfoRowView firstRow;
    public final InfoRowView secondRow;

    /**
     * The third argument is the title bar, so the second row is the fourth argument, not the
     * third.
     */
    public FragmentObtainDiamondsBinding(LinearLayout linearLayout, InfoRowView infoRowView, TitleBar titleBar, InfoRowView infoRowView2) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.firstRow = infoRowView;
        this.secondRow = infoRowView2;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.getRoot");
        return root;
    }
}
