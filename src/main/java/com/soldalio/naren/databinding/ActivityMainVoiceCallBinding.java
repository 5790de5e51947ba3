/*
 * Binds the voice call screen layout, rooted in a ConstraintLayout, to its call controls and
 * texts. inflate builds the tree from R.layout.activity_main_voice_call and calls bind. bind
 * requires sixteen child ids (including two Guidelines that are not kept) before it builds the
 * binding. The numbered field names are shifted relative to the video call binding, so the same
 * field name can hold a different control there.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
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
 * Fields are final and filled once through the constructor; getters hand them back unchanged.
 */
public final class ActivityMainVoiceCallBinding implements ViewBinding {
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
     * View from R.id.muteOffButton; in the video call binding that view is buttonTwo.
     */
    public final ImageButton buttonOne;

    /**
     * View from R.id.muteOnButton.
     */
    public final ImageButton buttonTwo;

    /**
     * View from R.id.rejectButton.
     */
    public final ImageButton buttonThree;

    /**
     * Space from R.id.speakerButtonSpace.
     */
    public final Space spacerThree;

    /**
     * View from R.id.speakerOffButton.
     */
    public final ImageButton buttonFour;

    /**
     * View from R.id.speakerOnButton.
     */
    public final ImageButton buttonFive;

    /**
     * TextView from R.id.timeText.
     */
    public final TextView statusText;

    /**
     * Parameters are matched by position to bind's argument list. Swapping two entries of the same
     * type, such as the mute buttons, would compile and bind the wrong view. The two Guideline
     * parameters are not assigned to fields.
     */
    public ActivityMainVoiceCallBinding(ConstraintLayout rootView,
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
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.button = button;
        this.spacer = spacer;
        this.bottomBar = bottomBar;
        this.userInfoView = userInfoView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.spacerTwo = spacerTwo;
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
        // Two consecutive clock samples are reported together; the returned root is the stored
        // field.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        ConstraintLayout constraintLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityMainVoiceCallBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityMainVoiceCallBinding.getRoot");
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
    return buttonOne;
  }

  public ImageButton getMuteOnButton() {
    return buttonTwo;
  }

  public ImageButton getRejectButton() {
    return buttonThree;
  }

  public Space getSpeakerButtonSpace() {
    return spacerThree;
  }

  public ImageButton getSpeakerOffButton() {
    return buttonFour;
  }

  public ImageButton getSpeakerOnButton() {
    return buttonFive;
  }

  public TextView getTimeText() {
    return statusText;
  }

  public static ActivityMainVoiceCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and is attached to only on request, which
   * then needs a non-null parent.
   */
  public static ActivityMainVoiceCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.activity_main_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityMainVoiceCallBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityMainVoiceCallBinding.inflate");
    return _result;
  }

  public static ActivityMainVoiceCallBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Sixteen lookups run in alphabetical id order. The first null leaves id set to that view's id
    // and skips every remaining lookup.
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
      // Casting root to ConstraintLayout throws ClassCastException for any other root type.
      ActivityMainVoiceCallBinding _result = new ActivityMainVoiceCallBinding((ConstraintLayout) root, acceptButton, acceptButtonSpace, actionsContainer, bottomGuideline, callUserInfoView, detailText, infoText, muteButtonSpace, muteOffButton, muteOnButton, rejectButton, speakerButtonSpace, speakerOffButton, speakerOnButton, timeText, topGuideline);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityMainVoiceCallBinding.bind");
      return _result;
    }
    // The missing view's resource name, in package:type/entry form, becomes part of the
    // NullPointerException message.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityMainVoiceCallBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
