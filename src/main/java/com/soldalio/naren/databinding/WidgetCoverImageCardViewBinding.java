package app.databinding;

import android.view.View;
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
  public final LinearLayout rootView;

  public final ImageView badgeImage;

  public final RelativeLayout badgeLayout;

  public final ConstraintLayout contentLayout;

  public final SimpleDraweeView coverImage;

  public final ImageView imageView;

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

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    // Both durations are logged before the root is returned.
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding.getRoot");
    return _result;
  }
}
