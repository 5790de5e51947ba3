/*
 * Gives typed access to the small button layout. inflate inflates it and passes its root to bind,
 * which finds the button container and the title text by id and stops at the first missing one.
 * The constructor stores both with the root, and the two getters return the same references as the
 * public fields.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;

/**
 * Binding for the small button widget; the root and the inner button layout are both LinearLayout.
 */
public final class WidgetSmallButtonViewBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout.
     */
    public final LinearLayout rootView;
    /**
     * Filled from R.id.buttonContainer and returned by getButtonContainer.
     */
    public final LinearLayout buttonLayout;
    /**
     * Filled from R.id.titleTextView and returned by getTitleTextView.
     */
    public final TextView buttonText;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The nested report passes the inner start first and the outer start second.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.getRoot"); }
    }
    
    /**
     * rootView and buttonLayout share a type; swapping them compiles but binds clicks or styling
     * to the wrong view.
     */
    public WidgetSmallButtonViewBinding(LinearLayout rootView, LinearLayout buttonLayout, TextView buttonText) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.buttonLayout = buttonLayout;
            this.buttonText = buttonText;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.<init>"); }
    }

  public LinearLayout getButtonContainer() {
    return buttonLayout;
  }

  public TextView getTitleTextView() {
    return buttonText;
  }

  /**
   * Passes no parent and no attach, so no parent layout parameters apply.
   */
  public static WidgetSmallButtonViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetSmallButtonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the button root is returned; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.widget_small_button_view, parent, false);
    // A null parent with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetSmallButtonViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.inflate");
    return _result;
  }

  public static WidgetSmallButtonViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) root.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      // buttonContainer becomes buttonLayout, the second argument after the root.
      WidgetSmallButtonViewBinding _result = new WidgetSmallButtonViewBinding((LinearLayout) root, buttonContainer, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.bind");
      return _result;
    }
    // For example, if the container exists but R.id.titleTextView does not, the second lookup
    // breaks and the message names that id.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetSmallButtonViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
