/*
 * Binds the cover upload layout. inflate produces the view tree, and bind looks up five required
 * children by id in a fixed order. The constructor keeps the root, the back button, the upload
 * button and the cover upload card. A missing child ends bind with a NullPointerException naming
 * that id, and two getters give the upload button and the card under the names their layout ids
 * carry.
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

import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.cover.CoverUploadCardView;
import app.util.text.LogFormatter;

/**
 * Binding for the cover upload screen; the title and description are passed in but left out of the
 * fields.
 */
public final class ActivityCoverUploadBinding implements ViewBinding {
    /**
     * bind casts the root to ScrollView; any other root type throws ClassCastException.
     */
    public final ScrollView rootView;
    public final ImageButton backButton;
    /**
     * Bound from R.id.button2 and also returned by getButton2.
     */
    public final ImageBigButton uploadButton;
    public final CoverUploadCardView coverUploadCard;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The outer start is read first, so the outer elapsed value is never below the inner one.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.getRoot"); }
    }
    
    /**
     * Only the root, the back button, the upload button and the upload card are kept from these
     * six arguments.
     */
    public ActivityCoverUploadBinding(ScrollView rootView, ImageButton backButton, ImageBigButton uploadButton, CoverUploadCardView coverUploadCard, TextView title, TextView description) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.backButton = backButton;
            this.uploadButton = uploadButton;
            this.coverUploadCard = coverUploadCard;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.<init>"); }
    }

  /**
   * Returns the same object as the public uploadButton field.
   */
  public ImageBigButton getButton2() {
    return uploadButton;
  }

  public CoverUploadCardView getCoverUploadCardView() {
    return coverUploadCard;
  }

  public static ActivityCoverUploadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The start time is read before inflation, so the reported span covers both inflation and bind.
   */
  public static ActivityCoverUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.activity_cover_upload, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A NullPointerException from bind propagates from here, and the report on the next line is
    // skipped.
    ActivityCoverUploadBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.inflate");
    return _result;
  }

  public static ActivityCoverUploadBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Lookups run in the listed order and stop at the first miss, so only the earliest missing id
    // is reported even when several are absent.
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
      id = R.id.coverUploadCardView;
      CoverUploadCardView coverUploadCardView = (CoverUploadCardView) root.findViewById(id);
      if (coverUploadCardView == null) {
        break missingId;
      }
      // Both TextViews must exist for bind to succeed, although the constructor does not store
      // them.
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
      // Arguments follow the constructor's parameter order: textView becomes title and textView2
      // becomes description, and both are dropped there.
      ActivityCoverUploadBinding _result = new ActivityCoverUploadBinding((ScrollView) root, backButton, button2, coverUploadCardView, textView, textView2);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.bind");
      return _result;
    }
    // For example, a layout lacking R.id.coverUploadCardView stops the block at that lookup, so
    // the message names that id and the text views are never looked up.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityCoverUploadBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
