/*
 * Gives typed access to the shared web view layout. inflate builds the view tree and hands its
 * root to bind, which requires a title bar and a container view. The constructor keeps the
 * container and the root; contentLayout and getWebViewContainer return the same reference.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import app.util.text.LogFormatter;

/**
 * Binding for the shared web view screen; only the root and the content layout are kept.
 */
public final class ActivityCommonWebViewBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so only a layout with that root type
     * binds.
     */
    public final ConstraintLayout rootView;
    /**
     * Filled from R.id.webViewContainer; this binding creates no web view, so the caller adds
     * whatever goes in the container.
     */
    public final LinearLayout contentLayout;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.getRoot"); }
    }
    
    /**
     * The title bar is received but not kept, so any title update needs another way to reach that
     * view.
     */
    public ActivityCommonWebViewBinding(ConstraintLayout rootView, TitleBar title, LinearLayout contentLayout) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.contentLayout = contentLayout;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.<init>"); }
    }

  public LinearLayout getWebViewContainer() {
    return contentLayout;
  }

  /**
   * Same as the three-argument form with no parent, so the root receives no parent layout
   * parameters.
   */
  public static ActivityCommonWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommonWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Inflation never attaches here. A given parent only shapes the layout parameters, and the add
    // below decides attachment.
    View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityCommonWebViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.inflate");
    return _result;
  }

  public static ActivityCommonWebViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      // The title bar is required even though the constructor discards it; a layout without
      // R.id.titleBar makes bind throw.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.webViewContainer;
      // The cast throws ClassCastException if the view with this id is not a LinearLayout.
      LinearLayout webViewContainer = (LinearLayout) root.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }
      ActivityCommonWebViewBinding _result = new ActivityCommonWebViewBinding((ConstraintLayout) root, titleBar, webViewContainer);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.bind");
      return _result;
    }
    // id holds whichever of the two ids failed. For example, with the title bar present and the
    // container absent, it is R.id.webViewContainer.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityCommonWebViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
