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
 * Binds the WeChat update screen: a ScrollView root plus back, confirm and input views.
 */
public final class ActivityUpdateWechatBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageButton backButton;

  public final ImageBigButton confirmButton;

  public final EditText wechatInput;

  /**
   * Six positional arguments. wechatInput is the fourth and is stored in a field of the same name.
   */
  public ActivityUpdateWechatBinding(ScrollView rootView,
      ImageButton backButton, ImageBigButton confirmButton,
      EditText wechatInput, TextView subtitleText, TextView titleText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.wechatInput = wechatInput;
    // The hard-coded label keeps timing reports attributable to this constructor.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored root; repeated calls yield the same instance.
    ScrollView _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.getRoot", _startTime, "com.soldalio.naren.databinding.ActivityUpdateWechatBinding.getRoot");
    return _result;
  }
}
