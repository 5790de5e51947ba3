package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.button.SmallButton;

/**
 * Binds the nickname screen, rooted in a ScrollView. Only the root, back, confirm, input and save
 * views are kept as fields.
 */
public final class ActivityNicknameBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageButton backButton;

  public final ImageBigButton confirmButton;

  public final EditText nicknameInput;

  public final SmallButton saveButton;

  /**
   * Seven positional arguments; callers must pass them in exactly this order.
   */
  public ActivityNicknameBinding(ScrollView rootView, ImageButton backButton,
      ImageBigButton confirmButton, EditText nicknameInput,
      SmallButton saveButton, TextView subtitleText, TextView titleText) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.nicknameInput = nicknameInput;
    this.saveButton = saveButton;
    // The label string identifies this constructor in elapsed-time reports and must match whatever
    // LogFormatter consumers key on.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    ScrollView _result =  rootView;
    // Reports the duration from both start times under the getRoot label.
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.getRoot", _startTime, "com.soldalio.naren.databinding.ActivityNicknameBinding.getRoot");
    return _result;
  }
}
