package app.databinding;

import android.view.View;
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
  public final LinearLayout rootView;

  public final ConstraintLayout contentLayout;

  public final SimpleDraweeView coverImage;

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

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding.getRoot");
    return _result;
  }
}
