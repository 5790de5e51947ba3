/*
 * Binds the video call screen layout, rooted in a ConstraintLayout, to its accept, reject, mute
 * and speaker buttons, their spacers, the action bar, the texts, the user info view, the
 * background image and the TRTCVideoLayoutManager. inflate builds the tree from
 * R.layout.activity_main_video_call and calls bind. bind requires eighteen child ids, including
 * two Guidelines that the binding does not keep, and it fails on the first one missing. Field
 * names are generic, so the id each field came from is noted at its declaration.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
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
 * All fields are final and set once in the constructor. Each getter returns one field unchanged,
 * and the returned views belong to the tree that bind received.
 */
public final class ActivityMainVideoCallBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * View from R.id.acceptButton.
     */
    public final ImageButton button;

    /**
     * Space from R.id.acceptButtonSpace.
     */
    public final Space spacer;

    /**
     * LinearLayout from R.id.actionsContainer.
     */
    public final LinearLayout bottomBar;

    /**
     * View from R.id.backgroundImageView.
     */
    public final ImageView image;

    /**
     * View from R.id.callUserInfoView.
     */
    public final CallUserInfoView userInfoView;

    /**
     * TextView from R.id.detailText.
     */
    public final TextView textOne;

    /**
     * TextView from R.id.infoText.
     */
    public final TextView textTwo;

    /**
     * Space from R.id.muteButtonSpace.
     */
    public final Space spacerTwo;

    /**
     * View from R.id.muteOffButton.
     */
    public final ImageButton buttonTwo;

    /**
     * View from R.id.muteOnButton.
     */
    public final ImageButton buttonThree;

    /**
     * View from R.id.rejectButton.
     */
    public final ImageButton buttonFour;

    /**
     * Space from R.id.speakerButtonSpace.
     */
    public final Space spacerThree;

    /**
     * View from R.id.speakerOffButton.
     */
    public final ImageButton buttonFive;

    /**
     * View from R.id.speakerOnButton.
     */
    public final ImageButton buttonSix;

    /**
     * TextView from R.id.timeText.
     */
    public final TextView statusText;

    /**
     * View from R.id.trtcLayoutManager.
     */
    public final TRTCVideoLayoutManager videoLayoutManager;

    /**
     * Arguments arrive in the exact order bind passes them, so reordering either list silently
     * swaps views of the same type. For example, exchanging muteOffButton and muteOnButton in bind
     * would still compile. The two Guideline parameters are not assigned to fields.
     */
    public ActivityMainVideoCallBinding(ConstraintLayout rootView,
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
        this.videoLayoutManager = videoLayoutManager;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.<init>");
    }

    @Override
    public View getRoot() {
        // l1 and l2 are taken consecutively and reported together. The root is returned as stored
        // and does not depend on the timing.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        ConstraintLayout constraintLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.getRoot");
        return constraintLayout;
    }

  public ImageButton getAcceptButton() {
    return button;
  }

  public Space getAcceptButtonSpace() {
    return spacer;
  }

  public LinearLayout getActionsContainer() {
    return bottomBar;
  }

  public ImageView getBackgroundImageView() {
    return image;
  }

  public CallUserInfoView getCallUserInfoView() {
    return userInfoView;
  }

  public TextView getDetailText() {
    return textOne;
  }

  public TextView getInfoText() {
    return textTwo;
  }

  public Space getMuteButtonSpace() {
    return spacerTwo;
  }

  public ImageButton getMuteOffButton() {
    return buttonTwo;
  }

  public ImageButton getMuteOnButton() {
    return buttonThree;
  }

  public ImageButton getRejectButton() {
    return buttonFour;
  }

  public Space getSpeakerButtonSpace() {
    return spacerThree;
  }

  public ImageButton getSpeakerOffButton() {
    return buttonFive;
  }

  public ImageButton getSpeakerOnButton() {
    return buttonSix;
  }

  public TextView getTimeText() {
    return statusText;
  }

  public TRTCVideoLayoutManager getTrtcLayoutManager() {
    return videoLayoutManager;
  }

  public static ActivityMainVideoCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params and attach false, then adds the root to parent only
   * when attachToParent is true; that path needs a non-null parent.
   */
  public static ActivityMainVideoCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.activity_main_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityMainVideoCallBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.inflate");
    return _result;
  }

  public static ActivityMainVideoCallBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Eighteen lookups run in alphabetical id order, and id is updated before each one. If, say,
    // topGuideline is absent, every earlier lookup succeeds, trtcLayoutManager is never searched,
    // and the exception names topGuideline.
    missingId: {
      id = R.id.acceptButton;
      ImageButton acceptButton = (ImageButton) root.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }
      id = R.id.acceptButtonSpace;
      Space acceptButtonSpace = (Space) root.findViewById(id);
      if (acceptButtonSpace == null) {
        break missingId;
      }
      id = R.id.actionsContainer;
      LinearLayout actionsContainer = (LinearLayout) root.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = (ImageView) root.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) root.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }
      id = R.id.callUserInfoView;
      CallUserInfoView callUserInfoView = (CallUserInfoView) root.findViewById(id);
      if (callUserInfoView == null) {
        break missingId;
      }
      id = R.id.detailText;
      TextView detailText = (TextView) root.findViewById(id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = (TextView) root.findViewById(id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.muteButtonSpace;
      Space muteButtonSpace = (Space) root.findViewById(id);
      if (muteButtonSpace == null) {
        break missingId;
      }
      id = R.id.muteOffButton;
      ImageButton muteOffButton = (ImageButton) root.findViewById(id);
      if (muteOffButton == null) {
        break missingId;
      }
      id = R.id.muteOnButton;
      ImageButton muteOnButton = (ImageButton) root.findViewById(id);
      if (muteOnButton == null) {
        break missingId;
      }
      id = R.id.rejectButton;
      ImageButton rejectButton = (ImageButton) root.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }
      id = R.id.speakerButtonSpace;
      Space speakerButtonSpace = (Space) root.findViewById(id);
      if (speakerButtonSpace == null) {
        break missingId;
      }
      id = R.id.speakerOffButton;
      ImageButton speakerOffButton = (ImageButton) root.findViewById(id);
      if (speakerOffButton == null) {
        break missingId;
      }
      id = R.id.speakerOnButton;
      ImageButton speakerOnButton = (ImageButton) root.findViewById(id);
      if (speakerOnButton == null) {
        break missingId;
      }
      id = R.id.timeText;
      TextView timeText = (TextView) root.findViewById(id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) root.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }
      id = R.id.trtcLayoutManager;
      TRTCVideoLayoutManager trtcLayoutManager = (TRTCVideoLayoutManager) root.findViewById(id);
      if (trtcLayoutManager == null) {
        break missingId;
      }
      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type.
      ActivityMainVideoCallBinding _result = new ActivityMainVideoCallBinding((ConstraintLayout) root, acceptButton, acceptButtonSpace, actionsContainer, backgroundImageView, bottomGuideline, callUserInfoView, detailText, infoText, muteButtonSpace, muteOffButton, muteOnButton, rejectButton, speakerButtonSpace, speakerOffButton, speakerOnButton, timeText, topGuideline, trtcLayoutManager);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.bind");
      return _result;
    }
    // Timing is reported before the NullPointerException so that the failed bind is still
    // recorded.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityMainVideoCallBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
