package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.ImageBigButton;

import app.util.text.LogFormatter;

/**
 * Binding for a scrollable screen with a ScrollView root.
 */
public final class LocationActivityBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageButton backButton;

    public final ImageBigButton actionButton;

    public final InfoRowView infoRow;

    /**
     * Seven views are passed but only four are stored; infoRowTwoView and both text views are
     * discarded.
     */
    public LocationActivityBinding(ScrollView rootView, ImageButton backButton,
            ImageBigButton actionButton,
            InfoRowView infoRow,
            InfoRowView infoRowTwoView,
            TextView subtitleTextView,
            TextView titleTextView) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.infoRow = infoRow;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityLocationBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Both timestamps go to reportTwoElapsed with identical labels.
        long l2 = System.currentTimeMillis();
        ScrollView scrollView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityLocationBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityLocationBinding.getRoot");
        return scrollView;
    }
}
