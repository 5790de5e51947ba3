/*
 * Provides typed access to the avatar upload card layout. inflate inflates it and passes the root
 * to bind, which looks up four children by id and stops at the first missing one. The constructor
 * keeps three of them and the root, leaving out the card. The getters return the same references
 * under names from the layout ids.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;
import app.util.text.LogFormatter;

/**
 * Binding for the avatar upload card: preview image, tap area and upload icon.
 */
public final class WidgetAvatarUploadCardViewBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout must use that root type.
     */
    public final LinearLayout rootView;
    /**
     * Filled from R.id.avatarImageView and returned by getAvatarImageView.
     */
    public final SimpleDraweeView uploadAvatar;
    /**
     * Filled from R.id.containerView and returned by getContainerView.
     */
    public final ConstraintLayout uploadCard;
    /**
     * Filled from R.id.iconImageView and returned by getIconImageView.
     */
    public final ImageView uploadIcon;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Reports both elapsed values in one call rather than two separate reports.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.getRoot"); }
    }
    
    /**
     * uploadCardLayout is the app CardView and uploadCard is the inner ConstraintLayout; only the
     * latter is stored.
     */
    public WidgetAvatarUploadCardViewBinding(LinearLayout rootView, SimpleDraweeView uploadAvatar, CardView uploadCardLayout, ConstraintLayout uploadCard, ImageView uploadIcon) {
        // Stores the references as given, with no checks; bind passes only views it found.
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.uploadAvatar = uploadAvatar;
            this.uploadCard = uploadCard;
            this.uploadIcon = uploadIcon;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.<init>"); }
    }

  public SimpleDraweeView getAvatarImageView() {
    return uploadAvatar;
  }

  public ConstraintLayout getContainerView() {
    return uploadCard;
  }

  public ImageView getIconImageView() {
    return uploadIcon;
  }

  /**
   * Passes a null parent and no attach, so no parent layout parameters apply to the root.
   */
  public static WidgetAvatarUploadCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetAvatarUploadCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Inflation never attaches, so the returned view is always the card root; addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.widget_avatar_upload_card_view, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetAvatarUploadCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.inflate");
    return _result;
  }

  public static WidgetAvatarUploadCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.avatarImageView;
      SimpleDraweeView avatarImageView = (SimpleDraweeView) root.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }
      // The card must be present, and be the imported app CardView, even though it is not stored.
      // A missing card breaks the block, and a wrong class throws ClassCastException.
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
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) root.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }
      // cardView fills the uploadCardLayout parameter, which the constructor discards;
      // containerView becomes uploadCard.
      WidgetAvatarUploadCardViewBinding _result = new WidgetAvatarUploadCardViewBinding((LinearLayout) root, avatarImageView, cardView, containerView, iconImageView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.bind");
      return _result;
    }
    // For example, with R.id.iconImageView absent, the three earlier lookups pass and the message
    // names that id.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
