/*
 * Binds the bottom popup layout. bind looks up the content layout under id cardView and then the
 * title bar, and the constructor stores both with the root. A missing id ends the lookup, and bind
 * throws with that id's resource name. inflate builds the tree detached, attaches it on request
 * and calls bind; the constructor, inflate, bind and getRoot report their start times to
 * LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;

/**
 * Binds the bottom popup: the root, an inner content layout, and a title bar that, unlike in the
 * fragment bindings, is kept.
 */
public final class WidgetPopupBottomPopupViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * From id cardView, which here is a LinearLayout; getCardView returns it.
     */
    public final LinearLayout content;
    /**
     * No getter returns it, so callers read this public field.
     */
    public final TitleBar titleBar;

    public WidgetPopupBottomPopupViewBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.content = linearLayout2;
        this.titleBar = titleBar;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long startTime = System.currentTimeMillis();
        // Both stamps go to reportTwoElapsed under the same label; the returned root does not
        // depend on them.
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.getRoot");
        return root;
    }

  public LinearLayout getCardView() {
    return content;
  }

  public static WidgetPopupBottomPopupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetPopupBottomPopupViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_popup_bottom_popup_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    WidgetPopupBottomPopupViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.inflate");
    return _result;
  }

  public static WidgetPopupBottomPopupViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      // This id must resolve to a LinearLayout; a view of another type fails the cast with
      // ClassCastException.
      id = R.id.cardView;
      LinearLayout cardView = (LinearLayout) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      WidgetPopupBottomPopupViewBinding _result = new WidgetPopupBottomPopupViewBinding((LinearLayout) root, cardView, titleBar);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.bind");
      return _result;
    }
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
