/*
 * Connects the cover image card's layout to typed fields under a LinearLayout root. inflate
 * creates R.layout.widget_cover_image_card_view, attaches it when asked, and calls bind. bind
 * requires seven ids in alphabetical order and either builds the binding or throws a
 * NullPointerException naming the first absent id. The binding keeps all found views except the
 * card view. The accessors return them under layout-id names, for example getLockImageView returns
 * badgeImage. Timing goes to LogFormatter under fixed labels.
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
import app.util.text.LogFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;

/**
 * Binds a cover image card: a LinearLayout root holding a ConstraintLayout with cover, overlay and
 * badge views.
 */
public final class WidgetCoverImageCardViewBinding implements ViewBinding {
  /**
   * Set from bind's LinearLayout cast of the inflated root.
   */
  public final LinearLayout rootView;

  /**
   * Filled from R.id.lockImageView; getLockImageView returns it.
   */
  public final ImageView badgeImage;

  /**
   * Filled from R.id.lockContainerView, returned by getLockContainerView.
   */
  public final RelativeLayout badgeLayout;

  /**
   * Filled from R.id.containerView; getContainerView returns it.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Filled from R.id.coverImageView and returned by getCoverImageView.
   */
  public final SimpleDraweeView coverImage;

  /**
   * Filled from R.id.coverImageMaskView, so getCoverImageMaskView returns this generically named
   * field.
   */
  public final ImageView imageView;

  /**
   * Filled from R.id.iconImageView; getIconImageView returns it.
   */
  public final ImageView overlayImage;

  /**
   * Parameter order differs from field declaration order (badge views last here, first among the
   * fields). Match callers to this signature, not to the field list.
   */
  public WidgetCoverImageCardViewBinding(LinearLayout rootView,
      CardView cardView, ConstraintLayout contentLayout,
      ImageView imageView, SimpleDraweeView coverImage,
      ImageView overlayImage, RelativeLayout badgeLayout,
      ImageView badgeImage) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    // coverImage is a Fresco SimpleDraweeView, so image loading goes through Fresco rather than
    // setImageBitmap-style calls.
    this.coverImage = coverImage;
    this.overlayImage = overlayImage;
    this.badgeLayout = badgeLayout;
    this.badgeImage = badgeImage;
    // The fixed label reports constructor time for this binding.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding.<init>");
  }

  /**
   * Returns the LinearLayout widened to View; read rootView for LinearLayout methods.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    // Both durations are logged before the root is returned.
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding.getRoot");
    return _result;
  }

  public ConstraintLayout getContainerView() {
    return contentLayout;
  }

  /**
   * Returns imageView, which holds the view with id coverImageMaskView.
   */
  public ImageView getCoverImageMaskView() {
    return imageView;
  }

  public SimpleDraweeView getCoverImageView() {
    return coverImage;
  }

  /**
   * Returns overlayImage, filled from R.id.iconImageView.
   */
  public ImageView getIconImageView() {
    return overlayImage;
  }

  public RelativeLayout getLockContainerView() {
    return badgeLayout;
  }

  public ImageView getLockImageView() {
    return badgeImage;
  }

  /**
   * Inflates with no parent and no attaching; the caller attaches getRoot() later.
   */
  public static WidgetCoverImageCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetCoverImageCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // The parent is given only for layout params; attachToRoot false makes the inflater return the
    // layout root.
    View root = inflater.inflate(R.layout.widget_cover_image_card_view, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so a missing view throws once the root is already in parent.
    WidgetCoverImageCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding.inflate");
    return _result;
  }

  public static WidgetCoverImageCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    // Written before each lookup, so a break leaves the first id that returned null.
    int id;
    // Each failed lookup breaks out here; only a full pass reaches the constructor.
    missingId: {
      // The card view is checked first and must exist, but the binding keeps no field for it.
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
      // The arguments follow the lookup order, so the lock views land last in the constructor. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      WidgetCoverImageCardViewBinding _result = new WidgetCoverImageCardViewBinding((LinearLayout) root, cardView, containerView, coverImageMaskView, coverImageView, iconImageView, lockContainerView, lockImageView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding.bind");
      return _result;
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    // Recorded before the throw so that failed binds are still timed.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
