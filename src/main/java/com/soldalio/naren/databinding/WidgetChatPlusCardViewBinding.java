/*
 * Holds typed references to the eight CommonSingleActionView children of the
 * widget_chat_plus_card_view layout, whose root is a LinearLayout. Callers can inflate the layout,
 * which passes the new view tree to bind, or they can call bind on a tree they already have. bind
 * finds each child by id and passes all nine views to the constructor. Each method takes a start
 * time from System.currentTimeMillis and passes it to LogFormatter, with a label naming the
 * method, before it returns or throws.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import app.util.text.LogFormatter;
import com.soldalio.naren.ui.widget.common.CommonSingleActionView;

/**
 * Every field is non-null only when the instance comes from bind, because bind refuses to
 * construct if any lookup fails.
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

  public WidgetChatPlusCardViewBinding(LinearLayout rootView,
      CommonSingleActionView actionEight, CommonSingleActionView actionFive,
      CommonSingleActionView actionFour, CommonSingleActionView actionOne,
      CommonSingleActionView actionSeven, CommonSingleActionView actionSix,
      CommonSingleActionView actionThree, CommonSingleActionView actionTwo) {
    // The constructor does no checks and stores exactly what it is given, so a direct caller can
    // pass null views that bind would have rejected.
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
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.<init>");
  }

  @Override
  public View getRoot() {
    long _startTime = System.currentTimeMillis();
    // Two start times are taken one after the other, and both are passed to reportTwoElapsed, each
    // under the getRoot label.
    long _rootStartTime = System.currentTimeMillis();
    LinearLayout _result =  rootView;
    LogFormatter.reportTwoElapsed(_rootStartTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.getRoot", _startTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.getRoot");
    return _result;
  }

  public static WidgetChatPlusCardViewBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  public static WidgetChatPlusCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Inflation always passes false for attaching, and addView below attaches the view only when
    // asked; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_chat_plus_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    WidgetChatPlusCardViewBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.inflate");
    return _result;
  }

  public static WidgetChatPlusCardViewBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found; for example, if actionEight and actionFive resolve but
    // actionFour does not, id ends as R.id.actionFour and the message names that resource.
    missingId: {
      id = R.id.actionEight;
      CommonSingleActionView actionEight = (CommonSingleActionView) root.findViewById(id);
      if (actionEight == null) {
        break missingId;
      }
      id = R.id.actionFive;
      CommonSingleActionView actionFive = (CommonSingleActionView) root.findViewById(id);
      if (actionFive == null) {
        break missingId;
      }
      id = R.id.actionFour;
      CommonSingleActionView actionFour = (CommonSingleActionView) root.findViewById(id);
      if (actionFour == null) {
        break missingId;
      }
      id = R.id.actionOne;
      CommonSingleActionView actionOne = (CommonSingleActionView) root.findViewById(id);
      if (actionOne == null) {
        break missingId;
      }
      id = R.id.actionSeven;
      CommonSingleActionView actionSeven = (CommonSingleActionView) root.findViewById(id);
      if (actionSeven == null) {
        break missingId;
      }
      id = R.id.actionSix;
      CommonSingleActionView actionSix = (CommonSingleActionView) root.findViewById(id);
      if (actionSix == null) {
        break missingId;
      }
      id = R.id.actionThree;
      CommonSingleActionView actionThree = (CommonSingleActionView) root.findViewById(id);
      if (actionThree == null) {
        break missingId;
      }
      id = R.id.actionTwo;
      CommonSingleActionView actionTwo = (CommonSingleActionView) root.findViewById(id);
      if (actionTwo == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a tree whose root is another view type fails here
      // with ClassCastException even when all eight children exist.
      WidgetChatPlusCardViewBinding _result = new WidgetChatPlusCardViewBinding((LinearLayout) root, actionEight, actionFive, actionFour, actionOne, actionSeven, actionSix, actionThree, actionTwo);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.bind");
      return _result;
    }
    // This point is reached only through a break, and the elapsed time is reported before the
    // throw, so failed binds are timed too.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
