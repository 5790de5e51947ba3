/*
 * Connects the WeChat update screen's layout to typed fields. inflate builds
 * R.layout.activity_update_wechat, adds it to a parent when asked, and delegates to bind. bind
 * tries five ids in a fixed order: if all are present it builds the binding, otherwise it throws a
 * NullPointerException naming the first absent id. Only the root, back button, confirm button and
 * input are kept; getButton2 and getEditText return the last two under their layout-id names.
 * Start times and fixed labels go to LogFormatter at each step.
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
 * Binds the WeChat update screen: a ScrollView root plus back, confirm and input views.
 */
public final class ActivityUpdateWechatBinding implements ViewBinding {
  /**
   * Assigned from bind's ScrollView cast of the inflated root and returned unchanged by getRoot.
   */
  public final ScrollView rootView;

  public final ImageButton backButton;

  /**
   * Filled from R.id.button2; getButton2 exposes it.
   */
  public final ImageBigButton confirmButton;

  /**
   * Filled from R.id.editText; getEditText returns it.
   */
  public final EditText wechatInput;

  /**
   * Six positional arguments. wechatInput is the fourth and is stored in a field of the same name.
   */
  public ActivityUpdateWechatBinding(ScrollView rootView,
      ImageButton backButton, ImageBigButton confirmButton,
      EditText wechatInput, TextView subtitleText, TextView titleText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.wechatInput = wechatInput;
    // The hard-coded label keeps timing reports attributable to this constructor.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.<init>");
  }

  /**
   * The ScrollView is returned as a View; callers who need scrolling methods read rootView.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored root; repeated calls yield the same instance.
    ScrollView _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.getRoot", _startTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.getRoot");
    return _result;
  }

  public ImageBigButton getButton2() {
    return confirmButton;
  }

  public EditText getEditText() {
    return wechatInput;
  }

  /**
   * Null parent and false: the view is built unattached, so the inflater has no container to
   * resolve the root's layout params against.
   */
  public static ActivityUpdateWechatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUpdateWechatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_update_wechat, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a bind failure leaves the root already added to parent.
    ActivityUpdateWechatBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.inflate");
    return _result;
  }

  public static ActivityUpdateWechatBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Holds the id being looked up; on a break it identifies the first missing view.
    int id;
    // Every null check breaks out here, skipping construction and reaching the throw.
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
      // The title and subtitle text views are checked for presence only; the binding stores
      // neither.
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
      // The cast requires a ScrollView root; a different root type throws ClassCastException at
      // this point.
      ActivityUpdateWechatBinding _result = new ActivityUpdateWechatBinding((ScrollView) root, backButton, button2, editText, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.bind");
      return _result;
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = root.getResources().getResourceName(id);
    // Reported before throwing, so the time spent on a failed bind is still recorded.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
