/*
 * Connects the chat profile card's layout to typed fields under a RelativeLayout root. inflate
 * creates R.layout.widget_chat_profile_card_view, attaches it to a parent when asked, and calls
 * bind. bind checks eleven ids in alphabetical order and either builds the binding or throws a
 * NullPointerException naming the first absent id. The binding keeps every found view except the
 * card view. The accessors return fields under layout-id names, for example getRemarksTextView
 * returns infoText. Each step passes a start time and a fixed label to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.badge.InteractionBadgeView;
import com.soldalio.naren.ui.widget.badge.IntimacyBadgeView;

/**
 * Binds the chat profile card, whose root is a RelativeLayout. The fields cover the avatar,
 * badges, texts and the label stack.
 */
public final class WidgetChatProfileCardViewBinding implements ViewBinding {
  /**
   * Set from bind's RelativeLayout cast of the inflated root; getRoot returns it.
   */
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.avatarView and returned by getAvatarView.
   */
  public final AvatarView avatar;

  /**
   * Filled from R.id.coupleBadgeIconImageView; getCoupleBadgeIconImageView returns it.
   */
  public final ImageView badgeImage;

  /**
   * Filled from R.id.intimacyBadgeView. It is declared before contentLayout but comes after it in
   * the constructor.
   */
  public final IntimacyBadgeView intimacyBadge;

  /**
   * Filled from R.id.extraInfoContainer, so getExtraInfoContainer returns this layout.
   */
  public final LinearLayout contentLayout;

  /**
   * Filled from R.id.iconImageView; getIconImageView returns it.
   */
  public final ImageView iconImage;

  /**
   * Filled from R.id.interactionBadgeView and returned by getInteractionBadgeView.
   */
  public final InteractionBadgeView interactionBadge;

  /**
   * Filled from R.id.remarksTextView, which is why getRemarksTextView returns infoText.
   */
  public final TextView infoText;

  /**
   * Filled from R.id.tagLabelView; getTagLabelView returns this StackLabel.
   */
  public final StackLabel labelStack;

  /**
   * Filled from R.id.textView, so getTextView returns subtitle.
   */
  public final TextView subtitle;

  /**
   * Filled from R.id.titleText and returned by getTitleText.
   */
  public final TextView title;

  /**
   * The twelve arguments are positional, and the three ImageView and TextView slots can be swapped
   * without a compile error. Keep this order in step with every caller.
   */
  public WidgetChatProfileCardViewBinding(RelativeLayout rootView,
      AvatarView avatar, CardView cardImage, ImageView badgeImage,
      LinearLayout contentLayout, ImageView iconImage, InteractionBadgeView interactionBadge,
      IntimacyBadgeView intimacyBadge, TextView infoText, StackLabel labelStack,
      TextView subtitle, TextView title) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    // Fields are assigned from the matching arguments, so after construction each field equals the
    // argument given, null included.
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.interactionBadge = interactionBadge;
    this.intimacyBadge = intimacyBadge;
    this.infoText = infoText;
    this.labelStack = labelStack;
    this.subtitle = subtitle;
    this.title = title;
    // The label names the constructor in timing reports and is not derived from the class.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.<init>");
  }

  /**
   * Returns the RelativeLayout widened to View; read rootView for RelativeLayout methods.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    RelativeLayout _result =  rootView;
    // Two start times taken a moment apart are reported together, one for the root lookup and one
    // for the whole call.
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.getRoot");
    return _result;
  }

  public AvatarView getAvatarView() {
    return avatar;
  }

  /**
   * Returns badgeImage, which holds the view with id coupleBadgeIconImageView.
   */
  public ImageView getCoupleBadgeIconImageView() {
    return badgeImage;
  }

  public LinearLayout getExtraInfoContainer() {
    return contentLayout;
  }

  public ImageView getIconImageView() {
    return iconImage;
  }

  public InteractionBadgeView getInteractionBadgeView() {
    return interactionBadge;
  }

  public IntimacyBadgeView getIntimacyBadgeView() {
    return intimacyBadge;
  }

  /**
   * Returns infoText; the accessor name follows the layout id, not the field.
   */
  public TextView getRemarksTextView() {
    return infoText;
  }

  public StackLabel getTagLabelView() {
    return labelStack;
  }

  /**
   * Returns subtitle, filled from the view with the generic id textView.
   */
  public TextView getTextView() {
    return subtitle;
  }

  public TextView getTitleText() {
    return title;
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() to a container itself.
   */
  public static WidgetChatProfileCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetChatProfileCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent is passed only to resolve layout params; attachToRoot false makes the inflater
    // return the layout root.
    View root = inflater.inflate(R.layout.widget_chat_profile_card_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root is still left in parent.
    WidgetChatProfileCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.inflate");
    return _result;
  }

  public static WidgetChatProfileCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Each lookup writes its id here first; after a break it names the first view not found.
    int id;
    // Any null result breaks out of this block, so construction happens only when all eleven ids
    // resolve.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = (AvatarView) root.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      // The card view must exist for the bind to pass, although the constructor does not store it.
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.coupleBadgeIconImageView;
      ImageView coupleBadgeIconImageView = (ImageView) root.findViewById(id);
      if (coupleBadgeIconImageView == null) {
        break missingId;
      }
      id = R.id.extraInfoContainer;
      LinearLayout extraInfoContainer = (LinearLayout) root.findViewById(id);
      if (extraInfoContainer == null) {
        break missingId;
      }
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) root.findViewById(id);
      if (iconImageView == null) {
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
      id = R.id.remarksTextView;
      TextView remarksTextView = (TextView) root.findViewById(id);
      if (remarksTextView == null) {
        break missingId;
      }
      id = R.id.tagLabelView;
      StackLabel tagLabelView = (StackLabel) root.findViewById(id);
      if (tagLabelView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = (TextView) root.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = (TextView) root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      // Arguments follow bind's lookup order, so cardView lands in the constructor's cardImage
      // slot. The RelativeLayout cast throws ClassCastException if the root has another type.
      WidgetChatProfileCardViewBinding _result = new WidgetChatProfileCardViewBinding((RelativeLayout) root, avatarView, cardView, coupleBadgeIconImageView, extraInfoContainer, iconImageView, interactionBadgeView, intimacyBadgeView, remarksTextView, tagLabelView, textView, titleText);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.bind");
      return _result;
    }
    // Turns the failing id into its resource name so the message is readable.
    String missingId = root.getResources().getResourceName(id);
    // Reported before the throw, so failed binds also appear in the timing.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
