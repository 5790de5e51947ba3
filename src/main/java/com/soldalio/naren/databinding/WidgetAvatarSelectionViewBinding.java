/*
 * Binds the avatar selection cell layout to typed fields. inflate inflates the layout and gives
 * its root to bind, which finds three children by id and stops at the first one missing. The
 * constructor stores all three with the root, and the getters return the same references under
 * names taken from the layout ids.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;
import app.util.text.LogFormatter;

/**
 * Binding for one avatar selection cell: an image inside a constraint layout wrapped by a card.
 */
public final class WidgetAvatarSelectionViewBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout.
     */
    public final LinearLayout rootView;
    /**
     * Filled from R.id.avatarImageView; this binding loads no image into it.
     */
    public final SimpleDraweeView selectionAvatar;
    /**
     * Filled from R.id.cardView, using the app's own CardView type.
     */
    public final CardView selectionCard;
    /**
     * Filled from R.id.containerView and returned by getContainerView.
     */
    public final ConstraintLayout selectionLayout;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Returns the outer LinearLayout, not the card or the constraint layout inside it.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.getRoot"); }
    }
    
    /**
     * The constructor's timing covers only these field writes, so it measures assignment cost
     * alone, not inflation.
     */
    public WidgetAvatarSelectionViewBinding(LinearLayout rootView, SimpleDraweeView selectionAvatar, CardView selectionCard, ConstraintLayout selectionLayout) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.selectionAvatar = selectionAvatar;
            this.selectionCard = selectionCard;
            this.selectionLayout = selectionLayout;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.<init>"); }
    }

  public SimpleDraweeView getAvatarImageView() {
    return selectionAvatar;
  }

  public CardView getCardView() {
    return selectionCard;
  }

  public ConstraintLayout getContainerView() {
    return selectionLayout;
  }

  /**
   * Passes a null parent and false, so the root has no parent layout parameters.
   */
  public static WidgetAvatarSelectionViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetAvatarSelectionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The inflater is told not to attach, so the returned root is the cell itself; the optional
    // addView below attaches it.
    View root = inflater.inflate(R.layout.widget_avatar_selection_view, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the elapsed report below is skipped.
    WidgetAvatarSelectionViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.inflate");
    return _result;
  }

  public static WidgetAvatarSelectionViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.avatarImageView;
      SimpleDraweeView avatarImageView = (SimpleDraweeView) root.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }
      id = R.id.cardView;
      // The cast throws ClassCastException when the view under R.id.cardView is not the imported
      // app CardView.
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.containerView;
      ConstraintLayout containerView = (ConstraintLayout) root.findViewById(id);
      if (containerView == null) {
        break missingId;
      }
      // Arguments pass by position: avatarImageView, cardView and containerView become
      // selectionAvatar, selectionCard and selectionLayout.
      WidgetAvatarSelectionViewBinding _result = new WidgetAvatarSelectionViewBinding((LinearLayout) root, avatarImageView, cardView, containerView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.bind");
      return _result;
    }
    // id holds the first missing id; for example, it is R.id.containerView when the image and card
    // exist but the container does not.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
