/*
 * Binds the popup shell layout to typed fields. inflate inflates it and passes the root to bind,
 * which finds the card, the close button and the content container by id and stops at the first
 * missing one. The constructor stores all three with the root, and two getters return the card and
 * the content container as the same references as the public fields.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.CardView;
import app.util.text.LogFormatter;

/**
 * Binding for the generic popup shell; content is hosted in popupContent inside the card.
 */
public final class WidgetPopupViewBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout.
     */
    public final LinearLayout rootView;
    public final CardView popupCard;
    public final ImageButton closeButton;
    /**
     * Filled from R.id.contentView and returned by getContentView; it has the same type as
     * rootView but is a different view.
     */
    public final LinearLayout popupContent;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Each call produces a log report, so calling getRoot in a tight loop adds one entry per
        // call.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetPopupViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetPopupViewBinding.getRoot"); }
    }
    
    /**
     * All four views are stored; rootView and popupContent share a type, so their order matters.
     */
    public WidgetPopupViewBinding(LinearLayout rootView, CardView popupCard, ImageButton closeButton, LinearLayout popupContent) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.popupCard = popupCard;
            this.closeButton = closeButton;
            this.popupContent = popupContent;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetPopupViewBinding.<init>"); }
    }

  public CardView getCardView() {
    return popupCard;
  }

  public LinearLayout getContentView() {
    return popupContent;
  }

  /**
   * Uses no parent and no attach, so the root gets no parent layout parameters.
   */
  public static WidgetPopupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetPopupViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Inflation does not attach, so the returned view is always the popup root.
    View root = inflater.inflate(R.layout.widget_popup_view, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetPopupViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupViewBinding.inflate");
    return _result;
  }

  public static WidgetPopupViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.cardView;
      // The cast expects the imported app CardView; another class under R.id.cardView throws
      // ClassCastException.
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) root.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.contentView;
      LinearLayout contentView = (LinearLayout) root.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      // contentView is passed as popupContent, after the root; both are LinearLayout, so only
      // their position tells them apart.
      WidgetPopupViewBinding _result = new WidgetPopupViewBinding((LinearLayout) root, cardView, closeButton, contentView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupViewBinding.bind");
      return _result;
    }
    // For example, with R.id.closeButton absent, the card lookup passes, the second breaks, and
    // the message names the close button's id.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
