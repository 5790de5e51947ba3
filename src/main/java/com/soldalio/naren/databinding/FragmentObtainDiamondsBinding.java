/*
 * Binds the obtain-diamonds layout by looking up three ids in order (check-in row, title bar,
 * top-up row) and keeping both rows plus the root. A missing id stops the lookup at once, and bind
 * throws with that id's resource name. inflate creates the tree detached, attaches it to the
 * parent when asked, then calls bind. The constructor, inflate, bind and getRoot report their
 * start times to LogFormatter.
 */
package com.soldalio.naren.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.soldalio.naren.R;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;

/**
 * Binds the obtain-diamonds layout with two info rows; the title bar between them in the argument
 * list is not kept.
 */
public final class FragmentObtainDiamondsBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Holds the view from id checkInInfoRowView; getCheckInInfoRowView returns it.
     */
    public final InfoRowView firstRow;
    /**
     * Holds the view from id topUpInfoRowView; getTopUpInfoRowView returns it.
     */
    public final InfoRowView secondRow;

    /**
     * The third argument is the title bar, so the second row is the fourth argument, not the
     * third.
     */
    public FragmentObtainDiamondsBinding(LinearLayout linearLayout, InfoRowView infoRowView, TitleBar titleBar, InfoRowView infoRowView2) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.firstRow = infoRowView;
        this.secondRow = infoRowView2;
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.<init>");
    }

    @Override
    public View getRoot() {
        // Both stamps go to reportTwoElapsed with the same label; the returned root is
        // this.rootView either way.
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.reportTwoElapsed(innerStartTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.getRoot");
        return root;
    }

  public InfoRowView getCheckInInfoRowView() {
    return firstRow;
  }

  public InfoRowView getTopUpInfoRowView() {
    return secondRow;
  }

  public static FragmentObtainDiamondsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentObtainDiamondsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    long _startTime = System.currentTimeMillis();
    // Inflated with attachToRoot false, so a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_obtain_diamonds, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    FragmentObtainDiamondsBinding _result = bind(root);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.inflate");
    return _result;
  }

  public static FragmentObtainDiamondsBinding bind(View root) {
    long _startTime = System.currentTimeMillis();
    int id;
    missingId: {
      id = R.id.checkInInfoRowView;
      InfoRowView checkInInfoRowView = (InfoRowView) root.findViewById(id);
      if (checkInInfoRowView == null) {
        break missingId;
      }
      // The title bar must exist for bind to succeed, though the constructor does not store it.
      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) root.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.topUpInfoRowView;
      InfoRowView topUpInfoRowView = (InfoRowView) root.findViewById(id);
      if (topUpInfoRowView == null) {
        break missingId;
      }
      FragmentObtainDiamondsBinding _result = new FragmentObtainDiamondsBinding((LinearLayout) root, checkInInfoRowView, titleBar, topUpInfoRowView);
      LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.bind");
      return _result;
    }
    // id still holds the id whose lookup returned null; getResourceName gives its full name for
    // the message.
    String missingId = root.getResources().getResourceName(id);
    LogFormatter.reportElapsed(_startTime, "com.soldalio.naren.databinding.FragmentObtainDiamondsBinding.bind");
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
