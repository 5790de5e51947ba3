/*
 * Binds the chat guide tip card layout, a LinearLayout root, to its interaction and intimacy badge
 * views. inflate builds the tree from R.layout.widget_chat_guide_tip_card_view and calls bind.
 * bind requires four ids, including the card and the description text, though the binding keeps
 * only the two badges. The CardView used here is the project's own widget class, not the androidx
 * one.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.badge.InteractionBadgeView;
import com.soldalio.naren.ui.widget.badge.IntimacyBadgeView;

import app.util.text.LogFormatter;

/**
 * Both badge fields are final and set once. After a successful bind they are non-null, because
 * every lookup is checked before construction.
 */
public final class WidgetChatGuideTipCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final IntimacyBadgeView intimacyBadge;

    public final InteractionBadgeView interactionBadge;

    /**
     * Arguments follow bind's order: cardView, descriptionTextView, interactionBadgeView,
     * intimacyBadgeView. Only the last two are assigned to fields.
     */
    public WidgetChatGuideTipCardViewBinding(LinearLayout rootView,
            CardView cardView,
            TextView tipText,
            InteractionBadgeView interactionBadge,
            IntimacyBadgeView intimacyBadge) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.interactionBadge = interactionBadge;
        this.intimacyBadge = intimacyBadge;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Samples the clock twice in a row, hands both stamps to LogFormatter, and returns the
        // stored root.
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.getRoot");
        return linearLayout;
    }

  public InteractionBadgeView getInteractionBadgeView() {
    return interactionBadge;
  }

  public IntimacyBadgeView getIntimacyBadgeView() {
    return intimacyBadge;
  }

  public static WidgetChatGuideTipCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation. Attaching happens only when attachToParent
   * is true and then needs a non-null parent.
   */
  public static WidgetChatGuideTipCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    View root = inflater.inflate(R.layout.widget_chat_guide_tip_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetChatGuideTipCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.inflate");
    return _result;
  }

  public static WidgetChatGuideTipCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // The lookups run in alphabetical id order, each storing its id first, so a break leaves id at
    // the first missing view. A missing cardView, for example, stops the search before any badge
    // is looked up.
    missingId: {
      id = R.id.cardView;
      // The found view must be the project's CardView; a view of another type under this id throws
      // ClassCastException.
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) root.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.interactionBadgeView;
      InteractionBadgeView interactionBadgeView = (InteractionBadgeView) root.findViewById(id);
      if (interactionBadgeView == null) {
        break missingId;
      }
      id = R.id.intimacyBadgeView;
      IntimacyBadgeView intimacyBadgeView = (IntimacyBadgeView) root.findViewById(id);
      if (intimacyBadgeView == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      WidgetChatGuideTipCardViewBinding _result = new WidgetChatGuideTipCardViewBinding((LinearLayout) root, cardView, descriptionTextView, interactionBadgeView, intimacyBadgeView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.bind");
      return _result;
    }
    // Timing is reported before the NullPointerException is thrown with the missing resource's
    // name.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
