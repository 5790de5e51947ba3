package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.group.SelectableGroupView;

/**
 * Binds the use-purpose screen, where purposeGroup holds the selectable choices.
 */
public final class ActivityUsePurposeBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageButton backButton;

  public final ImageBigButton confirmButton;

  public final SelectableGroupView purposeGroup;

  /**
   * Six positional arguments; the selectable group comes fourth.
   */
  public ActivityUsePurposeBinding(ScrollView rootView,
      ImageButton backButton, ImageBigButton confirmButton,
      SelectableGroupView purposeGroup, TextView subtitleText, TextView titleText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.purposeGroup = purposeGroup;
    // The constant string labels this constructor in timing reports.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored ScrollView root directly.
    ScrollView _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.getRoot", _startTime, "com.soldalio.naren.databinding.ActivityUsePurposeBinding.getRoot");
    return _result;
  }
}
