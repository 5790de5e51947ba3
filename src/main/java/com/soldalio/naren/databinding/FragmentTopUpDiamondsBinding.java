package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.group.SelectableGroupView;

/**
 * Binds the top-up layout: root, inner content and a selectable group; the title bar is not
 * stored.
 */
public final class FragmentTopUpDiamondsBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final LinearLayout content;
    public final SelectableGroupView selectableGroup;

    public FragmentTopUpDiamondsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, SelectableGroupView selectableGroupView, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.content = linearLayout2;
        this.selectableGroup = selectableGroupView;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.<init>");
    }

    /**
     * Typed root accessor; b goes through it, so each b call logs getRoot twice.
     */
    public LinearLayout getRoot() {
        long startTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.getRoot");
        return root;
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = getRoot();
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding.getRoot");
        return layout;
    }
}
