package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.BigButton;

/**
 * Binds the account fragment: info rows for account id, login mode and mail, plus a log-out
 * button.
 */
public final class FragmentAccountBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final InfoRowView accountIdRow;

  public final InfoRowView fourthRow;

  public final InfoRowView loginModeRow;

  public final BigButton logOutButton;

  public final InfoRowView mailRow;

  /**
   * Several InfoRowView arguments are adjacent, so a misordered call still compiles. Keep the
   * order in line with the field names.
   */
  public FragmentAccountBinding(LinearLayout rootView,
      InfoRowView accountIdRow, InfoRowView fourthRow,
      InfoRowView loginModeRow, BigButton logOutButton,
      InfoRowView mailRow, TitleBar titleBar) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.accountIdRow = accountIdRow;
    this.fourthRow = fourthRow;
    this.loginModeRow = loginModeRow;
    // logOutButton is a BigButton, distinct from the InfoRowView rows.
    this.logOutButton = logOutButton;
    this.mailRow = mailRow;
    // The fixed label attributes constructor timing.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAccountBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the stored root.
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.FragmentAccountBinding.getRoot", _startTime, "com.soldalio.naren.databinding.FragmentAccountBinding.getRoot");
    return _result;
  }
}
