/*
 * Holds references to the views of the avatar upload picker layout, so callers reach them as
 * fields instead of looking each one up by id. Either inflate method inflates the layout and hands
 * its root to bind. bind looks up eight child views by id, in a fixed order, and passes them to
 * the constructor, which keeps five of them plus the root. The getters return the same references
 * as the public fields, under the names the layout ids carry. Each step passes its start time and
 * its name to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.account.AvatarUploadCardView;
import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.button.SmallButton;

/**
 * Binding for the avatar upload picker screen; it holds direct references to the views so callers
 * skip repeated lookups by id.
 */
public final class ActivityAvatarUploadPickerBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ScrollView, so the layout's root element must be one.
     */
    public final ScrollView rootView;
    public final AvatarUploadCardView avatarUploadCard;
    public final ImageButton backButton;
    /**
     * Holds the view found under R.id.button2; getButton2 returns this same reference.
     */
    public final ImageBigButton uploadButton;
    /**
     * Holds the view bound from R.id.refreshButton, which getRefreshButton returns.
     */
    public final SmallButton cancelButton;
    /**
     * Holds the list bound from R.id.rv; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView pictureList;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        // Both timestamps are read back to back, so the outer and inner elapsed values differ by
        // at most the gap between these two reads.
        long _log_db_t2 = System.currentTimeMillis();
        // The finally block reports even when the return is the only work, so each getRoot call
        // logs one timing entry.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.getRoot"); }
    }
    
    /**
     * The buttons layout, title and hint are accepted but not stored, so no field exposes them
     * afterwards.
     */
    public ActivityAvatarUploadPickerBinding(ScrollView rootView, AvatarUploadCardView avatarUploadCard, ImageButton backButton, ImageBigButton uploadButton, CardView buttonsLayout, SmallButton cancelButton, RecyclerView pictureList, TextView title, TextView hint) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.avatarUploadCard = avatarUploadCard;
            this.backButton = backButton;
            this.uploadButton = uploadButton;
            this.cancelButton = cancelButton;
            this.pictureList = pictureList;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.<init>"); }
    }

  /**
   * Returns the same reference as the public avatarUploadCard field, so both names reach one view.
   */
  public AvatarUploadCardView getAvatarUploadCardView() {
    return avatarUploadCard;
  }

  public ImageBigButton getButton2() {
    return uploadButton;
  }

  public SmallButton getRefreshButton() {
    return cancelButton;
  }

  public RecyclerView getRv() {
    return pictureList;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout parameters from a parent; use the
   * three-argument form when those are needed.
   */
  public static ActivityAvatarUploadPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAvatarUploadPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false even when attachToParent is true. A non-null parent still supplies
    // layout parameters, and the add below attaches the view, so inflate always returns the layout
    // root.
    View root = inflater.inflate(R.layout.activity_avatar_upload_picker, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing view, the exception leaves this method before the timing report
    // below.
    ActivityAvatarUploadPickerBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.inflate");
    return _result;
  }

  public static ActivityAvatarUploadPickerBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Each lookup writes its id before searching, so a break out of this labeled block leaves id
    // naming the first view not found; later lookups never run.
    missingId: {
      id = R.id.avatarUploadCardView;
      // findViewById searches root and its descendants; the cast throws ClassCastException if a
      // view with this id has another type.
      AvatarUploadCardView avatarUploadCardView = (AvatarUploadCardView) root.findViewById(id);
      if (avatarUploadCardView == null) {
        break missingId;
      }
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
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.refreshButton;
      SmallButton refreshButton = (SmallButton) root.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) root.findViewById(id);
      if (rv == null) {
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
      // Every required child has been found by this point; the root cast throws ClassCastException
      // when the layout root is not a ScrollView.
      ActivityAvatarUploadPickerBinding _result = new ActivityAvatarUploadPickerBinding((ScrollView) root, avatarUploadCardView, backButton, button2, cardView, refreshButton, rv, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.bind");
      return _result;
    }
    // Reached only through a break. For example, if backButton is absent, the search stops at
    // R.id.backButton and its resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding.bind");
    // No binding object has been built when this throws, so a failed bind returns nothing partial.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
