/*
 * Binds the big button widget layout: a LinearLayout root with one Button under R.id.button.
 * inflate builds the tree from R.layout.widget_big_button_view and calls bind, which constructs
 * the binding only when that button exists. Timing is reported through LogFormatter in each public
 * method.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;

/**
 * The two fields are public and final. Callers read button directly, as no getter is declared for
 * it.
 */
public final class WidgetBigButtonViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button button;

    public WidgetBigButtonViewBinding(LinearLayout rootView,
            Button button) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.button = button;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // l1 and l2 are sampled one after the other and passed together to reportTwoElapsed; the
        // returned root is unchanged.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.getRoot");
        return linearLayout;
    }

  public static WidgetBigButtonViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params while inflating. The root is attached only when attachToParent
   * is true, so that case needs a non-null parent.
   */
  public static WidgetBigButtonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_big_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetBigButtonViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.inflate");
    return _result;
  }

  public static WidgetBigButtonViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // With only one lookup, id can hold only R.id.button when the block is left by break.
    missingId: {
      id = R.id.button;
      Button button = (Button) root.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // Throws ClassCastException here if the layout root is not a LinearLayout.
      WidgetBigButtonViewBinding _result = new WidgetBigButtonViewBinding((LinearLayout) root, button);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.bind");
      return _result;
    }
    // getResourceName supplies the readable name of the missing id for the message.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetBigButtonViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
