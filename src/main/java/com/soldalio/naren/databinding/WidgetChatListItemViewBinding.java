/*
 * Binds the chat list item layout, whose root is the project's CardView, to an AvatarView and
 * three TextViews. inflate builds the tree from R.layout.widget_chat_list_item_view and calls
 * bind. bind also requires an inner view under R.id.cardView, which the binding does not keep. The
 * field names differ from the ids, and each field notes where its view comes from.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;

import app.util.text.LogFormatter;

/**
 * Fields are final and set once; getters return them unchanged.
 */
public final class WidgetChatListItemViewBinding implements ViewBinding {
    public final CardView rootView;

    public final AvatarView avatar;

    /**
     * TextView from R.id.addonText; getAddonText returns it.
     */
    public final TextView messageText;

    /**
     * TextView from R.id.detailText; getDetailText returns it.
     */
    public final TextView nameText;

    /**
     * TextView from R.id.titleText; getTitleText returns it.
     */
    public final TextView timeText;

    /**
     * Parameters are filled by position from bind: addonText, avatarView, cardView, detailText,
     * titleText. Three of these are TextViews, so an order change in either list would compile and
     * swap their roles.
     */
    public WidgetChatListItemViewBinding(CardView rootView,
            TextView messageText,
            AvatarView avatar,
            CardView cardView,
            TextView nameText,
            TextView timeText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.avatar = avatar;
        this.messageText = messageText;
        this.nameText = nameText;
        this.timeText = timeText;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Takes two clock samples back to back, reports both, and returns the stored root.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        CardView cardView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.getRoot");
        return cardView;
    }

  public TextView getAddonText() {
    return messageText;
  }

  public AvatarView getAvatarView() {
    return avatar;
  }

  public TextView getDetailText() {
    return nameText;
  }

  public TextView getTitleText() {
    return timeText;
  }

  public static WidgetChatListItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params during inflation. Attaching happens only when attachToParent is
   * true, which then requires a non-null parent.
   */
  public static WidgetChatListItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_chat_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetChatListItemViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.inflate");
    return _result;
  }

  public static WidgetChatListItemViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // Lookups go in alphabetical id order. Since findViewById also matches the view it is called
    // on, the cardView lookup would return root itself if root carried that id.
    missingId: {
      id = R.id.addonText;
      TextView addonText = (TextView) root.findViewById(id);
      if (addonText == null) {
        break missingId;
      }
      id = R.id.avatarView;
      AvatarView avatarView = (AvatarView) root.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.detailText;
      TextView detailText = (TextView) root.findViewById(id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = (TextView) root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      // The root must be the project's CardView; any other type throws ClassCastException.
      WidgetChatListItemViewBinding _result = new WidgetChatListItemViewBinding((CardView) root, addonText, avatarView, cardView, detailText, titleText);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.bind");
      return _result;
    }
    // The missing id's readable resource name goes into the NullPointerException message after
    // timing is reported.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatListItemViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
