package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.trtc.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.soldalio.naren.ui.widget.call.CallUserInfoView;

import app.util.text.LogFormatter;

/**
 * Binding for the video call screen: call controls, user info, status text and the
 * TRTCVideoLayoutManager that hosts the video views.
 */
public final class MainVideoCallActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageButton button;

    public final Space spacer;

    public final LinearLayout bottomBar;

    public final ImageView image;

    public final CallUserInfoView userInfoView;

    public final TextView textOne;

    public final TextView textTwo;

    public final Space spacerTwo;

    public final ImageButton buttonTwo;

    public final ImageButton buttonThree;

    public final ImageButton buttonFour;

    public final Space spacerThree;

    public final ImageButton buttonFive;

    public final ImageButton buttonSix;

    public final TextView statusText;

    public final TRTCVideoLayoutManager videoLayoutManager;

    /**
     * Nineteen views in layout order; both Guideline parameters are accepted but never stored, and
     * every other view keeps its own field.
     */
    public MainVideoCallActivityBinding(ConstraintLayout rootView,
            ImageButton button,
            Space spacer,
            LinearLayout bottomBar,
            ImageView image,
            Guideline guideline,
            CallUserInfoView userInfoView,
            TextView textOne,
            TextView textTwo,
            Space spacerTwo,
            ImageButton buttonTwo,
            ImageButton buttonThree,
            ImageButton buttonFour,
            Space spacerThree,
            ImageButton buttonFive,
            ImageButton buttonSix,
            TextView statusText,
            Guideline guidelineTwo,
            TRTCVideoLayoutManager videoLayoutManager) {
        // Start time for the constructor report, taken before all seventeen assignments.
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.button = button;
        this.spacer = spacer;
        this.bottomBar = bottomBar;
        this.image = image;
        this.userInfoView = userInfoView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.spacerTwo = spacerTwo;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.spacerThree = spacerThree;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.statusText = statusText;
        // The video layout manager is assigned last, matching its position as the final parameter.
        this.videoLayoutManager = videoLayoutManager;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Both timestamps are reported under the same getRoot label.
        long l2 = System.currentTimeMillis();
        ConstraintLayout constraintLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.getRoot");
        return constraintLayout;
    }
}
