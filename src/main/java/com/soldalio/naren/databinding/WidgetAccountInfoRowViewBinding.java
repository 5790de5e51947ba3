/*
 * Wraps the account info row layout in typed fields. inflate inflates the layout and hands its
 * root to bind, which looks up six children by id in order and stops at the first that is missing.
 * The constructor stores five of them and the root, dropping the card layout around the avatar.
 * The getters return the same references as the public fields, under the layout id names.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.badge.DiamondAccountBadgeView;
import com.soldalio.naren.ui.widget.badge.GenderAccountBadgeView;
import app.util.text.LogFormatter;

/**
 * Binding for one account info row: avatar, name, badges and a stack of labels.
 */
public final class WidgetAccountInfoRowViewBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, so only that root type binds.
     */
    public final LinearLayout rootView;
    /**
     * Filled from R.id.avatarView and returned by getAvatarView.
     */
    public final AvatarView accountAvatar;
    public final DiamondAccountBadgeView diamondBadge;
    public final GenderAccountBadgeView genderBadge;
    /**
     * Filled from R.id.tagLabelView; this binding adds no labels, so it holds whatever the layout
     * or the caller sets.
     */
    public final StackLabel labelStack;
    /**
     * Filled from R.id.titleText and returned by getTitleText.
     */
    public final TextView accountName;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Both timing names are identical, so log consumers cannot tell the two entries apart by
        // name.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.getRoot"); }
    }
    
    /**
     * The avatar's surrounding card layout is accepted but not stored; only the inner AvatarView
     * is reachable through this binding.
     */
    public WidgetAccountInfoRowViewBinding(LinearLayout rootView, AvatarView accountAvatar, CardView accountAvatarLayout, DiamondAccountBadgeView diamondBadge, GenderAccountBadgeView genderBadge, StackLabel labelStack, TextView accountName) {
        // No argument is checked; bind passes only views it found.
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.accountAvatar = accountAvatar;
            this.diamondBadge = diamondBadge;
            this.genderBadge = genderBadge;
            this.labelStack = labelStack;
            this.accountName = accountName;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.<init>"); }
    }

  public AvatarView getAvatarView() {
    return accountAvatar;
  }

  public DiamondAccountBadgeView getDiamondAccountBadgeView() {
    return diamondBadge;
  }

  public GenderAccountBadgeView getGenderAccountBadgeView() {
    return genderBadge;
  }

  /**
   * The getter name follows the layout id tagLabelView while the field is labelStack; both give
   * the same StackLabel.
   */
  public StackLabel getTagLabelView() {
    return labelStack;
  }

  public TextView getTitleText() {
    return accountName;
  }

  /**
   * Passes no parent and no attach, so the root receives no parent layout parameters.
   */
  public static WidgetAccountInfoRowViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetAccountInfoRowViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot stays false, so the layout root is returned; addView below does any attaching.
    View root = inflater.inflate(R.layout.widget_account_info_row_view, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetAccountInfoRowViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.inflate");
    return _result;
  }

  public static WidgetAccountInfoRowViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = (AvatarView) root.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      // This cast expects the app's own CardView class imported above; a view of another class
      // under R.id.cardView throws ClassCastException.
      id = R.id.cardView;
      CardView cardView = (CardView) root.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.diamondAccountBadgeView;
      DiamondAccountBadgeView diamondAccountBadgeView = (DiamondAccountBadgeView) root.findViewById(id);
      if (diamondAccountBadgeView == null) {
        break missingId;
      }
      id = R.id.genderAccountBadgeView;
      GenderAccountBadgeView genderAccountBadgeView = (GenderAccountBadgeView) root.findViewById(id);
      if (genderAccountBadgeView == null) {
        break missingId;
      }
      id = R.id.tagLabelView;
      StackLabel tagLabelView = (StackLabel) root.findViewById(id);
      if (tagLabelView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = (TextView) root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      // cardView fills the accountAvatarLayout parameter, which the constructor does not keep, so
      // it is checked only for presence.
      WidgetAccountInfoRowViewBinding _result = new WidgetAccountInfoRowViewBinding((LinearLayout) root, avatarView, cardView, diamondAccountBadgeView, genderAccountBadgeView, tagLabelView, titleText);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.bind");
      return _result;
    }
    // For example, if R.id.diamondAccountBadgeView is missing, the avatar and card lookups pass,
    // the third breaks, and the message names that id.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
