package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.call.CallUserInfoView;

import app.util.text.LogFormatter;

/**
 * Binding for the voice call screen; it has no image and no video layout, and its buttons are
 * numbered from buttonOne.
 */
public final class MainVoiceCallActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageButton button;

    public final Space spacer;

    public final LinearLayout bottomBar;

    public final CallUserInfoView userInfoView;

    public final TextView textOne;

    public final TextView textTwo;

    public final Space spacerTwo;

    public final ImageButton buttonOne;

    public final ImageButton buttonTwo;

    public final ImageButton buttonThree;

    public final Space spacerThree;

    public final ImageButton buttonFour;

    public final ImageButton buttonFive;

    public final TextView statusText;

    /**
     * Seventeen views in layout order; guideline and guidelineTwo are accepted but not kept.
     */
    public MainVoiceCallActivityBinding(ConstraintLayout rootView,
            ImageButton button,
            Space spacer,
            LinearLayout bottomBar,
            Guideline guideline,
            CallUserInfoView userInfoView,
            TextView textOne,
            TextView textTwo,
            Space spacerTwo,
            ImageButton buttonOne,
            ImageButton buttonTwo,
            ImageButton buttonThree,
            Space spacerThree,
            ImageButton buttonFour,
            ImageButton buttonFive,
            TextView statusText,
            Guideline guidelineTwo) {
        // Start time for the constructor elapsed-time report.
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.button = button;
        this.spacer = spacer;
        this.bottomBar = bottomBar;
        this.userInfoView = userInfoView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.spacerTwo = spacerTwo;
        // buttonOne here has no counterpart in the video call binding, where the first button
        // field is named button, so the numbering does not line up between the two.
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.spacerThree = spacerThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.statusText = statusText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityMainVoiceCallBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Both timestamps go to reportTwoElapsed with identical labels.
        long l2 = System.currentTimeMillis();
        ConstraintLayout constraintLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityMainVoiceCallBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityMainVoiceCallBinding.getRoot");
        return constraintLayout;
    }
}
