/*
 * Binds the verification-code login layout, rooted in a ScrollView, to typed references. inflate
 * builds the tree from R.layout.activity_login_phone_code and hands it to bind. bind checks seven
 * ids in a fixed order and constructs the binding only when all are found. Field names differ from
 * the layout ids: a maintainer should follow the positional mapping in the constructor rather than
 * the names.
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

import com.soldalio.naren.ui.widget.button.ImageBigButton;

import app.util.text.LogFormatter;

/**
 * Every field is final and comes from the constructor. Getters return the fields directly, so each
 * call yields the same view instance.
 */
public final class ActivityLoginPhoneCodeBinding implements ViewBinding {
    public final ScrollView rootView;

    /**
     * Holds the view found under R.id.containerInviteCode; getContainerInviteCode returns it.
     */
    public final androidx.cardview.widget.CardView cardView;

    /**
     * Holds the view found under R.id.editTextInviteCode; getEditTextInviteCode returns it.
     */
    public final EditText codeInput;

    public final ImageButton backButton;

    public final ImageBigButton nextButton;

    /**
     * Holds the view found under R.id.textViewDescription; getTextViewDescription returns it.
     */
    public final TextView hintText;

    /**
     * Holds the view found under R.id.editTextCode; getEditTextCode returns it.
     */
    public final EditText phoneInput;

    /**
     * Parameters are filled by position from bind: backButton, button2, containerInviteCode,
     * editTextCode, editTextInviteCode, textViewDescription, textViewTitle. So phoneInput receives
     * editTextCode and phoneText receives the description view; the last parameter is not assigned
     * to any field.
     */
    public ActivityLoginPhoneCodeBinding(ScrollView rootView,
            ImageButton backButton,
            ImageBigButton nextButton,
            androidx.cardview.widget.CardView cardView,
            EditText phoneInput,
            EditText codeInput,
            TextView phoneText,
            TextView phoneEditText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.cardView = cardView;
        this.codeInput = codeInput;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.hintText = phoneText;
        this.phoneInput = phoneInput;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Samples the clock twice in a row and passes both stamps to LogFormatter before it
        // returns the stored ScrollView.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        ScrollView scrollView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.getRoot");
        return scrollView;
    }

  public ImageBigButton getButton2() {
    return nextButton;
  }

  public androidx.cardview.widget.CardView getContainerInviteCode() {
    return cardView;
  }

  public EditText getEditTextCode() {
    return phoneInput;
  }

  public EditText getEditTextInviteCode() {
    return codeInput;
  }

  public TextView getTextViewDescription() {
    return hintText;
  }

  public static ActivityLoginPhoneCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation but is attached to only when attachToParent is
   * true; that case requires a non-null parent.
   */
  public static ActivityLoginPhoneCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.activity_login_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityLoginPhoneCodeBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.inflate");
    return _result;
  }

  public static ActivityLoginPhoneCodeBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Lookups run backButton, button2, containerInviteCode, editTextCode, editTextInviteCode,
    // textViewDescription, textViewTitle. The first null breaks out with id still set to that
    // view's id, so later ids are never checked.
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
      id = R.id.containerInviteCode;
      androidx.cardview.widget.CardView containerInviteCode = (androidx.cardview.widget.CardView) root.findViewById(id);
      if (containerInviteCode == null) {
        break missingId;
      }
      id = R.id.editTextCode;
      EditText editTextCode = (EditText) root.findViewById(id);
      if (editTextCode == null) {
        break missingId;
      }
      id = R.id.editTextInviteCode;
      EditText editTextInviteCode = (EditText) root.findViewById(id);
      if (editTextInviteCode == null) {
        break missingId;
      }
      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) root.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }
      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) root.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }
      // The root must be a ScrollView, or this cast throws ClassCastException after all seven
      // lookups have passed.
      ActivityLoginPhoneCodeBinding _result = new ActivityLoginPhoneCodeBinding((ScrollView) root, backButton, button2, containerInviteCode, editTextCode, editTextInviteCode, textViewDescription, textViewTitle);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.bind");
      return _result;
    }
    // On the failure path the timing is reported first, and then a NullPointerException carrying
    // the resource name of the missing id is thrown.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
