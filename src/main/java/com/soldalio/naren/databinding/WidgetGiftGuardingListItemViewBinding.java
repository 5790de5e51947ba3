package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;

/**
 * Binds a gift guarding list item: a left image, and on the right a card with image, title and
 * description, plus a time text.
 */
public final class WidgetGiftGuardingListItemViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SimpleDraweeView leftImage;

  public final TextView rightDesc;

  public final SimpleDraweeView rightImage;

  public final TextView rightTitle;

  public final CardView rightView;

  public final TextView timeText;

  /**
   * Two CardView and two SimpleDraweeView parameters sit next to each other. Order alone decides
   * which becomes rightView or rightImage.
   */
  public WidgetGiftGuardingListItemViewBinding(LinearLayout rootView,
      SimpleDraweeView leftImage, SimpleDraweeView rightImage,
      CardView cardView, TextView rightDesc,
      TextView rightTitle, CardView rightView, TextView timeText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.leftImage = leftImage;
    // rightImage is a Fresco view, loaded through its own API.
    this.rightImage = rightImage;
    this.rightDesc = rightDesc;
    this.rightTitle = rightTitle;
    this.rightView = rightView;
    this.timeText = timeText;
    // The constant label reports constructor timing.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the LinearLayout root stored at construction.
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding.getRoot");
    return _result;
  }
}
