/*
 * Connects the cover upload card's layout to typed fields under a LinearLayout root. inflate
 * creates R.layout.widget_cover_upload_card_view, attaches it to a parent when asked, and calls
 * bind. bind requires four ids in order and either builds the binding or throws a
 * NullPointerException naming the first absent one. The container, the cover image and the icon
 * are kept and returned by accessors named after their layout ids. Each step reports a start time
 * and a fixed label to LogFormatter.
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
import app.util.text.LogFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;

/**
 * Binds the cover upload card: a LinearLayout root holding a ConstraintLayout with the cover image
 * and an upload icon.
 */
public final class WidgetCoverUploadCardViewBinding implements ViewBinding {
  /**
   * Set from bind's LinearLayout cast; getRoot returns this instance.
   */
  public final LinearLayout rootView;

  /**
   * Filled from R.id.containerView; getContainerView returns it.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Filled from R.id.coverImageView and returned by getCoverImageView.
   */
  public final SimpleDraweeView coverImage;

  /**
   * Filled from R.id.iconImageView, so getIconImageView returns uploadIcon.
   */
  public final ImageView uploadIcon;

  /**
   * Five positional arguments. coverImage and uploadIcon differ in type, so swapping them fails to
   * compile.
   */
  public WidgetCoverUploadCardViewBinding(LinearLayout rootView,
      CardView cardView, ConstraintLayout contentLayout,
      SimpleDraweeView coverImage, ImageView uploadIcon) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    // coverImage is a Fresco view, so images are set through its controller or URI methods.
    this.coverImage = coverImage;
    this.uploadIcon = uploadIcon;
    // The fixed label attributes constructor time to this class.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding.<init>");
  }

  /**
   * Returns the root as a View; read rootView to reach LinearLayout methods.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding.getRoot");
    return _result;
  }

  public ConstraintLayout getContainerView() {
    return contentLayout;
  }

  public SimpleDraweeView getCoverImageView() {
    return coverImage;
  }

  public ImageView getIconImageView() {
    return uploadIcon;
  }

  /**
   * With a null parent and false, the card is inflated detached.
   */
  public static WidgetCoverUploadCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetCoverUploadCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent only resolves layout params; attachToRoot false makes the inflater return the
    // layout root.
    View root = inflater.inflate(R.layout.widget_cover_upload_card_view, parent, false);
    // addView is called on parent here, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the attach, so if it throws, the root remains in parent.
    WidgetCoverUploadCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding.inflate");
    return _result;
  }

  public static WidgetCoverUploadCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Set before every lookup; after a break it identifies the missing view.
    int id;
    // A break from this block skips the constructor and goes to the throw.
    missingId: {
      // The card view must be present for the bind to succeed, though no field keeps it.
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
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      WidgetCoverUploadCardViewBinding _result = new WidgetCoverUploadCardViewBinding((LinearLayout) root, cardView, containerView, coverImageView, iconImageView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding.bind");
      return _result;
    }
    // getResourceName gives the missing view's name for the message.
    String missingId = root.getResources().getResourceName(id);
    // Reported before the throw, so failed binds show in the timing too.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
