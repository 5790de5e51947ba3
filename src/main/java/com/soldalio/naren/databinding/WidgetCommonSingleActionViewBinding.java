/*
 * Connects a single action cell's layout to typed fields. inflate creates
 * R.layout.widget_common_single_action_view, attaches it to a parent when asked, and calls bind.
 * bind requires two ids, the image first and then the title. It either builds the binding or
 * throws a NullPointerException naming the id it could not find. Start times go to LogFormatter
 * with fixed labels.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;

/**
 * Binds one action cell: an icon above or beside a label inside a LinearLayout.
 */
public final class WidgetCommonSingleActionViewBinding implements ViewBinding {
  /**
   * Taken from bind's LinearLayout cast; getRoot returns it unchanged.
   */
  public final LinearLayout rootView;

  /**
   * Filled from R.id.imageView; getImageView returns it.
   */
  public final ImageView iconImage;

  /**
   * Filled from R.id.titleTextView; getTitleTextView returns it.
   */
  public final TextView labelText;

  /**
   * Icon comes before label; both are stored without checks.
   */
  public WidgetCommonSingleActionViewBinding(LinearLayout rootView,
      ImageView iconImage, TextView labelText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.<init>");
  }

  /**
   * Returns the LinearLayout as a View; read rootView for LinearLayout methods.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    // Records elapsed time for both the root and the method under one label.
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.getRoot");
    return _result;
  }

  public ImageView getImageView() {
    return iconImage;
  }

  public TextView getTitleTextView() {
    return labelText;
  }

  /**
   * Uses a null parent and false, so the cell is created detached.
   */
  public static WidgetCommonSingleActionViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetCommonSingleActionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent is used only for layout params; attachToRoot false returns the layout root
    // itself.
    View root = inflater.inflate(R.layout.widget_common_single_action_view, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a failure leaves the root in parent.
    WidgetCommonSingleActionViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.inflate");
    return _result;
  }

  public static WidgetCommonSingleActionViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Holds the current lookup's id; a break leaves the id that was missing.
    int id;
    // Breaking out here skips the constructor and goes to the throw.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      WidgetCommonSingleActionViewBinding _result = new WidgetCommonSingleActionViewBinding((LinearLayout) root, imageView, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.bind");
      return _result;
    }
    // getResourceName puts the view's resource name into the message instead of the int id.
    String missingId = root.getResources().getResourceName(id);
    // Reported before the throw, so failed binds are timed too.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
