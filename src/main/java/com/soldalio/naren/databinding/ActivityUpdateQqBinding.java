/*
 * Connects the QQ update screen's layout to typed fields. inflate creates the tree from
 * R.layout.activity_update_qq, attaches it to a parent only if asked, and calls bind. bind checks
 * five ids in order and either builds the binding or throws a NullPointerException naming the
 * first absent id. The binding keeps the root, back button, confirm button and input, and
 * getButton2 and getEditText return the last two under their layout-id names. Every step reports a
 * start time and a fixed label to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.button.ImageBigButton;

/**
 * Binds the QQ update screen with a ScrollView root. It keeps the back button, confirm button and
 * the QQ input.
 */
public final class ActivityUpdateQqBinding implements ViewBinding {
  /**
   * Comes from bind's cast of the inflated root; getRoot returns this same instance.
   */
  public final ScrollView rootView;

  public final ImageButton backButton;

  /**
   * Filled from R.id.button2, which is why its accessor is getButton2.
   */
  public final ImageBigButton confirmButton;

  /**
   * Filled from R.id.editText and returned by getEditText.
   */
  public final EditText qqInput;

  /**
   * Argument order is fixed. rootView must come first, since getRoot returns it as is.
   */
  public ActivityUpdateQqBinding(ScrollView rootView, ImageButton backButton,
      ImageBigButton confirmButton, EditText qqInput, TextView subtitleText,
      TextView titleText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.qqInput = qqInput;
    // The constant label ties this constructor's timing to the reports.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.<init>");
  }

  /**
   * The return type is View because of the ViewBinding contract; use rootView when ScrollView
   * methods are needed.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored ScrollView as is; no lookup happens here.
    ScrollView _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.getRoot", _startTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.getRoot");
    return _result;
  }

  public ImageBigButton getButton2() {
    return confirmButton;
  }

  public EditText getEditText() {
    return qqInput;
  }

  /**
   * Inflates with no parent and no attaching; the caller places getRoot() in a container later.
   */
  public static ActivityUpdateQqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUpdateQqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the returned view is the layout root; the parent serves only to
    // resolve its layout params.
    View root = inflater.inflate(R.layout.activity_update_qq, parent, false);
    // addView is called on parent, so a true flag with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already a child
    // of parent.
    ActivityUpdateQqBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.inflate");
    return _result;
  }

  public static ActivityUpdateQqBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Updated before every findViewById, so after a break it names the first lookup that returned
    // null.
    int id;
    // A break from this labeled block leads to the error path; only a full run reaches the
    // constructor.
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
      id = R.id.editText;
      EditText editText = (EditText) root.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      // textView and textView2 are required here, although the binding keeps no field for either.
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
      // Casting root to ScrollView throws ClassCastException if the layout root is another type,
      // even though every id was found.
      ActivityUpdateQqBinding _result = new ActivityUpdateQqBinding((ScrollView) root, backButton, button2, editText, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.bind");
      return _result;
    }
    // getResourceName gives the view's resource name for the message instead of the raw int.
    String missingId = root.getResources().getResourceName(id);
    // Reported before the throw, so failed binds are timed too.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
