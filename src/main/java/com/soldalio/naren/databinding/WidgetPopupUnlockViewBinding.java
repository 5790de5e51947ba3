/*
 * Maps the unlock popup layout onto typed fields. inflate inflates the layout and passes its root
 * to bind, which looks up six children by id and stops at the first missing one. The constructor
 * stores all of them with the root. The getters return the same references, named after the layout
 * ids, and pair with the fields by the constructor's argument order rather than by matching words.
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

import com.soldalio.naren.ui.widget.badge.DiamondAccountBadgeView;
import com.soldalio.naren.ui.widget.button.BigButton;
import app.util.text.LogFormatter;

/**
 * Binding for the unlock popup, including the diamond badge and the price text beside the unlock
 * button.
 */
public final class WidgetPopupUnlockViewBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout.
     */
    public final LinearLayout rootView;
    /**
     * Filled from R.id.descriptionTextView; getDescriptionTextView returns it.
     */
    public final TextView unlockTitle;
    public final DiamondAccountBadgeView diamondBadge;
    public final ImageView unlockIcon;
    /**
     * Filled from R.id.infoTextView; getInfoTextView returns it.
     */
    public final TextView unlockDescription;
    /**
     * Filled from R.id.nextButton; getNextButton returns it.
     */
    public final BigButton unlockButton;
    /**
     * Filled from R.id.titleTextView; getTitleTextView returns it.
     */
    public final TextView unlockPrice;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The finally block guarantees the elapsed report even if reading rootView were to throw.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.getRoot"); }
    }
    
    /**
     * The title, description and price are all TextView; their order here decides which field gets
     * which view.
     */
    public WidgetPopupUnlockViewBinding(LinearLayout rootView, TextView unlockTitle, DiamondAccountBadgeView diamondBadge, ImageView unlockIcon, TextView unlockDescription, BigButton unlockButton, TextView unlockPrice) {
        // Assigns only; bind makes sure every argument was found.
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.unlockTitle = unlockTitle;
            this.diamondBadge = diamondBadge;
            this.unlockIcon = unlockIcon;
            this.unlockDescription = unlockDescription;
            this.unlockButton = unlockButton;
            this.unlockPrice = unlockPrice;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.<init>"); }
    }

  /**
   * Returns unlockTitle, the view bound from R.id.descriptionTextView.
   */
  public TextView getDescriptionTextView() {
    return unlockTitle;
  }

  public DiamondAccountBadgeView getDiamondAccountBadgeView() {
    return diamondBadge;
  }

  public ImageView getImageView() {
    return unlockIcon;
  }

  public TextView getInfoTextView() {
    return unlockDescription;
  }

  public BigButton getNextButton() {
    return unlockButton;
  }

  /**
   * Returns unlockPrice, the view bound from R.id.titleTextView.
   */
  public TextView getTitleTextView() {
    return unlockPrice;
  }

  /**
   * Passes no parent and no attach, so no parent layout parameters reach the root.
   */
  public static WidgetPopupUnlockViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetPopupUnlockViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Never attaches during inflation; the popup root is returned, and addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.widget_popup_unlock_view, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetPopupUnlockViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.inflate");
    return _result;
  }

  public static WidgetPopupUnlockViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) root.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.diamondAccountBadgeView;
      DiamondAccountBadgeView diamondAccountBadgeView = (DiamondAccountBadgeView) root.findViewById(id);
      if (diamondAccountBadgeView == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = (ImageView) root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.infoTextView;
      TextView infoTextView = (TextView) root.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }
      id = R.id.nextButton;
      BigButton nextButton = (BigButton) root.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) root.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      // The three TextView arguments sit in the second, fifth and seventh positions; moving one
      // still compiles but changes which field holds which view.
      WidgetPopupUnlockViewBinding _result = new WidgetPopupUnlockViewBinding((LinearLayout) root, descriptionTextView, diamondAccountBadgeView, imageView, infoTextView, nextButton, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.bind");
      return _result;
    }
    // For example, when R.id.infoTextView alone is missing, three lookups pass, the fourth breaks,
    // and the message names that id.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
