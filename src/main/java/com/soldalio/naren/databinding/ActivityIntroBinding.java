package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.ImageBigButton;

import app.util.text.LogFormatter;

/**
 * Binding for a screen holding one ImageBigButton under a ConstraintLayout root.
 */
public final class IntroActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageBigButton bigImageButton;

    public IntroActivityBinding(ConstraintLayout rootView,
            ImageBigButton bigImageButton) {
        // Timestamp taken before the fields are set so the report covers the whole constructor
        // body.
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.bigImageButton = bigImageButton;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityIntroBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        ConstraintLayout constraintLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityIntroBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityIntroBinding.getRoot");
        return constraintLayout;
    }
}
