package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.button.ImageBigButton;

/**
 * Binds the QQ update screen with a ScrollView root. It keeps the back button, confirm button and
 * the QQ input.
 */
public final class ActivityUpdateQqBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageButton backButton;

  public final ImageBigButton confirmButton;

  public final EditText qqInput;

  /**
   * Argument order is fixed. rootView must come first, since getRoot returns it as is.
   */
  public ActivityUpdateQqBinding(ScrollView rootView, ImageButton backButton,
      ImageBigButton confirmButton, EditText qqInput, TextView subtitleText,
      TextView titleText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.qqInput = qqInput;
    // The constant label ties this constructor's timing to the reports.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored ScrollView as is; no lookup happens here.
    ScrollView _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.getRoot", _startTime, "com.soldalio.naren.databinding.ActivityUpdateQqBinding.getRoot");
    return _result;
  }
}
