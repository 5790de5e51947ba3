/*
 * Binds the chat message icon item card layout, a LinearLayout root, to a SmallButton, an
 * ImageView and two TextViews. inflate builds the tree from
 * R.layout.widget_chat_message_icon_item_card_view and calls bind. bind requires five ids,
 * including a card container that the binding does not keep. Field names differ from the layout
 * ids, so each field records its source id.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.button.SmallButton;

import app.util.text.LogFormatter;

/**
 * Fields are final and assigned once in the constructor; each getter returns one unchanged.
 */
public final class WidgetChatMessageIconItemCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * SmallButton from R.id.detailButton; getDetailButton returns it.
     */
    public final SmallButton button;

    /**
     * ImageView from R.id.iconImageView; getIconImageView returns it.
     */
    public final ImageView iconImage;

    /**
     * TextView from R.id.detailTextView; getDetailTextView returns it.
     */
    public final TextView nameText;

    /**
     * TextView from R.id.titleTextView; getTitleTextView returns it.
     */
    public final TextView timeText;

    /**
     * The order follows bind: cardView, detailButton, detailTextView, iconImageView,
     * titleTextView. The two TextViews share a type, so swapping them would compile and exchange
     * detail and title text.
     */
    public WidgetChatMessageIconItemCardViewBinding(LinearLayout rootView,
            CardView cardView,
            SmallButton button,
            TextView nameText,
            ImageView iconImage,
            TextView timeText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.button = button;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Samples the clock twice in a row and reports both stamps under one name before returning
        // the stored root.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.getRoot");
        return linearLayout;
    }

  public SmallButton getDetailButton() {
    return button;
  }

  public TextView getDetailTextView() {
    return nameText;
  }

  public ImageView getIconImageView() {
    return iconImage;
  }

  public TextView getTitleTextView() {
    return timeText;
  }

  public static WidgetChatMessageIconItemCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params and attaches only when attachToParent is true; that
   * case needs parent to be non-null.
   */
  public static WidgetChatMessageIconItemCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_chat_message_icon_item_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetChatMessageIconItemCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.inflate");
    return _result;
  }

  public static WidgetChatMessageIconItemCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Lookups run cardView, detailButton, detailTextView, iconImageView, titleTextView. A null at
    // any step breaks out with id still holding that step's id, so later views are not searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.detailButton;
      SmallButton detailButton = (SmallButton) root.findViewById(id);
      if (detailButton == null) {
        break missingId;
      }
      id = R.id.detailTextView;
      TextView detailTextView = (TextView) root.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) root.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      // Casting root to LinearLayout throws ClassCastException for any other root type.
      WidgetChatMessageIconItemCardViewBinding _result = new WidgetChatMessageIconItemCardViewBinding((LinearLayout) root, cardView, detailButton, detailTextView, iconImageView, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.bind");
      return _result;
    }
    // Timing is reported first, then the NullPointerException carries the missing id's
    // package:type/entry name.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
