/*
 * Binds the user profile star widget layout, a LinearLayout root with one ImageButton under
 * R.id.imageButton. inflate builds the tree from R.layout.widget_user_profile_star_view and calls
 * bind, which constructs the binding only when that button exists. Each public method passes its
 * start time and name to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;

/**
 * Both fields are final; starButton is non-null for any binding that comes from bind.
 */
public final class WidgetUserProfileStarViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageButton starButton;

    public WidgetUserProfileStarViewBinding(LinearLayout rootView,
            ImageButton starButton) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.starButton = starButton;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // l1 and l2 are sampled consecutively and reported together; the stored root is returned
        // as is.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.getRoot");
        return linearLayout;
    }

  /**
   * Returns starButton, the view found under R.id.imageButton.
   */
  public ImageButton getImageButton() {
    return starButton;
  }

  public static WidgetUserProfileStarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params during inflation. The root is attached only when attachToParent
   * is true, which requires a non-null parent.
   */
  public static WidgetUserProfileStarViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_user_profile_star_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetUserProfileStarViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.inflate");
    return _result;
  }

  public static WidgetUserProfileStarViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // With a single lookup, a break always leaves id equal to R.id.imageButton.
    missingId: {
      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) root.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      WidgetUserProfileStarViewBinding _result = new WidgetUserProfileStarViewBinding((LinearLayout) root, imageButton);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.bind");
      return _result;
    }
    // getResourceName gives the missing id's readable name for the NullPointerException message.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
