package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldalio.naren.ui.widget.CardView;

/**
 * Binds a gift list item: an avatar, a name and a description under a LinearLayout root.
 */
public final class WidgetGiftListItemViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SimpleDraweeView ivAvatar;

  public final TextView tvDesc;

  public final TextView tvName;

  /**
   * tvDesc and tvName are both TextView but sit in different positions; swapping them compiles
   * silently.
   */
  public WidgetGiftListItemViewBinding(LinearLayout rootView, CardView cardView,
      TextView tvDesc, SimpleDraweeView ivAvatar, TextView tvName) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    // ivAvatar is a Fresco view, so images load through its API.
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    // The constant label attributes constructor timing.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored root unchanged.
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetGiftListItemViewBinding.getRoot");
    return _result;
  }
}
