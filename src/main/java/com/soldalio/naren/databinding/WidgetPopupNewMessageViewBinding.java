/*
 * Binds the new-message popup layout to typed fields. inflate inflates the layout and hands its
 * root to bind, which finds five children by id in order and stops at the first missing one. The
 * constructor stores all five with the root, and the getters return the same references under
 * names taken from the layout ids.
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

import com.soldalio.naren.ui.widget.AvatarView;
import com.soldalio.naren.ui.widget.button.BigButton;
import app.util.text.LogFormatter;

/**
 * Binding for the new-message popup: avatar, icon, text and one action button under a vertical
 * root.
 */
public final class WidgetPopupNewMessageViewBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout; any other type throws ClassCastException.
     */
    public final LinearLayout rootView;
    /**
     * Filled from R.id.avatarView and returned by getAvatarView.
     */
    public final AvatarView messageAvatar;
    /**
     * Filled from R.id.contentView and returned by getContentView.
     */
    public final RelativeLayout messageLayout;
    public final ImageView messageIcon;
    /**
     * Filled from R.id.nextButton; getNextButton returns the same reference.
     */
    public final BigButton actionButton;
    /**
     * Filled from R.id.titleTextView and returned by getTitleTextView.
     */
    public final TextView messageText;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // The finally block runs after the return value is computed, so timing covers only the
        // field read.
        try { return rootView; } finally { LogFormatter.reportTwoElapsed(_log_db_t2, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.getRoot"); }
    }
    
    /**
     * Every argument is stored; this constructor keeps all the views it receives.
     */
    public WidgetPopupNewMessageViewBinding(LinearLayout rootView, AvatarView messageAvatar, RelativeLayout messageLayout, ImageView messageIcon, BigButton actionButton, TextView messageText) {
        // No argument is validated; when bind builds the binding, none is null.
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.messageAvatar = messageAvatar;
            this.messageLayout = messageLayout;
            this.messageIcon = messageIcon;
            this.actionButton = actionButton;
            this.messageText = messageText;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.<init>"); }
    }

  public AvatarView getAvatarView() {
    return messageAvatar;
  }

  public RelativeLayout getContentView() {
    return messageLayout;
  }

  public ImageView getImageView() {
    return messageIcon;
  }

  public BigButton getNextButton() {
    return actionButton;
  }

  public TextView getTitleTextView() {
    return messageText;
  }

  /**
   * Delegates with no parent and no attach, so the root has no parent layout parameters.
   */
  public static WidgetPopupNewMessageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetPopupNewMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // attachToRoot is false, so the popup root, not a parent, is returned; attachment happens
    // below if requested.
    View root = inflater.inflate(R.layout.widget_popup_new_message_view, parent, false);
    // True with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw here, which skips the report below.
    WidgetPopupNewMessageViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.inflate");
    return _result;
  }

  public static WidgetPopupNewMessageViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = (AvatarView) root.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.contentView;
      RelativeLayout contentView = (RelativeLayout) root.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = (ImageView) root.findViewById(id);
      if (imageView == null) {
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
      // Arguments map by position: avatarView, contentView, imageView, nextButton and
      // titleTextView become messageAvatar, messageLayout, messageIcon, actionButton and
      // messageText.
      WidgetPopupNewMessageViewBinding _result = new WidgetPopupNewMessageViewBinding((LinearLayout) root, avatarView, contentView, imageView, nextButton, titleTextView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.bind");
      return _result;
    }
    // For example, if only R.id.imageView is absent, the avatar and content lookups pass, the
    // third breaks, and the message names that id.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
