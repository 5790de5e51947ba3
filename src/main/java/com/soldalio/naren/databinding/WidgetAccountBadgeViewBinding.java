/*
 * Binds the account badge layout to three typed child views plus the root. inflate inflates the
 * layout and passes the root to bind, which finds the three children by id and stops at the first
 * missing one. The constructor stores all of them, and the getters return the same references as
 * the public fields, named after the layout ids.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.util.text.LogFormatter;

/**
 * Binding for the account badge: a frame root with an icon on each side of the badge text.
 */
public final class WidgetAccountBadgeViewBinding implements ViewBinding {
    /**
     * bind casts the inflated root to FrameLayout, so the layout root must be that type.
     */
    public final FrameLayout rootView;
    /**
     * Filled from R.id.containerImageView and returned by getContainerImageView.
     */
    public final ImageView badgeIconLeft;
    /**
     * Filled from R.id.iconImageView and returned by getIconImageView.
     */
    public final ImageView badgeIconRight;
    /**
     * Filled from R.id.titleTextView and returned by getTitleTextView.
     */
    public final TextView badgeText;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Logged under getRoot for both timings; both starts come from currentTimeMillis, so
        // sub-millisecond calls report zero.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.getRoot"); }
    }
    
    /**
     * The left and right icons share a type; passing them in swapped order still compiles.
     */
    public WidgetAccountBadgeViewBinding(FrameLayout rootView, ImageView badgeIconLeft, ImageView badgeIconRight, TextView badgeText) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.badgeIconLeft = badgeIconLeft;
            this.badgeIconRight = badgeIconRight;
            this.badgeText = badgeText;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.<init>"); }
    }

  public ImageView getContainerImageView() {
    return badgeIconLeft;
  }

  public ImageView getIconImageView() {
    return badgeIconRight;
  }

  public TextView getTitleTextView() {
    return badgeText;
  }

  /**
   * Uses no parent and no attach, so the root gets no layout parameters from a parent.
   */
  public static WidgetAccountBadgeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetAccountBadgeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Inflation never attaches here; addView below handles attachment, so the result is always the
    // badge root.
    View root = inflater.inflate(R.layout.widget_account_badge_view, parent, false);
    // A null parent with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetAccountBadgeViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.inflate");
    return _result;
  }

  public static WidgetAccountBadgeViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.containerImageView;
      ImageView containerImageView = (ImageView) root.findViewById(id);
      if (containerImageView == null) {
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
      // By position, containerImageView is passed as badgeIconLeft and iconImageView as
      // badgeIconRight.
      WidgetAccountBadgeViewBinding _result = new WidgetAccountBadgeViewBinding((FrameLayout) root, containerImageView, iconImageView, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.bind");
      return _result;
    }
    // id holds the first missing id. For example, when only R.id.titleTextView is absent, the two
    // image lookups pass and the message names the text view's id.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
