/*
 * Connects the use-purpose screen's layout to typed fields. inflate creates
 * R.layout.activity_use_purpose, attaches it to a parent only on request, and calls bind. bind
 * checks five ids one after another and either constructs the binding or throws a
 * NullPointerException naming the first absent id. The binding keeps the root, back button,
 * confirm button and the selectable group. getButton2 and getSelectableGroupView return the last
 * two under names taken from their layout ids. Each step passes a start time and a fixed label to
 * LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.group.SelectableGroupView;

/**
 * Binds the use-purpose screen, where purposeGroup holds the selectable choices.
 */
public final class ActivityUsePurposeBinding implements ViewBinding {
  /**
   * Taken from bind's cast of the inflated root; getRoot hands back this instance.
   */
  public final ScrollView rootView;

  public final ImageButton backButton;

  /**
   * Filled from R.id.button2, matching the accessor name getButton2.
   */
  public final ImageBigButton confirmButton;

  /**
   * Filled from R.id.selectableGroupView; getSelectableGroupView returns it.
   */
  public final SelectableGroupView purposeGroup;

  /**
   * Six positional arguments; the selectable group comes fourth.
   */
  public ActivityUsePurposeBinding(ScrollView rootView,
      ImageButton backButton, ImageBigButton confirmButton,
      SelectableGroupView purposeGroup, TextView subtitleText, TextView titleText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.purposeGroup = purposeGroup;
    // The constant string labels this constructor in timing reports.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.<init>");
  }

  /**
   * Returns the root typed as View; use rootView for ScrollView methods.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored ScrollView root directly.
    ScrollView _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.getRoot", _startTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.getRoot");
    return _result;
  }

  public ImageBigButton getButton2() {
    return confirmButton;
  }

  public SelectableGroupView getSelectableGroupView() {
    return purposeGroup;
  }

  /**
   * The one-argument form inflates detached, with no parent to supply layout params.
   */
  public static ActivityUsePurposeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUsePurposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent is passed only for layout params; attachToRoot is false so the returned view is
    // the layout root.
    View root = inflater.inflate(R.layout.activity_use_purpose, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind throws, the root stays in parent.
    ActivityUsePurposeBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.inflate");
    return _result;
  }

  public static ActivityUsePurposeBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Set before each lookup; after a break it holds the first id that was not found.
    int id;
    // Breaking out here skips the constructor and goes to the error path.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = (ImageButton) root.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.button2;
      ImageBigButton button2 = (ImageBigButton) root.findViewById(id);
      if (button2 == null) {
        break missingId;
      }
      // The selectable group is looked up between the buttons and the text views because bind
      // checks ids in alphabetical order.
      id = R.id.selectableGroupView;
      SelectableGroupView selectableGroupView = (SelectableGroupView) root.findViewById(id);
      if (selectableGroupView == null) {
        break missingId;
      }
      // textView and textView2 must be present for the bind to succeed, though neither is stored.
      id = R.id.textView;
      TextView textView = (TextView) root.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = (TextView) root.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }
      // The ScrollView cast throws ClassCastException if the layout root has another type.
      ActivityUsePurposeBinding _result = new ActivityUsePurposeBinding((ScrollView) root, backButton, button2, selectableGroupView, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.bind");
      return _result;
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    // Recorded before the throw so that failed binds are also timed.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
