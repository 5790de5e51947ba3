/*
 * Binds the phone login layout, rooted in a ScrollView, to its back button, next button and phone
 * input. inflate creates the tree from R.layout.activity_login_phone and calls bind. bind requires
 * five child ids (backButton, button2, editText, imageView, textView) before it builds the
 * binding, and it reports timing through LogFormatter on both the success and the failure path.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.ImageBigButton;

import app.util.text.LogFormatter;

/**
 * All view references are final and assigned once in the constructor. A binding from bind
 * therefore never holds a null view.
 */
public final class ActivityLoginPhoneBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageButton backButton;

    public final EditText phoneInput;

    public final ImageBigButton nextButton;

    /**
     * Arguments bind by position. The view for R.id.button2 becomes nextButton and the one for
     * R.id.editText becomes phoneInput; the image and text views passed last are not assigned to
     * fields.
     */
    public ActivityLoginPhoneBinding(ScrollView rootView,
            ImageButton backButton,
            ImageBigButton nextButton,
            EditText phoneInput,
            ImageView logoImageView,
            TextView descTextView) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.phoneInput = phoneInput;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.<init>");
    }

    @Override
    public View getRoot() {
        // l1 and l2 are sampled in sequence and reported together under one name; the returned
        // root is the stored field.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        ScrollView scrollView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.getRoot");
        return scrollView;
    }

  /**
   * Returns nextButton, the ImageBigButton looked up under R.id.button2.
   */
  public ImageBigButton getButton2() {
    return nextButton;
  }

  /**
   * Returns phoneInput, the EditText looked up under R.id.editText.
   */
  public EditText getEditText() {
    return phoneInput;
  }

  public static ActivityLoginPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so layout params come from parent. It then attaches
   * by hand only when asked; attachToParent true with a null parent throws at addView.
   */
  public static ActivityLoginPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityLoginPhoneBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.inflate");
    return _result;
  }

  public static ActivityLoginPhoneBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the missing view. With no
    // imageView, for instance, the message ends with that id's resource name.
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
      id = R.id.imageView;
      ImageView imageView = (ImageView) root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = (TextView) root.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      // Casting root to ScrollView throws ClassCastException if the layout's root has another
      // type.
      ActivityLoginPhoneBinding _result = new ActivityLoginPhoneBinding((ScrollView) root, backButton, button2, editText, imageView, textView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.bind");
      return _result;
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
