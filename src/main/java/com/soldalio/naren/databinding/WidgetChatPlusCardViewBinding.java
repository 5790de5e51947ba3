package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.common.CommonSingleActionView;

/**
 * Holds the eight action views of the plus card. Field names are one to eight, but the constructor
 * takes them in alphabetical order, not numeric order.
 */
public final class WidgetChatPlusCardViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CommonSingleActionView actionEight;

  public final CommonSingleActionView actionFive;

  public final CommonSingleActionView actionFour;

  public final CommonSingleActionView actionOne;

  public final CommonSingleActionView actionSeven;

  public final CommonSingleActionView actionSix;

  public final CommonSingleActionView actionThree;

  public final CommonSingleActionView actionTwo;

  /**
   * Arguments are positional and several share the type CommonSingleActionView. Swapping two of
   * them still compiles but wires the wrong view to the wrong field.
   */
  public WidgetChatPlusCardViewBinding(LinearLayout rootView,
      CommonSingleActionView actionEight, CommonSingleActionView actionFive,
      CommonSingleActionView actionFour, CommonSingleActionView actionOne,
      CommonSingleActionView actionSeven, CommonSingleActionView actionSix,
      CommonSingleActionView actionThree, CommonSingleActionView actionTwo) {
    long _startTime = System.currentTimeMillis();
    this.rootView = rootView;
    this.actionEight = actionEight;
    this.actionFive = actionFive;
    this.actionFour = actionFour;
    this.actionOne = actionOne;
    this.actionSeven = actionSeven;
    this.actionSix = actionSix;
    this.actionThree = actionThree;
    this.actionTwo = actionTwo;
    // The timing label is a fixed string passed to LogFormatter. Renaming or moving the class does
    // not update it, so reports keep the old name.
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.<init>");
  }

  /**
   * Returns the LinearLayout root as a plain View. Callers needing LinearLayout methods can read
   * rootView directly.
   */
  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    // Both timers start back to back and are reported together. This gives one root-level and one
    // method-level duration under the same label.
    long _rootStartTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.getRoot");
    return _result;
  }
}
