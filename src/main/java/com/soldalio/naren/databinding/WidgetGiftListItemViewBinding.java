/*
 * Connects a gift list item's layout to typed fields under a LinearLayout root. inflate creates
 * R.layout.widget_gift_list_item_view, attaches it to a parent when asked, and calls bind. bind
 * requires four ids in alphabetical order and either builds the binding or throws a
 * NullPointerException naming the first absent one. The accessors return the stored views under
 * layout-id names, so getTitleTextView returns tvName. Start times go to LogFormatter with fixed
 * labels.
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
 * Binds a gift list item: an avatar, a name and a description under a LinearLayout root.
 */
public final class WidgetGiftListItemViewBinding implements ViewBinding {
  /**
   * Set from bind's LinearLayout cast; getRoot returns this instance.
   */
  public final LinearLayout rootView;

  /**
   * Filled from R.id.cardView. It is stored, but no accessor returns it.
   */
  public final CardView cardView;

  /**
   * Filled from R.id.imageView; getImageView returns it.
   */
  public final SimpleDraweeView ivAvatar;

  /**
   * Filled from R.id.detailTextView and returned by getDetailTextView.
   */
  public final TextView tvDesc;

  /**
   * Filled from R.id.titleTextView, so getTitleTextView returns tvName.
   */
  public final TextView tvName;

  /**
   * tvDesc and tvName are both TextView but sit in different positions; swapping them compiles
   * silently.
   */
  public WidgetGiftListItemViewBinding(LinearLayout rootView, CardView cardView,
      TextView tvDesc, SimpleDraweeView ivAvatar, TextView tvName) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDesc = tvDesc;
    // ivAvatar is a Fresco view, so images load through its API.
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    // The constant label attributes constructor timing.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.<init>");
  }

  /**
   * Returns the LinearLayout as a View; read rootView for LinearLayout methods.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored root unchanged.
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.getRoot");
    return _result;
  }

  public TextView getDetailTextView() {
    return tvDesc;
  }

  public SimpleDraweeView getImageView() {
    return ivAvatar;
  }

  public TextView getTitleTextView() {
    return tvName;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  public static WidgetGiftListItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetGiftListItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent only resolves layout params; attachToRoot false makes the inflater return the
    // layout root.
    View root = inflater.inflate(R.layout.widget_gift_list_item_view, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failure leaves the root already in parent.
    WidgetGiftListItemViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.inflate");
    return _result;
  }

  public static WidgetGiftListItemViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Set before each lookup; a break leaves the id of the first missing view.
    int id;
    // Breaking out here skips the constructor and leads to the throw.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.detailTextView;
      TextView detailTextView = (TextView) root.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }
      id = R.id.imageView;
      SimpleDraweeView imageView = (SimpleDraweeView) root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      WidgetGiftListItemViewBinding _result = new WidgetGiftListItemViewBinding((LinearLayout) root, cardView, detailTextView, imageView, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.bind");
      return _result;
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    // Timing is recorded before the throw, so failed binds appear as well.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
