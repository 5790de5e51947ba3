package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;

/**
 * Binds one action cell: an icon above or beside a label inside a LinearLayout.
 */
public final class WidgetCommonSingleActionViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconImage;

  public final TextView labelText;

  /**
   * Icon comes before label; both are stored without checks.
   */
  public WidgetCommonSingleActionViewBinding(LinearLayout rootView,
      ImageView iconImage, TextView labelText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    // Records elapsed time for both the root and the method under one label.
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding.getRoot");
    return _result;
  }
}
