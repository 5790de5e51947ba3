/*
 * Connects the gender and birthday layout to typed fields. inflate inflates the layout and hands
 * the root to bind, which looks up eight children by id in a fixed order and throws on the first
 * one missing. The constructor stores the root, the two navigation buttons, three text inputs and
 * the selectable group. Four getters return the next button and the inputs, and one returns the
 * group, each the same reference as a public field, under the names the layout ids carry.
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
import com.soldalio.naren.ui.widget.group.SelectableGroupView;
import app.util.text.LogFormatter;

/**
 * Binding for the gender and birthday step, with three text inputs and a gender choice group.
 */
public final class ActivityGenderBirthdayBinding implements ViewBinding {
    /**
     * Must be a ScrollView, because bind casts the inflated root to this type.
     */
    public final ScrollView rootView;
    public final ImageButton backButton;
    public final ImageBigButton nextButton;
    /**
     * Receives the view found under R.id.editText, which getEditText returns.
     */
    public final EditText genderInput;
    /**
     * Receives the view found under R.id.editText2, which getEditText2 returns.
     */
    public final EditText birthdayInput;
    /**
     * Receives the view found under R.id.editText3, which getEditText3 returns.
     */
    public final EditText locationInput;
    /**
     * Bound from R.id.selectableGroupView; nothing here selects an item, so its state is whatever
     * the layout and the caller set.
     */
    public final SelectableGroupView genderGroup;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Returns the ScrollView root that holds the whole form.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.getRoot"); }
    }
    
    /**
     * Three EditText arguments sit next to each other; their order maps gender, birthday and
     * location, and a swap still compiles. The title and description are not kept.
     */
    public ActivityGenderBirthdayBinding(ScrollView rootView, ImageButton backButton, ImageBigButton nextButton, EditText genderInput, EditText birthdayInput, EditText locationInput, SelectableGroupView genderGroup, TextView title, TextView description) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.backButton = backButton;
            this.nextButton = nextButton;
            this.genderInput = genderInput;
            this.birthdayInput = birthdayInput;
            this.locationInput = locationInput;
            this.genderGroup = genderGroup;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.<init>"); }
    }

  public ImageBigButton getButton2() {
    return nextButton;
  }

  /**
   * getEditText, getEditText2 and getEditText3 map, in that order, onto genderInput, birthdayInput
   * and locationInput.
   */
  public EditText getEditText() {
    return genderInput;
  }

  public EditText getEditText2() {
    return birthdayInput;
  }

  public EditText getEditText3() {
    return locationInput;
  }

  public SelectableGroupView getSelectableGroupView() {
    return genderGroup;
  }

  /**
   * Calls the three-argument form with a null parent and false, so the root is neither attached
   * nor given parent layout parameters.
   */
  public static ActivityGenderBirthdayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGenderBirthdayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The inflater never attaches the layout; the optional addView below does that, so the
    // returned root is always the layout root.
    View root = inflater.inflate(R.layout.activity_gender_birthday, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityGenderBirthdayBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.inflate");
    return _result;
  }

  public static ActivityGenderBirthdayBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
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
      // Three EditText lookups follow in id order, and the first one missing stops the search.
      id = R.id.editText;
      EditText editText = (EditText) root.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.editText2;
      EditText editText2 = (EditText) root.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }
      id = R.id.editText3;
      EditText editText3 = (EditText) root.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }
      id = R.id.selectableGroupView;
      SelectableGroupView selectableGroupView = (SelectableGroupView) root.findViewById(id);
      if (selectableGroupView == null) {
        break missingId;
      }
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
      // editText, editText2 and editText3 go in as gender, birthday and location, in that order;
      // textView and textView2 fill the discarded title and description.
      ActivityGenderBirthdayBinding _result = new ActivityGenderBirthdayBinding((ScrollView) root, backButton, button2, editText, editText2, editText3, selectableGroupView, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.bind");
      return _result;
    }
    // For example, if R.id.selectableGroupView is absent, the five earlier lookups succeed, id
    // keeps that id, and the message names it.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
