/*
 * Binds the widget_gift_list_card_view layout to typed fields: a LinearLayout root, a RecyclerView
 * with id rv and a TitleBar with id titleBar. The three-argument inflate runs the same lookups as
 * bind inline instead of calling bind, and on success it reports both a bind time and an inflate
 * time. getRoot returns the root through getRootLayout.
 */
package com.soldalio.naren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.R;

public final class WidgetGiftListCardViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rv;

  public final TitleBar titleBar;

  public WidgetGiftListCardViewBinding(LinearLayout rootView,
      RecyclerView rv, TitleBar titleBar) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.rv = rv;
    this.titleBar = titleBar;
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListCardViewBinding.<init>");
  }

  /**
   * Returns the same LinearLayout as getRoot, but typed, and reports under the getRoot label, so
   * one getRoot call reports twice.
   */
  public LinearLayout getRootLayout() {
    long _startTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListCardViewBinding.getRoot");
    return _result;
  }

  public static WidgetGiftListCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // parent supplies only layout params here; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_gift_list_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    long _bindStartTime = System.currentTimeMillis();
    // Holds the id of the first required view that is missing
    int id;
    // The lookup order is rv, then titleBar, so if both are missing only rv is named in the
    // exception.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) root.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      WidgetGiftListCardViewBinding _result = new WidgetGiftListCardViewBinding((LinearLayout) root, rv, titleBar);
      // Two durations are reported: _bindStartTime covers the lookups, and _startTime covers the
      // whole inflate, including inflation and any addView.
      LogFormatter.reportTwoElapsed(_bindStartTime, "com.soldalio.naren.databinding.WidgetGiftListCardViewBinding.bind", _startTime, "com.soldalio.naren.databinding.WidgetGiftListCardViewBinding.inflate");
      return _result;
    }
    String missingId = root.getResources().getResourceName(id);
    // The exception is built before the timing is reported, and this path reports only the bind
    // duration, leaving the inflate start time unused.
    NullPointerException _result =  new NullPointerException("Missing required view with ID: ".concat(missingId));
    LogFormatter.reportElapsed(_bindStartTime, "com.soldalio.naren.databinding.WidgetGiftListCardViewBinding.bind");
    throw _result;
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    LinearLayout _result =  getRootLayout();
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListCardViewBinding.getRoot");
    return _result;
  }

  public static WidgetGiftListCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetGiftListCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) root.findViewById(id);
      if (rv == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This path reports a single bind duration, and the root must be a LinearLayout or the cast
      // throws ClassCastException.
      WidgetGiftListCardViewBinding _result = new WidgetGiftListCardViewBinding((LinearLayout) root, rv, titleBar);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListCardViewBinding.bind");
      return _result;
    }
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
