/*
 * Gives typed access to the intro activity's inflated layout. inflate builds the tree from
 * R.layout.activity_intro and passes its root to bind, which finds the one required child (an
 * ImageBigButton under R.id.nextButton) and wraps both in a new binding. Each public entry point
 * takes a start time from System.currentTimeMillis and passes it, with its qualified name, to
 * LogFormatter before it returns or throws.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.ImageBigButton;

import app.util.text.LogFormatter;

/**
 * Both fields are final and are set only through the constructor. A binding that comes from bind
 * never holds a null button, because bind throws before it constructs anything.
 */
public final class ActivityIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageBigButton bigImageButton;

    public ActivityIntroBinding(ConstraintLayout rootView,
            ImageBigButton bigImageButton) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.bigImageButton = bigImageButton;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityIntroBinding.<init>");
    }

    @Override
    public View getRoot() {
        // l1 and l2 are taken back to back, and both go to reportTwoElapsed under the same name.
        // The returned root does not depend on either of them.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        ConstraintLayout constraintLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityIntroBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityIntroBinding.getRoot");
        return constraintLayout;
    }

  /**
   * Returns bigImageButton, the view that bind found under R.id.nextButton.
   */
  public ImageBigButton getNextButton() {
    return bigImageButton;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated against parent only to get its layout params, with attach false. It is
   * added by hand afterwards when attachToParent is true, so a null parent together with true
   * fails at addView.
   */
  public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityIntroBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityIntroBinding.inflate");
    return _result;
  }

  public static ActivityIntroBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // id is set before each lookup so that after the break it still names the view that came back
    // null. getResourceName then gives its package:type/entry form for the exception message.
    missingId: {
      id = R.id.nextButton;
      ImageBigButton nextButton = (ImageBigButton) root.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      ActivityIntroBinding _result = new ActivityIntroBinding((ConstraintLayout) root, nextButton);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityIntroBinding.bind");
      return _result;
    }
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityIntroBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
