/*
 * Connects a gift guarding list item's layout to typed fields under a LinearLayout root. inflate
 * creates R.layout.widget_gift_guarding_list_item_view, attaches it to a parent when asked, and
 * calls bind. bind requires seven ids in alphabetical order and either builds the binding or
 * throws a NullPointerException naming the first absent id. Every found view is stored, but the
 * field names differ from the ids: getTitleTextView, for instance, returns timeText. Timing goes
 * to LogFormatter under fixed labels.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;

/**
 * Binds a gift guarding list item: a left image, and on the right a card with image, title and
 * description, plus a time text.
 */
public final class WidgetGiftGuardingListItemViewBinding implements ViewBinding {
  /**
   * Set from bind's LinearLayout cast of the inflated root.
   */
  public final LinearLayout rootView;

  /**
   * Filled from R.id.cardView. It is distinct from rightView, which comes from R.id.giftCardView.
   */
  public final CardView cardView;

  /**
   * Filled from R.id.avatarFrameImageView; getAvatarFrameImageView returns it.
   */
  public final SimpleDraweeView leftImage;

  /**
   * Filled from R.id.descriptionTextView and returned by getDescriptionTextView.
   */
  public final TextView rightDesc;

  /**
   * Filled from R.id.avatarImageView; getAvatarImageView returns it.
   */
  public final SimpleDraweeView rightImage;

  /**
   * Filled from R.id.detailTextView, so getDetailTextView returns rightTitle.
   */
  public final TextView rightTitle;

  /**
   * Filled from R.id.giftCardView; getGiftCardView returns it.
   */
  public final CardView rightView;

  /**
   * Filled from R.id.titleTextView, which is why getTitleTextView returns timeText.
   */
  public final TextView timeText;

  /**
   * Two CardView and two SimpleDraweeView parameters sit next to each other. Order alone decides
   * which becomes rightView or rightImage.
   */
  public WidgetGiftGuardingListItemViewBinding(LinearLayout rootView,
      SimpleDraweeView leftImage, SimpleDraweeView rightImage,
      CardView cardView, TextView rightDesc,
      TextView rightTitle, CardView rightView, TextView timeText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.cardView = cardView;
    this.leftImage = leftImage;
    // rightImage is a Fresco view, loaded through its own API.
    this.rightImage = rightImage;
    this.rightDesc = rightDesc;
    this.rightTitle = rightTitle;
    this.rightView = rightView;
    this.timeText = timeText;
    // The constant label reports constructor timing.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.<init>");
  }

  /**
   * Returns the LinearLayout root widened to View.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the LinearLayout root stored at construction.
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.getRoot");
    return _result;
  }

  public SimpleDraweeView getAvatarFrameImageView() {
    return leftImage;
  }

  public SimpleDraweeView getAvatarImageView() {
    return rightImage;
  }

  public TextView getDescriptionTextView() {
    return rightDesc;
  }

  /**
   * Returns rightTitle, which holds the view with id detailTextView.
   */
  public TextView getDetailTextView() {
    return rightTitle;
  }

  public CardView getGiftCardView() {
    return rightView;
  }

  /**
   * Returns timeText; the accessor follows the id titleTextView, not the field name.
   */
  public TextView getTitleTextView() {
    return timeText;
  }

  /**
   * Inflates with a null parent, leaving the item unattached.
   */
  public static WidgetGiftGuardingListItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetGiftGuardingListItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent is passed only for layout params; attachToRoot false returns the layout root
    // itself.
    View root = inflater.inflate(R.layout.widget_gift_guarding_list_item_view, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed bind leaves the root in parent.
    WidgetGiftGuardingListItemViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.inflate");
    return _result;
  }

  public static WidgetGiftGuardingListItemViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Updated before each lookup; after a break it names the first missing view.
    int id;
    // Any null lookup breaks out here and skips construction.
    missingId: {
      id = R.id.avatarFrameImageView;
      SimpleDraweeView avatarFrameImageView = (SimpleDraweeView) root.findViewById(id);
      if (avatarFrameImageView == null) {
        break missingId;
      }
      id = R.id.avatarImageView;
      SimpleDraweeView avatarImageView = (SimpleDraweeView) root.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }
      // The plain card view is checked between the avatar images and the texts because ids are
      // checked alphabetically; it is still a different view from the gift card.
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) root.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.detailTextView;
      TextView detailTextView = (TextView) root.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }
      id = R.id.giftCardView;
      CardView giftCardView = (CardView) root.findViewById(id);
      if (giftCardView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      // Arguments follow the lookup order, matching the constructor's parameter order. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      WidgetGiftGuardingListItemViewBinding _result = new WidgetGiftGuardingListItemViewBinding((LinearLayout) root, avatarFrameImageView, avatarImageView, cardView, descriptionTextView, detailTextView, giftCardView, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.bind");
      return _result;
    }
    // Turns the failing id into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    // Reported before the throw so that failed binds are timed as well.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
