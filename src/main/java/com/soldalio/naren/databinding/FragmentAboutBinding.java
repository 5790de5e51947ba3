package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;

/**
 * Binds the about fragment: four info rows plus a school text under a LinearLayout root.
 */
public final class FragmentAboutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final InfoRowView firstRow;

  public final InfoRowView fourthRow;

  public final TextView schoolText;

  public final InfoRowView secondRow;

  public final InfoRowView thirdRow;

  /**
   * Rows are passed out of numeric order (first, then the icon, then second and third, with fourth
   * last). Match callers by position.
   */
  public FragmentAboutBinding(LinearLayout rootView,
      TextView infoDescText, TextView schoolText,
      InfoRowView firstRow, ImageView infoIcon,
      InfoRowView secondRow, InfoRowView thirdRow,
      TitleBar titleBar, InfoRowView fourthRow) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.schoolText = schoolText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    // The constant label reports constructor time for this binding.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentAboutBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    long _rootStartTime = System.currentTimeMillis();
    // Returns the root captured at construction.
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.FragmentAboutBinding.getRoot", _startTime, "com.soldalio.naren.databinding.FragmentAboutBinding.getRoot");
    return _result;
  }
}
