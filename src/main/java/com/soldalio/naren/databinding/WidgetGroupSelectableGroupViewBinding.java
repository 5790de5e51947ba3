/*
 * Wraps a layout whose only bound view is its root, so bind does no lookups and never throws for a
 * missing id. inflate builds the tree detached, attaches it on request, then calls bind. The
 * constructor, inflate, bind, getRoot and b each report their start times to LogFormatter; because
 * b calls getRoot, one call to b reports twice.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;

/**
 * Binding with only a root; there are no child views to hold.
 */
public final class WidgetGroupSelectableGroupViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public WidgetGroupSelectableGroupViewBinding(LinearLayout linearLayout) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding.<init>");
    }

    public View b() {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = getRoot();
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding.getRoot");
        return layout;
    }

    /**
     * Typed accessor returning LinearLayout; b returns the same object as a plain View.
     */
    public LinearLayout getRoot() {
        long startTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding.getRoot");
        return root;
    }

  public static WidgetGroupSelectableGroupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetGroupSelectableGroupViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_group_selectable_group_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    WidgetGroupSelectableGroupViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding.inflate");
    return _result;
  }

  public static WidgetGroupSelectableGroupViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    {
      // The cast is the only check: a root that is not a LinearLayout throws ClassCastException,
      // and a null root passes the cast and is stored as null.
      WidgetGroupSelectableGroupViewBinding _result = new WidgetGroupSelectableGroupViewBinding((LinearLayout) root);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding.bind");
      return _result;
    }
  }
}
