/*
 * Binds the user cover card layout to typed fields. inflate inflates the layout and hands its root
 * to bind, which looks up seven children by id in order and stops at the first one missing. The
 * constructor stores six of them with the root and drops the card. The getters return the same
 * references under names from the layout ids.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;
import app.util.text.LogFormatter;

/**
 * Binding for a user cover card with the image, an overlay and three separate image marks.
 */
public final class WidgetUserCoverCardViewBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout.
     */
    public final LinearLayout rootView;
    /**
     * Filled from R.id.containerView and returned by getContainerView.
     */
    public final ConstraintLayout coverLayout;
    /**
     * Filled from R.id.coverImageMaskView and returned by getCoverImageMaskView.
     */
    public final ImageView coverBadge;
    /**
     * Filled from R.id.coverImageView; this binding sets no image on it.
     */
    public final SimpleDraweeView coverImage;
    /**
     * Filled from R.id.iconImageView and returned by getIconImageView.
     */
    public final ImageView coverIcon;
    /**
     * Filled from R.id.lockContainerView and returned by getLockContainerView.
     */
    public final RelativeLayout coverOverlay;
    /**
     * Filled from R.id.lockImageView and returned by getLockImageView.
     */
    public final ImageView coverMark;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The reported name keeps the com.soldalio.naren package, not this file's app package, so
        // logs search by that prefix.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.getRoot"); }
    }
    
    /**
     * The outer card is dropped; coverBadge, coverIcon and coverMark are all ImageView, so their
     * argument order decides which view each field holds.
     */
    public WidgetUserCoverCardViewBinding(LinearLayout rootView, CardView coverLayoutCard, ConstraintLayout coverLayout, ImageView coverBadge, SimpleDraweeView coverImage, ImageView coverIcon, RelativeLayout coverOverlay, ImageView coverMark) {
        // The arguments are not checked; bind passes only views it found.
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.coverLayout = coverLayout;
            this.coverBadge = coverBadge;
            this.coverImage = coverImage;
            this.coverIcon = coverIcon;
            this.coverOverlay = coverOverlay;
            this.coverMark = coverMark;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.<init>"); }
    }

  public ConstraintLayout getContainerView() {
    return coverLayout;
  }

  public ImageView getCoverImageMaskView() {
    return coverBadge;
  }

  public SimpleDraweeView getCoverImageView() {
    return coverImage;
  }

  public ImageView getIconImageView() {
    return coverIcon;
  }

  public RelativeLayout getLockContainerView() {
    return coverOverlay;
  }

  public ImageView getLockImageView() {
    return coverMark;
  }

  /**
   * Passes no parent and no attach, so the root has no parent layout parameters.
   */
  public static WidgetUserCoverCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetUserCoverCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Inflation never attaches, so the returned view is always the card root; addView below
    // attaches it if asked.
    View root = inflater.inflate(R.layout.widget_user_cover_card_view, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetUserCoverCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.inflate");
    return _result;
  }

  public static WidgetUserCoverCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      // The card must exist, and be the imported app CardView, for bind to succeed, even though
      // the constructor drops it.
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.containerView;
      ConstraintLayout containerView = (ConstraintLayout) root.findViewById(id);
      if (containerView == null) {
        break missingId;
      }
      id = R.id.coverImageMaskView;
      ImageView coverImageMaskView = (ImageView) root.findViewById(id);
      if (coverImageMaskView == null) {
        break missingId;
      }
      id = R.id.coverImageView;
      SimpleDraweeView coverImageView = (SimpleDraweeView) root.findViewById(id);
      if (coverImageView == null) {
        break missingId;
      }
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) root.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.lockContainerView;
      RelativeLayout lockContainerView = (RelativeLayout) root.findViewById(id);
      if (lockContainerView == null) {
        break missingId;
      }
      id = R.id.lockImageView;
      ImageView lockImageView = (ImageView) root.findViewById(id);
      if (lockImageView == null) {
        break missingId;
      }
      // By position, coverImageMaskView, iconImageView and lockImageView fill the three ImageView
      // slots as coverBadge, coverIcon and coverMark.
      WidgetUserCoverCardViewBinding _result = new WidgetUserCoverCardViewBinding((LinearLayout) root, cardView, containerView, coverImageMaskView, coverImageView, iconImageView, lockContainerView, lockImageView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.bind");
      return _result;
    }
    // For example, if R.id.lockImageView alone is missing, six lookups pass, the seventh breaks,
    // and the message names that id.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
