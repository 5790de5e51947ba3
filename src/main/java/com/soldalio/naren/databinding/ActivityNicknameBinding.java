/*
 * Connects the nickname screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_nickname, adds it to a parent if asked, and passes it to bind. bind looks up
 * six required ids in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The constructor keeps the root and four of those views,
 * and the accessors return them under names taken from the layout ids. Each step hands its start
 * time and a fixed label to LogFormatter.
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
import com.soldalio.naren.ui.widget.button.SmallButton;

/**
 * Binds the nickname screen, rooted in a ScrollView. Only the root, back, confirm, input and save
 * views are kept as fields.
 */
public final class ActivityNicknameBinding implements ViewBinding {
  /**
   * Set from bind's cast of the inflated root, so getRoot returns the exact object the inflater
   * produced.
   */
  public final ScrollView rootView;

  public final ImageButton backButton;

  public final ImageBigButton confirmButton;

  public final EditText nicknameInput;

  public final SmallButton saveButton;

  /**
   * Seven positional arguments; callers must pass them in exactly this order.
   */
  public ActivityNicknameBinding(ScrollView rootView, ImageButton backButton,
      ImageBigButton confirmButton, EditText nicknameInput,
      SmallButton saveButton, TextView subtitleText, TextView titleText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.nicknameInput = nicknameInput;
    this.saveButton = saveButton;
    // The label string identifies this constructor in elapsed-time reports and must match whatever
    // LogFormatter consumers key on.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.<init>");
  }

  /**
   * Returns the ScrollView widened to View, as ViewBinding requires; read rootView directly when
   * ScrollView methods are needed.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    ScrollView _result =  rootView;
    // Reports the duration from both start times under the getRoot label.
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.getRoot", _startTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.getRoot");
    return _result;
  }

  /**
   * Named after the layout id: bind fills confirmButton from R.id.button2.
   */
  public ImageBigButton getButton2() {
    return confirmButton;
  }

  /**
   * Returns nicknameInput, which bind takes from R.id.editText.
   */
  public EditText getEditText() {
    return nicknameInput;
  }

  /**
   * Returns saveButton, which bind fills from R.id.randomButton, so the accessor name and the
   * field name differ.
   */
  public SmallButton getRandomButton() {
    return saveButton;
  }

  /**
   * Passes a null parent and false, so the view comes back detached and the caller must add
   * getRoot() to a container itself.
   */
  public static ActivityNicknameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNicknameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent is passed only so the inflater can work out layout params for the root; because
    // attachToRoot is false, the layout's own root is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_nickname, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing the exception is thrown while
    // the root already sits in the parent.
    ActivityNicknameBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.inflate");
    return _result;
  }

  public static ActivityNicknameBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Reassigned before each lookup, so after a break it holds the id of the first view that was
    // not found.
    int id;
    // Any break out of this labeled block skips construction and falls through to the error path
    // after it.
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
      id = R.id.randomButton;
      SmallButton randomButton = (SmallButton) root.findViewById(id);
      if (randomButton == null) {
        break missingId;
      }
      // textView and textView2 must both exist even though no field keeps them; a layout without
      // either one still fails the bind.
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
      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, after all six ids were found.
      ActivityNicknameBinding _result = new ActivityNicknameBinding((ScrollView) root, backButton, button2, editText, randomButton, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.bind");
      return _result;
    }
    // Turns the int id into its resource name, so the exception message names the missing view
    // instead of giving a bare number.
    String missingId = root.getResources().getResourceName(id);
    // The timing is reported before the throw, so failed binds appear in the reports as well.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
