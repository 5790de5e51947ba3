/*
 * Binds one item of the selectable group. bind must find four ids (border card, card, content and
 * title), in that order, and the constructor keeps three of them together with the root. getRoot
 * returns the root typed as LinearLayout, covariantly implementing ViewBinding's getRoot; b calls
 * getRoot and returns the same object as View. A missing id stops the lookup, and bind throws
 * naming it. inflate builds the tree detached, attaches it on request and delegates to bind.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.CardView;

/**
 * Binds the selectable group item layout; only one of the two CardView arguments is stored.
 */
public final class WidgetGroupSelectableGroupItemViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * From id borderCardView; getBorderCardView returns it.
     */
    public final CardView card;
    /**
     * From id contentView; getContentView returns it.
     */
    public final RelativeLayout container;
    /**
     * From id titleTextView; getTitleTextView returns it.
     */
    public final TextView label;

    /**
     * The second CardView, cardView, is dropped; card keeps the first, so swapping the two
     * arguments at a call site changes which view is bound.
     */
    public WidgetGroupSelectableGroupItemViewBinding(LinearLayout rootView, CardView card, CardView cardView, RelativeLayout container, TextView label) {
        long startTime = System.currentTimeMillis();
        this.rootView = rootView;
        this.card = card;
        this.container = container;
        this.label = label;
        LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.<init>");
    }

    /**
     * Reads its start stamp before getRoot reports its own timing, so each call to b produces two
     * reports labeled getRoot.
     */
    public View b() {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = getRoot();
        LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.getRoot");
        return layout;
    }

    public LinearLayout getRoot() {
        long startTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportElapsed(startTime,
                "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.getRoot");
        return root;
    }


  public CardView getBorderCardView() {
    return card;
  }

  public RelativeLayout getContentView() {
    return container;
  }

  public TextView getTitleTextView() {
    return label;
  }

  public static WidgetGroupSelectableGroupItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetGroupSelectableGroupItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so a parent only supplies layout params here.
    View root = inflater.inflate(R.layout.widget_group_selectable_group_item_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    WidgetGroupSelectableGroupItemViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.inflate");
    return _result;
  }

  public static WidgetGroupSelectableGroupItemViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.borderCardView;
      CardView borderCardView = (CardView) root.findViewById(id);
      if (borderCardView == null) {
        break missingId;
      }
      // The id cardView must be present for bind to succeed; the view found is passed on, but the
      // constructor does not store it.
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.contentView;
      RelativeLayout contentView = (RelativeLayout) root.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      WidgetGroupSelectableGroupItemViewBinding _result = new WidgetGroupSelectableGroupItemViewBinding((LinearLayout) root, borderCardView, cardView, contentView, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.bind");
      return _result;
    }
    // Names the failed id in the exception message; the timing is reported first.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
